// Stand-in for com.itextpdf.text.pdf.PdfContentByte (iText 5 API): the text calls a page event
// needs, handed on to OpenPDF's PdfContentByte.
package com.itextpdf.text.pdf;

public class PdfContentByte {

    public static final int ALIGN_CENTER = com.lowagie.text.pdf.PdfContentByte.ALIGN_CENTER;

    private final com.lowagie.text.pdf.PdfContentByte base;

    PdfContentByte(com.lowagie.text.pdf.PdfContentByte base) {
        this.base = base;
    }

    public void beginText() {
        base.beginText();
    }

    public void endText() {
        base.endText();
    }

    public void setFontAndSize(BaseFont font, float size) {
        base.setFontAndSize(font.getBase(), size);
    }

    public void showTextAligned(int alignment, String text, float x, float y, float rotation) {
        base.showTextAligned(alignment, text, x, y, rotation);
    }
}
