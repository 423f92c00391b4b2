/*
 * Carries a primary error code, an optional extended code and an optional underlying exception
 * alongside the message. Every shorter constructor delegates to the four-argument one and fills
 * what it omits with 0, an empty message or null, so the getters return those defaults and never
 * an unset value.
 */
package com.alratia.jpos192.image;

public class PrinterImageException extends Exception {
    private int errorCode = 0;
    private int errorCodeExtended = 0;
    /**
     * Held apart from the standard cause: the constructor passes only the message to the
     * superclass, so getCause does not report this exception.
     */
    private Exception orgException = null;

    public PrinterImageException(int errorCode) {
        this(errorCode, 0, "", null);
    }

    public PrinterImageException(int errorCode, Exception orgException) {
        this(errorCode, 0, "", orgException);
    }

    public PrinterImageException(int errorCode, String message) {
        this(errorCode, 0, message, null);
    }

    public PrinterImageException(int errorCode, String message, Exception orgException) {
        this(errorCode, 0, message, orgException);
    }

    public PrinterImageException(int errorCode, int errorCodeExtended) {
        this(errorCode, errorCodeExtended, "", null);
    }

    public PrinterImageException(int errorCode, int errorCodeExtended, Exception orgException) {
        this(errorCode, errorCodeExtended, "", orgException);
    }

    public PrinterImageException(int errorCode, int errorCodeExtended, String message) {
        this(errorCode, errorCodeExtended, message, null);
    }

    public PrinterImageException(int errorCode, int errorCodeExtended, String message, Exception orgException) {
        super(message);
        this.errorCode = errorCode;
        this.errorCodeExtended = errorCodeExtended;
        this.orgException = orgException;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public int getErrorCodeExtended() {
        return this.errorCodeExtended;
    }

    public Exception getOrgException() {
        return this.orgException;
    }
}
