/*
 * Plain holder pairing a boolean value with an int type code; the fields are public and the
 * accessors read and write them directly.
 */
package com.example.m_frame.entity;

public class BoolUserData {
    public boolean boolData;
    public int dataType;

    public boolean isBoolData() {
        return boolData;
    }

    public void setBoolData(boolean boolData) {
        this.boolData = boolData;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
