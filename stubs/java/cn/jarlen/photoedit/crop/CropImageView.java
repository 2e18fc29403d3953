// Stand-in for cn.jarlen.photoedit.crop.CropImageView (jarlen PhotoEdit): shows a bitmap fitted
// into the view with a crop rectangle (dragged by its corners or moved as a whole, optionally with a
// fixed aspect ratio); getCroppedImage() cuts that rectangle out of the bitmap.
package cn.jarlen.photoedit.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.jarlen.photoedit.utils.PhotoUtils;

public class CropImageView extends View {

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private Bitmap mBitmap;
    private Bitmap mCornerBitmap;
    /** 裁剪框，位图坐标 */
    private final RectF mCrop = new RectF();
    /** 位图在控件中的显示区域 */
    private final RectF mDisplay = new RectF();
    private int mGuidelines = 1;
    private boolean mFixAspectRatio;
    private int mAspectRatioX = 1;
    private int mAspectRatioY = 1;

    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGuidelinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    private final float mTouchRadius;

    private int mTouchMode = NONE;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchRadius = 24 * density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(2 * density);
        mGuidelinePaint.setStyle(Paint.Style.STROKE);
        mGuidelinePaint.setColor(0xAAFFFFFF);
        mGuidelinePaint.setStrokeWidth(density);
        mShadePaint.setColor(0xB0000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        resetCropRect();
        requestLayout();
        invalidate();
    }

    public void setCropOverlayCornerBitmap(Bitmap bitmap) {
        mCornerBitmap = bitmap;
        invalidate();
    }

    /** 0 不显示网格线，1 拖动时显示，2 一直显示 */
    public void setGuidelines(int guidelines) {
        mGuidelines = guidelines;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixAspectRatio) {
        mFixAspectRatio = fixAspectRatio;
        resetCropRect();
        invalidate();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
        if (mFixAspectRatio) {
            resetCropRect();
            invalidate();
        }
    }

    public void rotateImage(int degrees) {
        if (mBitmap != null) {
            setImageBitmap(PhotoUtils.rotateImage(mBitmap, degrees));
        }
    }

    public void reverseImage(CropImageType.REVERSE_TYPE type) {
        if (mBitmap == null) {
            return;
        }
        if (type == CropImageType.REVERSE_TYPE.UP_DOWN) {
            setImageBitmap(PhotoUtils.reverseImage(mBitmap, 1, -1));
        } else {
            setImageBitmap(PhotoUtils.reverseImage(mBitmap, -1, 1));
        }
    }

    public Bitmap getCroppedImage() {
        if (mBitmap == null) {
            return null;
        }
        int left = Math.max(0, Math.round(mCrop.left));
        int top = Math.max(0, Math.round(mCrop.top));
        int right = Math.min(mBitmap.getWidth(), Math.round(mCrop.right));
        int bottom = Math.min(mBitmap.getHeight(), Math.round(mCrop.bottom));
        return Bitmap.createBitmap(mBitmap, left, top, Math.max(1, right - left), Math.max(1, bottom - top));
    }

    /** 固定比例时取居中的最大框，否则取四周各留 10% 的框 */
    private void resetCropRect() {
        if (mBitmap == null) {
            mCrop.setEmpty();
            return;
        }
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        if (mFixAspectRatio) {
            float ratio = (float) mAspectRatioX / mAspectRatioY;
            float cw = w;
            float ch = w / ratio;
            if (ch > h) {
                ch = h;
                cw = h * ratio;
            }
            mCrop.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        } else {
            mCrop.set(w * 0.1f, h * 0.1f, w * 0.9f, h * 0.9f);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int bw = mBitmap != null ? mBitmap.getWidth() : 0;
        int bh = mBitmap != null ? mBitmap.getHeight() : 0;
        setMeasuredDimension(resolveSize(bw, widthMeasureSpec), resolveSize(bh, heightMeasureSpec));
    }

    private float updateDisplayRect() {
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) {
            mDisplay.setEmpty();
            return 1f;
        }
        float scale = Math.min((float) getWidth() / mBitmap.getWidth(), (float) getHeight() / mBitmap.getHeight());
        float dw = mBitmap.getWidth() * scale;
        float dh = mBitmap.getHeight() * scale;
        mDisplay.set((getWidth() - dw) / 2, (getHeight() - dh) / 2, (getWidth() + dw) / 2, (getHeight() + dh) / 2);
        return scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) {
            return;
        }
        float scale = updateDisplayRect();
        canvas.drawBitmap(mBitmap, null, mDisplay, mBitmapPaint);
        float l = mDisplay.left + mCrop.left * scale;
        float t = mDisplay.top + mCrop.top * scale;
        float r = mDisplay.left + mCrop.right * scale;
        float b = mDisplay.top + mCrop.bottom * scale;
        // 框外变暗
        canvas.drawRect(mDisplay.left, mDisplay.top, mDisplay.right, t, mShadePaint);
        canvas.drawRect(mDisplay.left, b, mDisplay.right, mDisplay.bottom, mShadePaint);
        canvas.drawRect(mDisplay.left, t, l, b, mShadePaint);
        canvas.drawRect(r, t, mDisplay.right, b, mShadePaint);
        if (mGuidelines == 2 || (mGuidelines == 1 && mTouchMode != NONE)) {
            float w3 = (r - l) / 3;
            float h3 = (b - t) / 3;
            canvas.drawLine(l + w3, t, l + w3, b, mGuidelinePaint);
            canvas.drawLine(l + 2 * w3, t, l + 2 * w3, b, mGuidelinePaint);
            canvas.drawLine(l, t + h3, r, t + h3, mGuidelinePaint);
            canvas.drawLine(l, t + 2 * h3, r, t + 2 * h3, mGuidelinePaint);
        }
        canvas.drawRect(l, t, r, b, mBorderPaint);
        if (mCornerBitmap != null) {
            drawCorner(canvas, l, t);
            drawCorner(canvas, r, t);
            drawCorner(canvas, l, b);
            drawCorner(canvas, r, b);
        }
    }

    private void drawCorner(Canvas canvas, float x, float y) {
        canvas.drawBitmap(mCornerBitmap, x - mCornerBitmap.getWidth() / 2f, y - mCornerBitmap.getHeight() / 2f, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return false;
        }
        float scale = updateDisplayRect();
        // 触点换算到位图坐标
        float x = (event.getX() - mDisplay.left) / scale;
        float y = (event.getY() - mDisplay.top) / scale;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchMode = pickHandle(x, y, mTouchRadius / scale);
                mLastX = x;
                mLastY = y;
                invalidate();
                return mTouchMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mTouchMode == MOVE) {
                    moveBy(x - mLastX, y - mLastY);
                } else if (mTouchMode != NONE) {
                    dragCorner(x, y, mTouchRadius / scale);
                }
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchMode = NONE;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private int pickHandle(float x, float y, float radius) {
        if (near(x, y, mCrop.left, mCrop.top, radius)) {
            return LEFT_TOP;
        } else if (near(x, y, mCrop.right, mCrop.top, radius)) {
            return RIGHT_TOP;
        } else if (near(x, y, mCrop.left, mCrop.bottom, radius)) {
            return LEFT_BOTTOM;
        } else if (near(x, y, mCrop.right, mCrop.bottom, radius)) {
            return RIGHT_BOTTOM;
        } else if (mCrop.contains(x, y)) {
            return MOVE;
        }
        return NONE;
    }

    private static boolean near(float x, float y, float px, float py, float radius) {
        return Math.abs(x - px) <= radius && Math.abs(y - py) <= radius;
    }

    private void moveBy(float dx, float dy) {
        dx = Math.max(-mCrop.left, Math.min(dx, mBitmap.getWidth() - mCrop.right));
        dy = Math.max(-mCrop.top, Math.min(dy, mBitmap.getHeight() - mCrop.bottom));
        mCrop.offset(dx, dy);
    }

    /** 拖动一个角，对角固定；固定比例时高度跟随宽度 */
    private void dragCorner(float x, float y, float minSize) {
        float w = mBitmap.getWidth();
        float h = mBitmap.getHeight();
        x = Math.max(0, Math.min(x, w));
        y = Math.max(0, Math.min(y, h));
        boolean left = mTouchMode == LEFT_TOP || mTouchMode == LEFT_BOTTOM;
        boolean top = mTouchMode == LEFT_TOP || mTouchMode == RIGHT_TOP;
        float anchorX = left ? mCrop.right : mCrop.left;
        float anchorY = top ? mCrop.bottom : mCrop.top;
        float cw = Math.max(minSize, Math.abs(anchorX - x));
        float ch = Math.max(minSize, Math.abs(anchorY - y));
        if (mFixAspectRatio) {
            float ratio = (float) mAspectRatioX / mAspectRatioY;
            ch = cw / ratio;
            float maxH = top ? anchorY : h - anchorY;
            float maxW = left ? anchorX : w - anchorX;
            if (ch > maxH) {
                ch = maxH;
                cw = ch * ratio;
            }
            if (cw > maxW) {
                cw = maxW;
                ch = cw / ratio;
            }
        } else {
            cw = Math.min(cw, left ? anchorX : w - anchorX);
            ch = Math.min(ch, top ? anchorY : h - anchorY);
        }
        float l = left ? anchorX - cw : anchorX;
        float t = top ? anchorY - ch : anchorY;
        mCrop.set(l, t, l + cw, t + ch);
    }
}
