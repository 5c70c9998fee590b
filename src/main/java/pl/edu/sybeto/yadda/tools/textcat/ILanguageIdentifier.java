/*
 * Classifies text into a language, optionally using its encoding, and returns either a string or a
 * LangVariant; it also lists the registered languages.
 */
package pl.edu.sybeto.yadda.tools.textcat;

import java.util.Set;

public interface ILanguageIdentifier {
	public Set<String> getRegisteredLanguages();
	public String classify(String text);
	public String classify(String text, String encoding);
	public LanguageIdentifierBean.LangVariant classifyVariant(String text);
	
}
