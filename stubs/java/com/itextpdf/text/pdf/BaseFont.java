// Stand-in for com.itextpdf.text.pdf.BaseFont (iText 5 API): wraps an OpenPDF BaseFont. OpenPDF
// 2.0.5 holds the CJK font STSong-Light and the UniGB-UCS2-H cmap, so the app's call works as is.
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

import java.io.IOException;

public class BaseFont {

    private final com.lowagie.text.pdf.BaseFont base;

    private BaseFont(com.lowagie.text.pdf.BaseFont base) {
        this.base = base;
    }

    public static BaseFont createFont(String name, String encoding, boolean embedded)
            throws DocumentException, IOException {
        try {
            return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public com.lowagie.text.pdf.BaseFont getBase() {
        return base;
    }
}
