/*
 * Makes image captchas through one shared instance. getBitmap draws a fresh four-character code
 * onto a 200×80 bitmap, using a character set that leaves out 0, 1, i, j, l, o, v and their
 * capitals. getCode returns the last code drawn, so the caller can compare it with the user's
 * input. Each getBitmap call replaces the stored code, so the check must use the code from the
 * image currently shown.
 */
package com.gx.gxonline.ui.customview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * 图形验证码：getBitmap() 每次生成新的随机码并画成图片，getCode() 返回最近一次画出的码。
 */
public class CodeUtils {

    private static final char[] CHARS = {
            '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'k', 'm', 'n', 'p', 'q', 'r', 's', 't', 'u', 'w', 'x', 'y', 'z',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'K', 'M', 'N', 'P', 'Q', 'R', 'S', 'T', 'U', 'W', 'X', 'Y', 'Z'
    };
    private static final int CODE_LENGTH = 4;
    private static final int LINE_NUMBER = 3;
    private static final int FONT_SIZE = 50;
    private static final int WIDTH = 200;
    private static final int HEIGHT = 80;
    private static final int PADDING_LEFT = 20;
    private static final int RANGE_LEFT = 25;
    private static final int PADDING_TOP = 55;
    private static final int RANGE_TOP = 15;

    /**
     * Created lazily in getInstance; the synchronized method stops two threads from making two
     * instances.
     */
    private static CodeUtils mCodeUtils;
    private final Random mRandom = new Random();
    /**
     * Empty until the first getBitmap call.
     */
    private String code = "";

    public static synchronized CodeUtils getInstance() {
        if (mCodeUtils == null) {
            mCodeUtils = new CodeUtils();
        }
        return mCodeUtils;
    }

    /**
     * 生成新验证码并返回其图片
     */
    public Bitmap getBitmap() {
        code = createCode();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(238, 238, 238));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(FONT_SIZE);
        int left = 0;
        for (int i = 0; i < code.length(); i++) {
            paint.setColor(randomColor());
            paint.setFakeBoldText(mRandom.nextBoolean());
            // The skew is one of -0.5, -0.4 … 0.5: nextInt(11) gives 0–10, which is divided by 10
            // and shifted down by 0.5.
            paint.setTextSkewX(mRandom.nextInt(11) / 10f - 0.5f);
            // Each character moves 20–44 px right of the previous one, so four characters end at
            // x=176 at most, inside the 200 px width.
            left += PADDING_LEFT + mRandom.nextInt(RANGE_LEFT);
            // The baseline falls between 48 and 62: 55, plus 0–14, minus 7 (15/2 in integer
            // division).
            int top = PADDING_TOP + mRandom.nextInt(RANGE_TOP) - RANGE_TOP / 2;
            canvas.drawText(String.valueOf(code.charAt(i)), left, top, paint);
        }
        // 干扰线
        paint.setStrokeWidth(2);
        for (int i = 0; i < LINE_NUMBER; i++) {
            paint.setColor(randomColor());
            // Each line joins two random points anywhere in the bitmap and is drawn over the text.
            canvas.drawLine(mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT),
                    mRandom.nextInt(WIDTH), mRandom.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    /**
     * 最近一次 getBitmap() 画出的验证码
     */
    public String getCode() {
        return code;
    }

    private String createCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(CHARS[mRandom.nextInt(CHARS.length)]);
        }
        return sb.toString();
    }

    private int randomColor() {
        // Each channel stays below 180, so text and lines are darker than the 238 gray background.
        return Color.rgb(mRandom.nextInt(180), mRandom.nextInt(180), mRandom.nextInt(180));
    }
}
