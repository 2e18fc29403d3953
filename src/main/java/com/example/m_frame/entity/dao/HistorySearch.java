/*
 * Defines the greenDAO table for search history. Each row keeps a search term, a use count and two
 * spare text columns. greenDAO builds the schema and DAO from the annotations, and both
 * constructors let rows be built either with every column or empty and then filled through
 * setters.
 */
package com.example.m_frame.entity.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 搜索历史
 */
@Entity
public class HistorySearch {

    /**
     * Leave this null when inserting so SQLite assigns the next key; after the insert, greenDAO
     * writes the new key back into this field.
     */
    @Id(autoincrement = true)
    private Long id;

    private String search_name;
    /**
     * Primitive int, so the column cannot hold null and a new object starts at 0.
     */
    private int frequency;
    private String other;
    private String other1;

    public HistorySearch(Long id, String search_name, int frequency, String other, String other1) {
        this.id = id;
        this.search_name = search_name;
        this.frequency = frequency;
        this.other = other;
        this.other1 = other1;
    }

    public HistorySearch() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getOther1() {
        return other1;
    }

    public void setOther1(String other1) {
        this.other1 = other1;
    }
}
