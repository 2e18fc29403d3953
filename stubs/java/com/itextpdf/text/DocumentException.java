// Stand-in for com.itextpdf.text.DocumentException (iText 5 API, handed on to OpenPDF): wraps
// OpenPDF's com.lowagie.text.DocumentException.
package com.itextpdf.text;

public class DocumentException extends Exception {

    public DocumentException(String message) {
        super(message);
    }

    public DocumentException(Exception cause) {
        super(cause.getMessage(), cause);
    }
}
