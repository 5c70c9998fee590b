package pl.edu.sybeto.ceon.tools.textcat;

import pl.edu.sybeto.yadda.tools.textcat.LanguageIdentifierBean;

/**
 * The language identifier under the name the content tools use.
 */
public class LanguageIdentifier extends LanguageIdentifierBean {
}
