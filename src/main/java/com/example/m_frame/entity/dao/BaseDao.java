/*
 * Wraps one shared greenDAO session for generic insert, update, delete and load on any entity type
 * T. Every instance gets the same static session when it is constructed, so all DAOs share one
 * database connection and entity cache. The write methods catch and log every exception.
 * insertObject reports failure as false, while update and delete fail silently for callers.
 * QueryAll has no catch, so its errors reach the caller.
 */
package com.example.m_frame.entity.dao;

import android.content.Context;
import android.util.Log;

import com.example.m_frame.daogen.DaoMaster;
import com.example.m_frame.daogen.DaoSession;

import java.util.List;

/**
 * greenDAO 通用增删改查基类，所有管理类共用一个 DaoSession
 */
public class BaseDao<T> {
    private static final String TAG = "BaseDao";
    /** 数据库文件名 */
    private static final String DB_NAME = "gxonline.db";

    /**
     * Shared by all BaseDao instances and guarded by the class lock in getSession, together with
     * sharedContext.
     */
    private static DaoSession sharedSession;
    private static Context sharedContext;

    protected DaoSession daoSession;

    public BaseDao(Context context) {
        daoSession = getSession(context);
    }

    /**
     * Synchronized so two threads creating DAOs at once cannot open the database twice. The
     * application context is stored rather than the caller's context, so no Activity is kept in a
     * static field. DevOpenHelper drops and recreates all tables when the schema version rises, so
     * stored rows do not survive an upgrade.
     */
    private static synchronized DaoSession getSession(Context context) {
        Context appContext = context.getApplicationContext();
        // 同一个应用只建一次库；应用换了（重新启动）就重新打开
        if (sharedSession == null || sharedContext != appContext) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(appContext, DB_NAME);
            sharedSession = new DaoMaster(helper.getWritableDb()).newSession();
            sharedContext = appContext;
        }
        return sharedSession;
    }

    /**
     * 插入一条记录
     */
    public boolean insertObject(T object) {
        try {
            // Any failure, including a constraint violation, is caught below and turned into a
            // false return.
            daoSession.insert(object);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "insert failed", e);
            return false;
        }
    }

    /**
     * 按主键更新一条记录
     */
    public void updateObject(T object) {
        // Null returns early without touching the session; insertObject and deleteObject have no
        // such check.
        if (object == null) {
            return;
        }
        try {
            daoSession.update(object);
        } catch (Exception e) {
            Log.e(TAG, "update failed", e);
        }
    }

    /**
     * 删除一条记录
     */
    public void deleteObject(T object) {
        try {
            daoSession.delete(object);
        } catch (Exception e) {
            Log.e(TAG, "delete failed", e);
        }
    }

    /**
     * 删除该表的全部记录
     */
    public void deleteAll(Class<T> clss) {
        try {
            daoSession.deleteAll(clss);
        } catch (Exception e) {
            Log.e(TAG, "deleteAll failed", e);
        }
    }

    /**
     * 查询该表的全部记录
     */
    public List<T> QueryAll(Class<T> clss) {
        // No try/catch, unlike the write methods, so a database error propagates to the caller.
        return daoSession.loadAll(clss);
    }
}
