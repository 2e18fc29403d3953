/*
 * Draws a four-digit captcha: the constructor picks random digits into result, and each onDraw
 * paints them onto a fresh bitmap with random colours and 50 short noise lines, then copies it to
 * the view's canvas. Width and height come from styled attributes, or from the laid-out view size
 * when those are zero. Calling change picks new digits and redraws; onMeasure falls back to 200 by
 * 100 pixels.
 */
package com.gx.gxonline.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.gx.gxonline.R;
import com.gx.gxonline.camera.utils.SystemUtils;

import java.util.Random;

public class VerifyCodeView extends View {

	private int width;
	private int height;
	Context mContext;

	Random mRandom = new Random();
	private String[] result;
	private final String TAG = "qfxl";
	private Bitmap mBitmap;

	public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	public VerifyCodeView(Context context) {
		this(context, null);
	}

	public VerifyCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.VerifyCodeView);
		// Index 1 of the styleable is read as width and index 0 as height, each 0 when unset,
		// which leaves onDraw to use the view size.
		width = a.getDimensionPixelSize(1, 0);
		height = a.getDimensionPixelSize(0, 0);
		a.recycle();

		result = getResource();
	}

	/**
	 * Each of the four entries is one decimal digit, 0 to 9, as a string.
	 */
	private String[] getResource() {
		String[] datas = new String[4];
		for (int i = 0; i < 4; i++) {
			datas[i] = String.valueOf(mRandom.nextInt(10));
		}
		return datas;
	}

	private int getRandomPosition(int n) {
		return mRandom.nextInt(n);
	}

	private Bitmap getBitmap(String[] result) {
		Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas mCanvas = new Canvas(mBitmap);
		Paint mPaint = new Paint();
		Matrix mMatrix = new Matrix();

		mPaint.setTextSize(height / 2);
		mPaint.setAntiAlias(true);
		mPaint.setFakeBoldText(true);
		mPaint.setColor(0xffd0ccc7);

		// Fills the whole bitmap with the grey background before any digits.
		mCanvas.drawRect(0, 0, width, height, mPaint);

		mPaint.setColor(getRandomColor(255, 255, 255));
		// Digits sit at 1/10, 2/5, 3/5 and 4/5 of the width; for width 200 that is x = 20, 80,
		// 120, 160, baseline near mid-height.
		mCanvas.drawText(result[0], width / 10, height / 2, mPaint);
		mMatrix.setRotate(10);
		mCanvas.setMatrix(mMatrix);

		mPaint.setColor(getRandomColor(255, 255, 255));
		mCanvas.drawText(result[1], width * 2 / 5, height / 2, mPaint);
		mMatrix.setRotate(15);

		mPaint.setColor(getRandomColor(255, 255, 255));
		mCanvas.drawText(result[2], width * 3 / 5, height / 2 - 10, mPaint);
		mMatrix.setRotate(15);

		mPaint.setColor(getRandomColor(255, 255, 255));
		mCanvas.drawText(result[3], width * 4 / 5, height / 2 - 15, mPaint);
		mMatrix.setRotate(10);

		for (int i = 0; i < 50; i++) {// 绘制干扰项

			int startX = getRandomPosition(width);
			int startY = getRandomPosition(height);
			int endX = getRandomPosition(15);
			int endY = getRandomPosition(15);
			mPaint.setColor(getRandomColor(255, 255, 255));
			// Each noise line starts at a random point moved up 20 px and runs 0 to 14 px right
			// and down.
			mCanvas.drawLine(startX, startY - 20, startX + endX, startY + endY - 20, mPaint);
		}
		mCanvas.save();
		return mBitmap;
	}

	private int getRandomColor(int r, int g, int b) {
		int mr, mg, mb;
		r = r > 255 ? 255 : r;
		g = g > 255 ? 255 : g;
		b = b > 255 ? 255 : b;
		// nextInt is exclusive, so with 255 each channel is 0 to 254; a bound of 0 or less would
		// throw.
		mr = mRandom.nextInt(r);
		mg = mRandom.nextInt(g);
		mb = mRandom.nextInt(b);

		return Color.rgb(mr, mg, mb);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureWidth(widthMeasureSpec), measureheight(heightMeasureSpec));
	}

	private int measureWidth(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		// UNSPECIFIED keeps 200; AT_MOST caps it, so a limit of 150 gives 150 and 300 gives 200.
		int measureResult = 200;
		switch (mode) {
		case MeasureSpec.EXACTLY:
			measureResult = size;
			break;
		case MeasureSpec.AT_MOST:
			measureResult = Math.min(size, measureResult);
			break;
		default:
			break;
		}
		return measureResult;
	}

	private int measureheight(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);
		int measureResult = 100;
		switch (mode) {
		case MeasureSpec.EXACTLY:
			measureResult = size;
			break;
		case MeasureSpec.AT_MOST:
			measureResult = Math.min(size, measureResult);
			break;
		default:
			break;
		}
		return measureResult;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (width == 0) {
			width = getWidth();
		}
		if (height == 0) {
			height = getHeight();
		}
		// The digits stay the same between draws, but colours and noise lines are re-randomised
		// each time.
		mBitmap = getBitmap(result);
		if (mBitmap != null) {
			canvas.drawBitmap(mBitmap, 0, 0, null);
		} else {
			//点击切换
			Paint paint = new Paint();
			paint.setColor(Color.GRAY);
			//14sp
			paint.setTextSize(SystemUtils.sp2px(mContext, 14));
			canvas.drawText("点击切换", 10, height / 2, paint);
		}
	}

	public void change() {
		result = getResource();
		invalidate();
	}

}
