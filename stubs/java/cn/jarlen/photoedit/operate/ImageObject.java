// Stand-in for cn.jarlen.photoedit.operate.ImageObject (jarlen PhotoEdit): an item (sticker)
// placed on an OperateView, positioned by its centre in background-bitmap coordinates.
package cn.jarlen.photoedit.operate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class ImageObject {

    protected float mCenterX;
    protected float mCenterY;
    protected float mScale = 1f;
    protected Bitmap srcBm;
    boolean mSelected;

    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public ImageObject(Bitmap srcBm, int x, int y) {
        this.srcBm = srcBm;
        mCenterX = x;
        mCenterY = y;
    }

    public float getWidth() {
        return srcBm == null ? 0 : srcBm.getWidth() * mScale;
    }

    public float getHeight() {
        return srcBm == null ? 0 : srcBm.getHeight() * mScale;
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    public void moveBy(float dx, float dy) {
        mCenterX += dx;
        mCenterY += dy;
    }

    public RectF getBounds() {
        float w = getWidth() / 2;
        float h = getHeight() / 2;
        return new RectF(mCenterX - w, mCenterY - h, mCenterX + w, mCenterY + h);
    }

    public boolean contains(float x, float y) {
        return getBounds().contains(x, y);
    }

    public void draw(Canvas canvas) {
        if (srcBm != null) {
            canvas.drawBitmap(srcBm, null, getBounds(), mPaint);
        }
    }
}
