package pl.edu.sybeto.ceon.commons;

/**
 * General checked exception of the ceon tools.
 */
public class CeonGeneralException extends Exception {

    private static final long serialVersionUID = 3391843187215318826L;

    public CeonGeneralException(String message) {
        super(message);
    }

    public CeonGeneralException(String message, Throwable cause) {
        super(message, cause);
    }

}
