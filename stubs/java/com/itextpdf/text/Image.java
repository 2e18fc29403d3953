// Stand-in for com.itextpdf.text.Image (iText 5 API): wraps an OpenPDF com.lowagie.text.Image;
// Document.add(Image) hands the wrapped one on.
package com.itextpdf.text;

import java.io.IOException;

/**
 * Unlike iText 5's Image, which is itself a Rectangle, this only wraps an OpenPDF image, so it can
 * be passed only where a method takes this type.
 */
public class Image {

    public static final int MIDDLE = com.lowagie.text.Image.MIDDLE;

    private final com.lowagie.text.Image base;

    private Image(com.lowagie.text.Image base) {
        this.base = base;
    }

    public static Image getInstance(String filename) throws BadElementException, IOException {
        try {
            return new Image(com.lowagie.text.Image.getInstance(filename));
        } catch (com.lowagie.text.BadElementException e) {
            throw new BadElementException(e);
        }
    }

    com.lowagie.text.Image getBase() {
        return base;
    }

    public float getWidth() {
        return base.getWidth();
    }

    public float getHeight() {
        return base.getHeight();
    }

    public void setAlignment(int alignment) {
        base.setAlignment(alignment);
    }

    public void scaleAbsolute(float newWidth, float newHeight) {
        base.scaleAbsolute(newWidth, newHeight);
    }

    public void scalePercent(float percent) {
        base.scalePercent(percent);
    }
}
