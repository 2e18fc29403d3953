/*
 * greenDAO mapping between the HistorySearch entity and the HISTORY_SEARCH table, with five
 * columns in a fixed order. The static methods create and drop the table. The Properties indices,
 * the bind positions, the cursor offsets and the entity constructor arguments all follow that same
 * column order, so the four places must change together. Inserts bind the fields, read the
 * generated row id back into the entity, and reads rebuild entities from a cursor starting at a
 * given offset.
 */
package com.example.m_frame.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.m_frame.entity.dao.HistorySearch;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HISTORY_SEARCH".
*/
public class HistorySearchDao extends AbstractDao<HistorySearch, Long> {

    public static final String TABLENAME = "HISTORY_SEARCH";

    /**
     * Properties of entity HistorySearch.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The id field maps to the column "_id", which is the primary key. Each Property's first
         * argument is its column index, from 0 to 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Search_name = new Property(1, String.class, "search_name", false, "SEARCH_NAME");
        /**
         * Frequency is a primitive int, so it can never be null, which is why its column is
         * declared NOT NULL.
         */
        public final static Property Frequency = new Property(2, int.class, "frequency", false, "FREQUENCY");
        public final static Property Other = new Property(3, String.class, "other", false, "OTHER");
        public final static Property Other1 = new Property(4, String.class, "other1", false, "OTHER1");
    };


    public HistorySearchDao(DaoConfig config) {
        super(config);
    }
    
    public HistorySearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, creating a table that already exists is skipped instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_SEARCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SEARCH_NAME\" TEXT," + // 1: search_name
                "\"FREQUENCY\" INTEGER NOT NULL ," + // 2: frequency
                "\"OTHER\" TEXT," + // 3: other
                "\"OTHER1\" TEXT);"); // 4: other1
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistorySearch entity) {
        // Clearing first matters because the statement is reused. A null field skips its bind, so
        // that parameter stays NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        // With a null id nothing is bound to position 1. Because the column is an INTEGER PRIMARY
        // KEY, SQLite then assigns a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String search_name = entity.getSearch_name();
        if (search_name != null) {
            stmt.bindString(2, search_name);
        }
        // Frequency is bound unconditionally, since a primitive always has a value.
        stmt.bindLong(3, entity.getFrequency());
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(4, other);
        }
 
        String other1 = entity.getOther1();
        if (other1 != null) {
            stmt.bindString(5, other1);
        }
    }

    /**
     * Same binding as the DatabaseStatement variant above, applied to Android's SQLiteStatement.
     * Both must stay in step with each other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HistorySearch entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String search_name = entity.getSearch_name();
        if (search_name != null) {
            stmt.bindString(2, search_name);
        }
        stmt.bindLong(3, entity.getFrequency());
 
        String other = entity.getOther();
        if (other != null) {
            stmt.bindString(4, other);
        }
 
        String other1 = entity.getOther1();
        if (other1 != null) {
            stmt.bindString(5, other1);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a row where this entity's columns do not start at
        // column 0. For example, with offset 3 the id is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HistorySearch readEntity(Cursor cursor, int offset) {
        // Constructor arguments are read at offset+0 through offset+4 in column order. Nullable
        // columns are checked with isNull so that a NULL comes back as null.
        HistorySearch entity = new HistorySearch( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // search_name
            cursor.getInt(offset + 2), // frequency
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // other
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // other1
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HistorySearch entity, int offset) {
        // Refreshes an existing instance in place rather than creating a new one, so holders of
        // that object see the reloaded values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearch_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFrequency(cursor.getInt(offset + 2));
        entity.setOther(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOther1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(HistorySearch entity, long rowId) {
        // After an insert the database row id is copied into the entity. For example, inserting
        // with a null id that SQLite numbers 7 leaves entity.getId() equal to 7.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HistorySearch entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistorySearch entity) {
        // An entity whose id is still null is treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh on this entity type.
        return true;
    }
    
}
