// Stand-in for com.itextpdf.text.PageSize (iText 5 API): the page sizes are OpenPDF's rectangles.
package com.itextpdf.text;

import com.lowagie.text.Rectangle;

public class PageSize {

    public static final Rectangle A4 = com.lowagie.text.PageSize.A4;

    private PageSize() {
    }
}
