/*
 * Serializable holder for an integer image id, a text label and a selection flag, each read and
 * written through a plain getter and setter with no checks.
 */
package com.gx.gxonline.photo.bean;

import java.io.Serializable;

//记录图片ID和名称的类
public class GallBeab implements Serializable {
    int imgid;
    String txt;
    boolean isSelect;

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
