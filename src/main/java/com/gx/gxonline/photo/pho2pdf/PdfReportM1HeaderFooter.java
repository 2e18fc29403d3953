/*
 * iText page event: onOpenDocument picks the font once, and onEndPage stamps the page number on
 * each page as that page is finished.
 */
package com.gx.gxonline.photo.pho2pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * PDF页眉页脚：合成申报材料时在每页底部居中写页码（"第 N 页"）。
 * Set on the writer before doc.open(), so the first page gets its footer too.
 */
public class PdfReportM1HeaderFooter extends PdfPageEventHelper {

    private static final float FONT_SIZE = 10f;

    private BaseFont baseFont;
    // Helvetica has no Chinese glyphs, so the fallback writes the number only.
    private boolean chinese;

    @Override
    public void onOpenDocument(PdfWriter writer, Document document) {
        try {
            // An Asian CID font that needs the iText Asian font resources on the classpath;
            // without them createFont throws and the Helvetica branch runs. chinese becomes true
            // only after this call succeeds.
            baseFont = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", false);
            chinese = true;
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // If this also fails, baseFont stays null and onEndPage draws nothing.
                baseFont = BaseFont.createFont("Helvetica", "Cp1252", false);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onEndPage(PdfWriter writer, Document document) {
        if (baseFont == null) {
            return;
        }
        // The 1-based number of the page being finished, e.g. 3 gives "第 3 页".
        int page = writer.getPageNumber();
        String text = chinese ? "第 " + page + " 页" : String.valueOf(page);
        // Centred between the margins, e.g. an A4 page 595 wide with 36 margins gives x = (36 +
        // 559) / 2 = 297.5.
        float x = (document.left() + document.right()) / 2;
        // Halfway between the page edge and the bottom margin.
        float y = document.bottom() / 2;
        PdfContentByte cb = writer.getDirectContent();
        // Text on the direct content must sit between beginText and endText.
        cb.beginText();
        cb.setFontAndSize(baseFont, FONT_SIZE);
        cb.showTextAligned(PdfContentByte.ALIGN_CENTER, text, x, y, 0);
        cb.endText();
    }
}
