// Stand-in for com.itextpdf.text.Font (iText 5 API): an OpenPDF font built from the wrapped BaseFont.
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font extends com.lowagie.text.Font {

    public Font(BaseFont baseFont) {
        super(baseFont.getBase());
    }
}
