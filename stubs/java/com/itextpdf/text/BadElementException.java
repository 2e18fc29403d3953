// Stand-in for com.itextpdf.text.BadElementException (iText 5 API, handed on to OpenPDF).
package com.itextpdf.text;

public class BadElementException extends DocumentException {

    public BadElementException(String message) {
        super(message);
    }

    public BadElementException(Exception cause) {
        super(cause);
    }
}
