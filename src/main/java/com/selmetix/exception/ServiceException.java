package com.selmetix.exception;

/**
 * An error whose message is shown to the user as it is.
 */
public class ServiceException extends Exception {

    /**
     * Callers show getMessage() directly, so the message must be ready for the user.
     */
    public ServiceException(String message) {
        super(message);
    }
}
