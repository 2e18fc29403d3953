/*
 * Describes one menu entry by a name, an int image and an int position, all settable; image and
 * position default to 0.
 */
package com.example.m_frame.entity.Model.mine;

/**
 * “我的”页面的一个菜单项。
 */
public class MineInfo {
    private String name;
    private int image;
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
