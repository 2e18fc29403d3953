// Stand-in for cn.jarlen.photoedit.filters.NativeFilter (jarlen PhotoEdit; the original is a JNI
// library): the same filters in plain Java on ARGB int pixels. Each returns a new array; degree
// (0..1) blends from the original (0) to the full effect (1).
package cn.jarlen.photoedit.filters;

public class NativeFilter {

    /** 黑白 */
    public int[] gray(int[] pix, int width, int height, float degree) {
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            int p = pix[i];
            int l = lum(p);
            out[i] = blend(p, l, l, l, degree);
        }
        return out;
    }

    /** 怀旧 */
    public int[] nostalgic(int[] pix, int width, int height, float degree) {
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            int p = pix[i];
            int r = r(p), g = g(p), b = b(p);
            out[i] = blend(p,
                    (int) (0.393 * r + 0.769 * g + 0.189 * b),
                    (int) (0.349 * r + 0.686 * g + 0.168 * b),
                    (int) (0.272 * r + 0.534 * g + 0.131 * b), degree);
        }
        return out;
    }

    /** 褐色：灰度后加棕色调 */
    public int[] brown(int[] pix, int width, int height, float degree) {
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            int p = pix[i];
            int l = lum(p);
            out[i] = blend(p, l + 40, (int) (l * 0.9f) + 20, (int) (l * 0.7f), degree);
        }
        return out;
    }

    /** 连环画 */
    public int[] comics(int[] pix, int width, int height, float degree) {
        int[] out = new int[width * height];
        for (int i = 0; i < out.length; i++) {
            int p = pix[i];
            int r = r(p), g = g(p), b = b(p);
            int nr = Math.abs(g - b + g + r) * r / 256;
            int ng = Math.abs(b - g + b + r) * r / 256;
            int nb = Math.abs(b - g + b + r) * g / 256;
            int l = lum(clamp(nr), clamp(ng), clamp(nb));
            out[i] = blend(p, l, l, l, degree);
        }
        return out;
    }

    /** LOMO：提高对比度、偏暖，四周压暗 */
    public int[] lomo(int[] pix, int width, int height, float degree) {
        int[] out = new int[width * height];
        float cx = width / 2f;
        float cy = height / 2f;
        float maxD2 = cx * cx + cy * cy;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int p = pix[i];
                float dx = x - cx;
                float dy = y - cy;
                float vignette = 1f - 0.7f * (dx * dx + dy * dy) / maxD2;
                out[i] = blend(p,
                        (int) (contrast(r(p), 1.3f) * 1.05f * vignette),
                        (int) (contrast(g(p), 1.3f) * vignette),
                        (int) (contrast(b(p), 1.3f) * 0.9f * vignette), degree);
            }
        }
        return out;
    }

    /** 素描：灰度、反相、模糊后颜色减淡 */
    public int[] sketchPencil(int[] pix, int width, int height, float degree) {
        int n = width * height;
        int[] grayv = new int[n];
        int[] inv = new int[n];
        for (int i = 0; i < n; i++) {
            grayv[i] = lum(pix[i]);
            inv[i] = 255 - grayv[i];
        }
        int[] blur = boxBlur(inv, width, height, Math.max(1, Math.min(width, height) / 100));
        int[] out = new int[n];
        for (int i = 0; i < n; i++) {
            int s = grayv[i];
            int bl = blur[i];
            int v = bl >= 255 ? 255 : Math.min(255, (s << 8) / (256 - bl));
            out[i] = blend(pix[i], v, v, v, degree);
        }
        return out;
    }

    /** 马赛克：size×size 的块取平均色 */
    public int[] mosatic(int[] pix, int width, int height, int size) {
        int[] out = pix.clone();
        if (size <= 1) {
            return out;
        }
        for (int by = 0; by < height; by += size) {
            for (int bx = 0; bx < width; bx += size) {
                int ex = Math.min(bx + size, width);
                int ey = Math.min(by + size, height);
                long sa = 0, sr = 0, sg = 0, sb = 0;
                int count = (ex - bx) * (ey - by);
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        int p = pix[y * width + x];
                        sa += p >>> 24;
                        sr += r(p);
                        sg += g(p);
                        sb += b(p);
                    }
                }
                int c = ((int) (sa / count) << 24) | ((int) (sr / count) << 16)
                        | ((int) (sg / count) << 8) | (int) (sb / count);
                for (int y = by; y < ey; y++) {
                    for (int x = bx; x < ex; x++) {
                        out[y * width + x] = c;
                    }
                }
            }
        }
        return out;
    }

    // ---- helpers ----

    /** 可分离的盒式模糊（滑动窗口求和） */
    private static int[] boxBlur(int[] src, int w, int h, int radius) {
        int[] tmp = new int[src.length];
        int[] dst = new int[src.length];
        for (int y = 0; y < h; y++) {
            blurLine(src, tmp, y * w, 1, w, radius);
        }
        for (int x = 0; x < w; x++) {
            blurLine(tmp, dst, x, w, h, radius);
        }
        return dst;
    }

    private static void blurLine(int[] in, int[] out, int start, int step, int len, int radius) {
        int sum = 0;
        int lo = 0;
        int hi = -1;
        for (int i = 0; i < len; i++) {
            int newHi = Math.min(len - 1, i + radius);
            int newLo = Math.max(0, i - radius);
            while (hi < newHi) {
                hi++;
                sum += in[start + hi * step];
            }
            while (lo < newLo) {
                sum -= in[start + lo * step];
                lo++;
            }
            out[start + i * step] = sum / (hi - lo + 1);
        }
    }

    private static float contrast(int v, float c) {
        return (v - 128) * c + 128;
    }

    private static int blend(int p, int r, int g, int b, float degree) {
        float d = degree < 0 ? 0 : (degree > 1 ? 1 : degree);
        int nr = clamp((int) (r(p) + (clamp(r) - r(p)) * d));
        int ng = clamp((int) (g(p) + (clamp(g) - g(p)) * d));
        int nb = clamp((int) (b(p) + (clamp(b) - b(p)) * d));
        return (p & 0xff000000) | (nr << 16) | (ng << 8) | nb;
    }

    private static int lum(int p) {
        return lum(r(p), g(p), b(p));
    }

    private static int lum(int r, int g, int b) {
        return (int) (0.299 * r + 0.587 * g + 0.114 * b);
    }

    private static int r(int p) {
        return (p >> 16) & 0xff;
    }

    private static int g(int p) {
        return (p >> 8) & 0xff;
    }

    private static int b(int p) {
        return p & 0xff;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
