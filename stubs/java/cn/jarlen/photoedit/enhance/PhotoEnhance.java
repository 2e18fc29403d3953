// Stand-in for cn.jarlen.photoedit.enhance.PhotoEnhance (jarlen PhotoEdit): saturation,
// brightness and contrast (0..255, 128 = unchanged) combined in one ColorMatrix and applied to the
// pixels of a copy of the source bitmap.
package cn.jarlen.photoedit.enhance;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class PhotoEnhance {

    public static final int Enhance_Saturation = 0;
    public static final int Enhance_Brightness = 1;
    public static final int Enhance_Contrast = 2;

    private final Bitmap mBitmap;
    private int saturationNum = 128;
    private int brightNum = 128;
    private int contrastNum = 128;

    public PhotoEnhance(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public void setSaturation(int saturationNum) {
        this.saturationNum = saturationNum;
    }

    public void setBrightness(int brightNum) {
        this.brightNum = brightNum;
    }

    public void setContrast(int contrastNum) {
        this.contrastNum = contrastNum;
    }

    /**
     * type 是刚改动的那一项（0 饱和度, 1 亮度, 2 对比度）；结果总是由原图和三项当前值一起算出。
     */
    public Bitmap handleImage(int type) {
        ColorMatrix all = new ColorMatrix();

        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(saturationNum / 128f);
        all.postConcat(saturation);

        float offset = brightNum - 128;
        ColorMatrix bright = new ColorMatrix(new float[]{
                1, 0, 0, 0, offset,
                0, 1, 0, 0, offset,
                0, 0, 1, 0, offset,
                0, 0, 0, 1, 0});
        all.postConcat(bright);

        float c = contrastNum / 128f;
        float t = 128f * (1 - c);
        ColorMatrix contrast = new ColorMatrix(new float[]{
                c, 0, 0, 0, t,
                0, c, 0, 0, t,
                0, 0, c, 0, t,
                0, 0, 0, 1, 0});
        all.postConcat(contrast);

        return apply(mBitmap, all.getArray());
    }

    private static Bitmap apply(Bitmap src, float[] m) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pix = new int[w * h];
        src.getPixels(pix, 0, w, 0, 0, w, h);
        for (int i = 0; i < pix.length; i++) {
            int p = pix[i];
            int a = p >>> 24;
            int r = (p >> 16) & 0xff;
            int g = (p >> 8) & 0xff;
            int b = p & 0xff;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            pix[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pix, 0, w, 0, 0, w, h);
        return out;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : (v > 255 ? 255 : (int) (v + 0.5f));
    }
}
