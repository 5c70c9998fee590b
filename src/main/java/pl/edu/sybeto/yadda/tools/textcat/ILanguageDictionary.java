/*
 * Describes languages given as strings with short or long text, optionally for a locale, and lists
 * those available.
 */
package pl.edu.sybeto.yadda.tools.textcat;

import java.util.Locale;

public interface ILanguageDictionary {
	public String getShortDescription(String lang);
	public String getLongDescription(String lang);
	public String getLongDescription(String lang, Locale locale);
	String[] getLangsAvailable();
}
