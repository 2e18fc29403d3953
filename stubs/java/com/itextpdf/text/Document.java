// Stand-in for com.itextpdf.text.Document (iText 5 API): an OpenPDF com.lowagie.text.Document
// that also takes the iText-5 style Image wrapper.
package com.itextpdf.text;

import com.lowagie.text.Rectangle;

public class Document extends com.lowagie.text.Document {

    public Document(Rectangle pageSize, float marginLeft, float marginRight, float marginTop, float marginBottom) {
        super(pageSize, marginLeft, marginRight, marginTop, marginBottom);
    }

    public boolean add(Image image) throws DocumentException {
        try {
            return add(image.getBase());
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
