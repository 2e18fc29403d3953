// Stand-in for com.itextpdf.text.pdf.PdfPageEventHelper (iText 5 API): empty page-event callbacks
// with iText-5 argument types; PdfWriter.setPageEvent bridges OpenPDF's events to them.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

/**
 * Only four of iText's page-event callbacks exist here.
 */
public class PdfPageEventHelper {

    public void onOpenDocument(PdfWriter writer, Document document) {
    }

    public void onStartPage(PdfWriter writer, Document document) {
    }

    public void onEndPage(PdfWriter writer, Document document) {
    }

    public void onCloseDocument(PdfWriter writer, Document document) {
    }
}
