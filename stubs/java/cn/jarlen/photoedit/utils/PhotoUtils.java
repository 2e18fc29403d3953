// Stand-in for cn.jarlen.photoedit.utils.PhotoUtils (jarlen PhotoEdit, not published): rotation
// and mirroring of a Bitmap, done on the pixel array for right angles.
package cn.jarlen.photoedit.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class PhotoUtils {

    private PhotoUtils() {
    }

    /** 顺时针旋转 degree 度，返回新的 Bitmap */
    public static Bitmap rotateImage(Bitmap bmp, int degree) {
        int d = ((degree % 360) + 360) % 360;
        if (d == 0) {
            return bmp;
        }
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        if (d % 90 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(d);
            return Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
        }
        int[] src = new int[w * h];
        bmp.getPixels(src, 0, w, 0, 0, w, h);
        boolean swap = d != 180;
        int nw = swap ? h : w;
        int nh = swap ? w : h;
        int[] dst = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int nx;
                int ny;
                if (d == 90) {
                    nx = h - 1 - y;
                    ny = x;
                } else if (d == 180) {
                    nx = w - 1 - x;
                    ny = h - 1 - y;
                } else {
                    nx = y;
                    ny = w - 1 - x;
                }
                dst[ny * nw + nx] = src[y * w + x];
            }
        }
        return fromPixels(dst, nw, nh, bmp.getConfig());
    }

    /** 镜像：sx = -1 左右翻转，sy = -1 上下翻转 */
    public static Bitmap reverseImage(Bitmap bmp, int sx, int sy) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        int[] src = new int[w * h];
        bmp.getPixels(src, 0, w, 0, 0, w, h);
        int[] dst = new int[w * h];
        for (int y = 0; y < h; y++) {
            int ny = sy < 0 ? h - 1 - y : y;
            for (int x = 0; x < w; x++) {
                int nx = sx < 0 ? w - 1 - x : x;
                dst[ny * w + nx] = src[y * w + x];
            }
        }
        return fromPixels(dst, w, h, bmp.getConfig());
    }

    private static Bitmap fromPixels(int[] pixels, int w, int h, Bitmap.Config config) {
        Bitmap out = Bitmap.createBitmap(w, h, config != null ? config : Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }
}
