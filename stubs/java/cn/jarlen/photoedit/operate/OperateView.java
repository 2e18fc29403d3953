// Stand-in for cn.jarlen.photoedit.operate.OperateView (jarlen PhotoEdit): draws a background
// bitmap, fitted into the space the container gives, with text/image items on top. Items are
// dragged with one finger; tapping a text item reports it to MyListener. save() drops the
// selection frame and returns the composited image at the bitmap's own size.
package cn.jarlen.photoedit.operate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class OperateView extends View {

    public interface MyListener {
        void onClick(TextObject tObject);
    }

    private final Bitmap bgBmp;
    private final LinearLayout mContainer;
    private final List<ImageObject> imgLists = new ArrayList<>();
    private boolean mMultiAdd;
    private MyListener myListener;

    private final Paint mBgPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTouchSlop;

    private ImageObject mTouched;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private float mLastY;
    private boolean mMoved;

    public OperateView(Context context, Bitmap resizeBmp, LinearLayout container) {
        super(context);
        bgBmp = resizeBmp;
        mContainer = container;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mFramePaint.setPathEffect(new DashPathEffect(new float[]{10, 6}, 0));
    }

    int getImageWidth() {
        return bgBmp.getWidth();
    }

    int getImageHeight() {
        return bgBmp.getHeight();
    }

    public void setMultiAdd(boolean multiAdd) {
        mMultiAdd = multiAdd;
    }

    public void setOnListener(MyListener listener) {
        myListener = listener;
    }

    public void addItem(ImageObject imgObj) {
        if (imgObj == null) {
            return;
        }
        if (!mMultiAdd) {
            imgLists.clear();
        }
        for (ImageObject o : imgLists) {
            o.mSelected = false;
        }
        imgObj.mSelected = true;
        imgLists.add(imgObj);
        invalidate();
    }

    /** 取消选中（不再画选中框），返回合成后的原尺寸图片 */
    public Bitmap save() {
        for (ImageObject o : imgLists) {
            o.mSelected = false;
        }
        invalidate();
        Bitmap out = Bitmap.createBitmap(bgBmp.getWidth(), bgBmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        drawContent(canvas);
        return out;
    }

    private float getFitScale(int availW, int availH) {
        if (availW <= 0 || availH <= 0) {
            return 1f;
        }
        return Math.min((float) availW / bgBmp.getWidth(), (float) availH / bgBmp.getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int availW = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? mContainer.getWidth() : MeasureSpec.getSize(widthMeasureSpec);
        int availH = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? mContainer.getHeight() : MeasureSpec.getSize(heightMeasureSpec);
        float scale = getFitScale(availW, availH);
        setMeasuredDimension(Math.max(1, Math.round(bgBmp.getWidth() * scale)),
                Math.max(1, Math.round(bgBmp.getHeight() * scale)));
    }

    private float viewScale() {
        return getWidth() > 0 ? (float) getWidth() / bgBmp.getWidth() : 1f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        float s = viewScale();
        canvas.scale(s, s);
        drawContent(canvas);
        for (ImageObject o : imgLists) {
            if (o.mSelected) {
                RectF r = o.getBounds();
                canvas.drawRect(r, mFramePaint);
            }
        }
        canvas.restore();
    }

    private void drawContent(Canvas canvas) {
        canvas.drawBitmap(bgBmp, 0, 0, mBgPaint);
        for (ImageObject o : imgLists) {
            o.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float s = viewScale();
        float x = event.getX() / s;
        float y = event.getY() / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouched = null;
                for (int i = imgLists.size() - 1; i >= 0; i--) {
                    if (imgLists.get(i).contains(x, y)) {
                        mTouched = imgLists.get(i);
                        break;
                    }
                }
                for (ImageObject o : imgLists) {
                    o.mSelected = o == mTouched;
                }
                if (mTouched != null) {
                    // 选中的放到最上层
                    imgLists.remove(mTouched);
                    imgLists.add(mTouched);
                }
                mDownX = mLastX = event.getX();
                mDownY = mLastY = event.getY();
                mMoved = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTouched != null) {
                    if (Math.abs(event.getX() - mDownX) > mTouchSlop || Math.abs(event.getY() - mDownY) > mTouchSlop) {
                        mMoved = true;
                    }
                    if (mMoved) {
                        mTouched.moveBy((event.getX() - mLastX) / s, (event.getY() - mLastY) / s);
                        invalidate();
                    }
                }
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (mTouched instanceof TextObject && !mMoved && myListener != null) {
                    myListener.onClick((TextObject) mTouched);
                }
                mTouched = null;
                return true;
            default:
                return true;
        }
    }
}
