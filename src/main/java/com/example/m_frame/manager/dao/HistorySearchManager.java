/*
 * Manages HistorySearch rows through the greenDAO session inherited from BaseDao. It loads a
 * record by key, reads a record's key, finds records whose search name equals a given string,
 * collects their ids, and deletes by one key or by a list of keys. Name lookups return null rather
 * than an empty list when nothing matches, and getIdByName passes that null on.
 */
package com.example.m_frame.manager.dao;

import android.content.Context;

import com.example.m_frame.daogen.HistorySearchDao;
import com.example.m_frame.entity.dao.BaseDao;
import com.example.m_frame.entity.dao.HistorySearch;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HistorySearchManager extends BaseDao<HistorySearch> {
    public HistorySearchManager(Context context) {
        super(context);
    }

    /*******************************************
     * 方法名称： loadById
     * 方法描述： 根据主键返回查询的结果
     *******************************************
     */
    private HistorySearch loadById(long id) {
        return daoSession.getHistorySearchDao().load(id);
    }

    /*******************************************
     * 方法名称： getID
     * 方法描述： 根据实体返回主键
     *******************************************
     */
    private long getID(HistorySearch student) {
        return daoSession.getHistorySearchDao().getKey(student);
    }

    /*******************************************
     * 方法名称： getStudentByName
     * 方法描述： 返回实体的List集合
     *******************************************
     */
    private List<HistorySearch> getStudentByName(String key) {
        QueryBuilder<HistorySearch> builder = daoSession.getHistorySearchDao().queryBuilder();
        builder.where(HistorySearchDao.Properties.Search_name.eq(key));
        // The query runs once here only to count matches, then runs again below to return them. An
        // empty result becomes null, so callers must check for null rather than for an empty list.
        int size = builder.list().size();
        return size > 0 ? builder.list() : null;
    }

    //获取id通过名字
    private List<Long> getIdByName(String key) {
        List<HistorySearch> students = getStudentByName(key);
        List<Long> ids = new ArrayList<>();
        // A null list from the name query counts as size zero, so a name with no match yields a
        // null id list rather than an empty one.
        int size = students == null ? 0 : students.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                ids.add(students.get(i).getId());
            }
        } else {
            ids = null;
        }

        return ids;
    }

    /*******************************************
     * 方法名称： deleteById
     * 方法描述： 根据主键删除对象
     *******************************************
     */
    private void deleteById(long id) {
        daoSession.getHistorySearchDao().deleteByKey(id);
    }

    /*******************************************
     * 方法名称： deleteByIds
     * 方法描述： 根据主键删除多个对象
     *******************************************
     */
    private void deleteByIds(List<Long> ids) {
        daoSession.getHistorySearchDao().deleteByKeyInTx(ids);
    }

}
