/*
 * Declares operations that move leading title prefixes, optionally per language, and format
 * integers as sortable strings.
 */
package pl.edu.sybeto.ceon.commons.analysis.tools.content;

public interface IPrefixSwapper {
	
	public String swapPrefix(String title);
	
	public String swapPrefix(String title, String lang);

	public String swapPrefix(String title, boolean zeroPadding, String lang);
	
	public String sortableString(int i);
}
