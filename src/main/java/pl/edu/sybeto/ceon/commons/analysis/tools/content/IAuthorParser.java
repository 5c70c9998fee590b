/*
 * Declares author-name services: parsing text into a DocAuthor, building a normalized name string,
 * and deriving a surname sort key.
 */
package pl.edu.sybeto.ceon.commons.analysis.tools.content;

import pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model.DocAuthor;

public interface IAuthorParser {

    DocAuthor parse(String text);
    
    String normalize(String text);
    
    String normalize(DocAuthor docAuthor);
    
    String getSurnameSortKey(String surname);
    
}
