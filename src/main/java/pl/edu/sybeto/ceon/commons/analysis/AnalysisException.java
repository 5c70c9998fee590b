package pl.edu.sybeto.ceon.commons.analysis;

import pl.edu.sybeto.ceon.commons.CeonGeneralException;

/**
 * Thrown when an analysis tool cannot be set up, e.g. its grammar cannot be read.
 */
public class AnalysisException extends CeonGeneralException {

    private static final long serialVersionUID = -2871552034816417395L;

    public AnalysisException(String message) {
        super(message);
    }

    public AnalysisException(String message, Throwable cause) {
        super(message, cause);
    }

}
