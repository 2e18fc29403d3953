// Stand-in for cn.jarlen.photoedit.operate.TextObject (jarlen PhotoEdit): a text item on an
// OperateView; setText/setColor/setTypeface take effect on commit().
package cn.jarlen.photoedit.operate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

public class TextObject extends ImageObject {

    private final Context mContext;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText;
    private int mColor = Color.BLACK;
    private String mTypeface;
    private float mTextWidth;
    private float mTextHeight;

    public TextObject(Context context, String text, int x, int y, float textSize) {
        super(null, x, y);
        mContext = context;
        mText = text;
        mTextPaint.setTextSize(textSize);
        commit();
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }

    public void setColor(int color) {
        mColor = color;
    }

    /** 字体名（如 "by3500"，即 assets/fonts/by3500.ttf）；null 为默认字体 */
    public void setTypeface(String typeface) {
        mTypeface = typeface;
    }

    /** 应用文字、颜色、字体并重新计算大小 */
    public void commit() {
        mTextPaint.setColor(mColor);
        Typeface tf = Typeface.DEFAULT;
        if (mTypeface != null) {
            try {
                String asset = mTypeface.indexOf('.') < 0 ? "fonts/" + mTypeface + ".ttf" : mTypeface;
                tf = Typeface.createFromAsset(mContext.getAssets(), asset);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        mTextPaint.setTypeface(tf);
        String text = mText == null ? "" : mText;
        mTextWidth = mTextPaint.measureText(text);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        mTextHeight = fm.descent - fm.ascent;
        if (mTextHeight <= 0) {
            mTextHeight = mTextPaint.getTextSize();
        }
    }

    @Override
    public float getWidth() {
        return mTextWidth * mScale;
    }

    @Override
    public float getHeight() {
        return mTextHeight * mScale;
    }

    @Override
    public void draw(Canvas canvas) {
        if (mText == null || mText.length() == 0) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.save();
        canvas.translate(mCenterX, mCenterY);
        canvas.scale(mScale, mScale);
        float baseline = -(fm.ascent + fm.descent) / 2;
        canvas.drawText(mText, -mTextWidth / 2, baseline, mTextPaint);
        canvas.restore();
    }
}
