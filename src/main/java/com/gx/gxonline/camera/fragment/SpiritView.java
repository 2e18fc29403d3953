/*
 * Draws a bubble level. The constructor paints a square background with a gray ring and a red
 * cross into an offscreen bitmap and loads the bubble image. Callers pass two tilt angles to show,
 * which turns them into a bubble position, keeps it only if the bubble stays inside the ring, and
 * asks for a redraw. onDraw paints the last position that show accepted.
 */
package com.gx.gxonline.camera.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.gx.gxonline.R;
import com.gx.gxonline.camera.utils.SystemUtils;

public class SpiritView extends View {
    /**
     * Tilt in degrees that moves the bubble all the way to an edge; larger angles pin it to that
     * edge.
     */
    int SENSITIVITY = 80;// 最大偏移角

    /**
     * Left offset that centers the bubble on the background; isContain1 also uses it as the
     * largest allowed distance between the bubble center and the background center.
     */
    private final int cx;// 球坐标x

    private final int cy;// 球坐标y

    private final int backCx;

    private final int backCy;

    private final int screenWidth;//屏幕宽


    Bitmap bubble;// 球图片
    Bitmap back;// 背景
    /**
     * Last position that show accepted; both are 0 until show accepts one.
     */
    public int bubbleX;// 返回的球x界面位置
    public int bubbleY;// 返回的球y界面位置
    private int x;
    private int y;
    private double x1,y1;
    private final PointF centerPnt;
    private final int widht,height;

    public SpiritView(Context context, AttributeSet set) {
        super(context, set);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        height = SystemUtils.dp2px(getContext(),110);
        widht = SystemUtils.dp2px(getContext(),110);

        centerPnt = new PointF(widht,height);

        back = Bitmap.createBitmap(widht, height, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(back);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setStyle(Paint.Style.STROKE);
        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(4);
        bgPaint.setColor(Color.LTGRAY);
        // 外圈
        c.drawCircle(height/2, widht/2, widht/2-4, bgPaint);
        // 十字
        bgPaint.setColor(Color.RED);
        c.drawLine(widht/2 - 20, widht/2, widht/2+ 20, widht/2, bgPaint);
        c.drawLine(widht/2,  widht/2-20, widht/2, widht/2+20, bgPaint);
        // 球画张图片
        bubble = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.s12);

        cx = (back.getWidth() - bubble.getWidth()) / 2;
        cy = (back.getHeight() - bubble.getHeight()) / 2;
        // Both center values come from the width, because the background is made with equal width
        // and height.
        backCx = back.getWidth()/2;
        backCy = back.getWidth()/2;
        Log.e("backCx,backCy",backCx+","+backCy);
        Log.e("screenWidth / 2",(widht/2)+"");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(back, 0, 0, null);
        // 球接近中心时不画
        if (Math.abs(bubbleX - cx) >= 4 || Math.abs(bubbleY - cy) >= 4) {
            canvas.drawBitmap(bubble, bubbleX, bubbleY, null);
        }
    }

    /***
     * 更新位置
     *
     * @param yAngle 传入y偏移角
     * @param zAngle 传入x偏移角
     */
    public void show(float yAngle, float zAngle) {
        x = (back.getWidth() - bubble.getWidth()) / 2;
        y = (back.getHeight() - bubble.getHeight()) / 2;
        // 坐标移动
        if (Math.abs(zAngle) <= SENSITIVITY) {
            // The offset grows linearly with the angle: with a half-range of 150 and a zAngle of
            // 40, offX = 150 * 40 / 80 = 75, so x = 150 + 75 = 225.
            int offX = (int) ((back.getWidth() - bubble.getWidth()) / 2
                    * zAngle / SENSITIVITY);
            x = cx + offX;
        } else {
            if (zAngle > SENSITIVITY) {
                x = back.getWidth() - bubble.getWidth();
            } else {
                x = 0;
            }
        }
        if (Math.abs(yAngle) <= SENSITIVITY) {
            int offY = (int) ((back.getHeight() - bubble.getHeight()) / 2
                    * yAngle / SENSITIVITY);
            y = cy + offY;
        } else {
            if (yAngle > SENSITIVITY) {
                y = back.getHeight() - bubble.getHeight();
            } else {
                y = 0;
            }
        }
        // 若在背景面板中，则显示背景点
        if (isContain1(x, y)) {
            this.bubbleX = x;
            this.bubbleY = y;
        }
        // postInvalidate only queues a redraw and may be called from outside the UI thread.
        postInvalidate();
    }

    /***
     * 判断球是否在圈内
     */
    private boolean isContain1(int x, int y) {
        // Example with a 330 px background and a 30 px bubble: a pinned x of 300 with y = 150
        // gives a center of (315, 165), which is 150 from (165, 165); that is not below cx = 150,
        // so the position is rejected.
        int ballCx = x + bubble.getWidth() / 2;
        int ballCy = y + bubble.getWidth() / 2;
        double dst = Math.sqrt((ballCx - backCx) * (ballCx - backCx) + (ballCy - backCy)
                * (ballCy - backCy));
        return dst < cx;
    }

    /***
     * 判断球是否在圈内
     */
    private boolean isContain(int x, int y) {
        int bubbleCx = x + bubble.getWidth() / 2;
        int bubbleCy = y + bubble.getWidth() / 2;
        int backCx = back.getWidth() / 2;
        int backCy = back.getWidth() / 2;
        double dst = Math.sqrt((bubbleCx - backCx) * bubbleCx * backCx
                + (bubbleCy - backCy) * (bubbleCy - backCy));
        return dst < back.getWidth() / 2 - bubble.getWidth() / 2;
    }

    /**
     * 根据半径和与(水平线的夹角,逆时针为正)计算与圆的两个交点
     * @param pMiddle 圆中心
     * @param radius 半径(单位:像素)
     * @param lineK 直线k
     */

    public static PointF[] getIntersectionPoints(PointF pMiddle, float radius, Double lineK) {
        // Builds two points on opposite sides of pMiddle, each at distance radius; k1 and k2 are
        // the x and y offsets taken from the sine and cosine of the slope's angle.
        PointF[] points = new PointF[2];

        float k1, k2; // 增量k1 y轴 以上的点; k2 y轴一下的点

        // A null slope gives (x + r, y) and (x - r, y); a slope of 0 gives k1 = 0 and k2 = r, so
        // the points are (x, y - r) and (x, y + r).
        if (lineK != null) {
            double degree = Math.atan(lineK);
            k1 = (float) (Math.sin(degree) * radius);
            k2 = (float) (Math.cos(degree) * radius);
        } else {
            k1 = radius;
            k2 = 0;
        }
        points[0] = new PointF(pMiddle.x + k1, pMiddle.y - k2);     //y轴 以上的点
        points[1] = new PointF(pMiddle.x - k1, pMiddle.y + k2);    //y轴一下的点
        return points;
    }
}
