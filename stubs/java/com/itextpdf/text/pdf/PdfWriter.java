// Stand-in for com.itextpdf.text.pdf.PdfWriter (iText 5 API): wraps OpenPDF's PdfWriter, which
// writes the document's pages to the stream; page events are bridged to the iText-5 style helper.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

public class PdfWriter {

    private final com.lowagie.text.pdf.PdfWriter base;
    private final Document document;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter base, Document document) {
        this.base = base;
        this.document = document;
    }

    public static PdfWriter getInstance(Document document, OutputStream os) throws DocumentException {
        try {
            return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document, os), document);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }

    public void setPageEvent(final PdfPageEventHelper event) {
        // OpenPDF passes its internal PdfDocument; the helper gets the app's Document instead
        // (same page size and margins).
        base.setPageEvent(new com.lowagie.text.pdf.PdfPageEventHelper() {
            @Override
            public void onOpenDocument(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                event.onOpenDocument(PdfWriter.this, document);
            }

            @Override
            public void onStartPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                event.onStartPage(PdfWriter.this, document);
            }

            @Override
            public void onEndPage(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                event.onEndPage(PdfWriter.this, document);
            }

            @Override
            public void onCloseDocument(com.lowagie.text.pdf.PdfWriter w, com.lowagie.text.Document d) {
                event.onCloseDocument(PdfWriter.this, document);
            }
        });
    }

    public PdfContentByte getDirectContent() {
        return new PdfContentByte(base.getDirectContent());
    }

    public int getPageNumber() {
        return base.getPageNumber();
    }
}
