/*
 * Mutable pair of a name and an int position; position stays 0 until set, so an unset item reads
 * the same as one set to 0.
 */
package com.gx.gxonline.entity.bean;

/**
 * 申请材料：名称和序号
 */
public class MaterialModel {

    private String name;
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
