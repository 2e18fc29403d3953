/*
 * Holds NotInInfo entries in an ArrayList-typed field, so the setter takes only ArrayList; the
 * list stays null until set.
 */
package com.example.m_frame.entity.Model.onlinedata;

import java.io.Serializable;
import java.util.ArrayList;

public class NotInData implements Serializable{
    ArrayList<NotInInfo> list;

    public ArrayList<NotInInfo> getList() {
        return list;
    }

    public void setList(ArrayList<NotInInfo> list) {
        this.list = list;
    }
}
