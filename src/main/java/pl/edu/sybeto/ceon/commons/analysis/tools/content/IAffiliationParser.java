/*
 * Declares a parser that turns free affiliation text into a DocAffiliation.
 */
package pl.edu.sybeto.ceon.commons.analysis.tools.content;

import pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model.DocAffiliation;

public interface IAffiliationParser {

    DocAffiliation parse(String text);
    
}
