// Stand-in for cn.jarlen.photoedit.operate.OperateUtils (jarlen PhotoEdit): builds text and
// image items for an OperateView at a quadrant position (1 left-top, 2 right-top, 3 left-bottom,
// 4 right-bottom, 5 centre; x/y are the offsets from that corner, in image pixels).
package cn.jarlen.photoedit.operate;

import android.app.Activity;
import android.graphics.Bitmap;

public class OperateUtils {

    public static final int LEFTTOP = 1;
    public static final int RIGHTTOP = 2;
    public static final int LEFTBOTTOM = 3;
    public static final int RIGHTBOTTOM = 4;
    public static final int CENTER = 5;

    private final Activity activity;

    public OperateUtils(Activity activity) {
        this.activity = activity;
    }

    public TextObject getTextObject(String text, OperateView operateView, int quadrant, int x, int y) {
        int w = operateView.getImageWidth();
        int h = operateView.getImageHeight();
        // 字高约为图宽的 1/15，这样在任何分辨率的图上看起来一样大
        float textSize = Math.max(12, w / 15f);
        int[] p = position(quadrant, x, y, w, h);
        return new TextObject(activity, text, p[0], p[1], textSize);
    }

    public ImageObject getImageObject(Bitmap srcBmp, OperateView operateView, int quadrant, int x, int y) {
        int w = operateView.getImageWidth();
        int h = operateView.getImageHeight();
        int[] p = position(quadrant, x, y, w, h);
        ImageObject obj = new ImageObject(srcBmp, p[0], p[1]);
        // 贴图宽度取背景图宽的 1/3
        if (srcBmp != null && srcBmp.getWidth() > 0) {
            obj.setScale(w / 3f / srcBmp.getWidth());
        }
        return obj;
    }

    private static int[] position(int quadrant, int x, int y, int w, int h) {
        switch (quadrant) {
            case LEFTTOP:
                return new int[]{x, y};
            case RIGHTTOP:
                return new int[]{w - x, y};
            case LEFTBOTTOM:
                return new int[]{x, h - y};
            case RIGHTBOTTOM:
                return new int[]{w - x, h - y};
            default:
                return new int[]{w / 2, h / 2};
        }
    }
}
