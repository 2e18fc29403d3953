// Stand-in for com.bm.library.PhotoView (bm-x PhotoView 1.4.x, not served): an ImageView that,
// once enable() is called, zooms with a pinch or a double tap, up to setMaxScale().
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private boolean isEnable;
    private float mMaxScale = 2.5f;
    private float mScale = 1f;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                applyScale(mScale * detector.getScaleFactor());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                applyScale(mScale > 1f ? 1f : mMaxScale);
                return true;
            }
        });
    }

    /** 打开缩放手势 */
    public void enable() {
        isEnable = true;
    }

    public void disenable() {
        isEnable = false;
        applyScale(1f);
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = Math.max(1f, maxScale);
        if (mScale > mMaxScale) {
            applyScale(mMaxScale);
        }
    }

    /**
     * This stub scales the whole view about its centre through setScaleX/Y, with no panning, while
     * the library zooms the image matrix around the gesture and lets the zoomed image be dragged.
     */
    private void applyScale(float scale) {
        mScale = Math.max(1f, Math.min(scale, mMaxScale));
        setScaleX(mScale);
        setScaleY(mScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }
}
