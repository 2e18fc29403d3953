/*
 * Reads and writes JpMessage rows through the inherited greenDAO session. Lookups filter by info
 * id and type, by unid, by user with one type excluded, or by type alone; the last two sort newest
 * first by create time. Each lookup returns null instead of an empty list when nothing matches.
 * getJpMessageBySize counts a user's rows whose Isread is the string "0", saveNote inserts or
 * replaces by key, and deleteByUnid removes matching rows with a single delete query.
 */
package com.example.m_frame.manager.dao;

import android.content.Context;

import com.example.m_frame.daogen.JpMessageDao;
import com.example.m_frame.entity.dao.BaseDao;
import com.example.m_frame.entity.dao.JpMessage;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class JpMessageManager extends BaseDao<JpMessage> {
    public JpMessageManager(Context context){
        super(context);
    }

    public List<JpMessage> getJpMessageByName(String infounid,String type){
        QueryBuilder<JpMessage> builder = daoSession.getJpMessageDao().queryBuilder();
        // The two conditions passed to where are combined with AND, so a row must match both the
        // infounid and the type.
        builder.where(JpMessageDao.Properties.Infounid.eq(infounid),JpMessageDao.Properties.Type.eq(type));
        int size = builder.list().size();
        return size>0?builder.list():null;
    }

    public List<JpMessage> getJpMessageByUnid(String unid){
        QueryBuilder<JpMessage> builder = daoSession.getJpMessageDao().queryBuilder();
        builder.where(JpMessageDao.Properties.Unid.eq(unid));
        int size = builder.list().size();
        return size>0?builder.list():null;
    }

    public List<JpMessage> getJpMessageExceptType(String usereunid,String type){
        QueryBuilder<JpMessage> builder = daoSession.getJpMessageDao().queryBuilder();
        builder.where(JpMessageDao.Properties.Userunid.eq(usereunid),JpMessageDao.Properties.Type.notEq(type));
        builder.orderDesc(JpMessageDao.Properties.Create_time);
        int size = builder.list().size();
        return size>0?builder.list():null;
    }

    public List<JpMessage> getJpMessageByTypeEq(String type){
        QueryBuilder<JpMessage> builder = daoSession.getJpMessageDao().queryBuilder();
        builder.where(JpMessageDao.Properties.Type.eq(type));
        builder.orderDesc(JpMessageDao.Properties.Create_time);
        int size = builder.list().size();
        return size>0?builder.list():null;
    }


    public int getJpMessageBySize(String userunid){
        // A null or empty user id skips the query and reports a count of zero.
        if(userunid!=null&&!userunid.equals("")){
            QueryBuilder<JpMessage> builder = daoSession.getJpMessageDao().queryBuilder();
            builder.where(JpMessageDao.Properties.Userunid.eq(userunid),JpMessageDao.Properties.Isread.eq("0"));
            builder.orderDesc(JpMessageDao.Properties.Create_time);
            int size = builder.list().size();
            return size;
        }else{
            return 0;
        }

    }

    public long saveNote(JpMessage note){
        return daoSession.getJpMessageDao().insertOrReplace(note);
    }

    public void deleteByUnid(String unid){
        DeleteQuery<JpMessage> bd = daoSession.getJpMessageDao()
                .queryBuilder()
                .where(JpMessageDao.Properties.Unid.eq(unid))
                .buildDelete();
        // Runs the delete in the database without detaching matching entities from the session's
        // identity scope.
        bd.executeDeleteWithoutDetachingEntities();
    }

}
