/*
 * Declares a parser that turns one bibliographic reference string into a DocReference.
 */
package pl.edu.sybeto.ceon.commons.analysis.tools.content;

import pl.edu.sybeto.ceon.commons.analysis.tools.metadata.model.DocReference;

/**
 * Reference parsing facility interface.
 */
public interface IReferenceParser {

    DocReference parse(String text);
    
}
