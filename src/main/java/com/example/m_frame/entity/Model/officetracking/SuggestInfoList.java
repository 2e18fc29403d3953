/*
 * Wraps SuggestInfo entries under one data property; the getter returns the stored list itself,
 * not a copy.
 */
package com.example.m_frame.entity.Model.officetracking;

import java.io.Serializable;
import java.util.List;

public class SuggestInfoList implements Serializable {

    private List<SuggestInfo> data;

    public List<SuggestInfo> getData() {
        return data;
    }

    public void setData(List<SuggestInfo> data) {
        this.data = data;
    }
}
