/*
 * Holds a width and a height in pixels, both set once by the constructor.
 */
package com.gx.gxonline.photo.bean;

public class PixelBean {
    public int wight;// 屏幕宽度（像素）
    public int height;// 屏幕高度（像素）

    public PixelBean(int wight, int height) {
        this.wight = wight;
        this.height = height;
    }
}
