/*
 * Per-database greenDAO session that owns one DAO for each stored entity type, search history and
 * push messages. Its constructor takes the shared configs, copies each one, gives the copy an
 * identity scope of the requested type, and builds the DAO from that copy. It then registers each
 * DAO under its entity class, so the generic session methods can route an entity to the right DAO.
 * clear() empties only the cached entity instances and leaves stored rows untouched.
 */
package com.example.m_frame.daogen;

import com.example.m_frame.entity.dao.HistorySearch;
import com.example.m_frame.entity.dao.JpMessage;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig historySearchDaoConfig;
    private final DaoConfig jpMessageDaoConfig;

    private final HistorySearchDao historySearchDao;
    private final JpMessageDao jpMessageDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope is private to it. Other sessions
        // built from the same map keep separate caches.
        historySearchDaoConfig = daoConfigMap.get(HistorySearchDao.class).clone();
        historySearchDaoConfig.initIdentityScope(type);

        jpMessageDaoConfig = daoConfigMap.get(JpMessageDao.class).clone();
        jpMessageDaoConfig.initIdentityScope(type);

        historySearchDao = new HistorySearchDao(historySearchDaoConfig, this);
        jpMessageDao = new JpMessageDao(jpMessageDaoConfig, this);

        // Registration maps the entity class to its DAO. Without it, the session's generic insert
        // and load calls for that class would find no DAO.
        registerDao(HistorySearch.class, historySearchDao);
        registerDao(JpMessage.class, jpMessageDao);
    }
    
    /**
     * Dropping the identity scopes forces later loads to build fresh objects from the database
     * instead of returning cached instances.
     */
    public void clear() {
        historySearchDaoConfig.clearIdentityScope();
        jpMessageDaoConfig.clearIdentityScope();
    }

    public HistorySearchDao getHistorySearchDao() {
        return historySearchDao;
    }

    public JpMessageDao getJpMessageDao() {
        return jpMessageDao;
    }

}
