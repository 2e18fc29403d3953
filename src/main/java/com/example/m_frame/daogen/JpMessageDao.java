/*
 * Maps JpMessage objects to rows of the JP_MESSAGE table for greenDAO. Properties and createTable
 * fix thirteen columns in one order: the _id key, then twelve TEXT columns. bindValues writes an
 * entity into a statement in that order, and readEntity reads it back by the same indexes. After
 * an insert, updateKeyAfterInsert stores the new row id on the entity so later updates and deletes
 * can find it. Properties, createTable, values and readEntity must keep the same column order;
 * changing one alone would shift every field.
 */
package com.example.m_frame.daogen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.m_frame.entity.dao.JpMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "JP_MESSAGE".
*/
public class JpMessageDao extends AbstractDao<JpMessage, Long> {

    public static final String TABLENAME = "JP_MESSAGE";

    /**
     * Properties of entity JpMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position and the fourth marks the primary key; each
         * property's bind position is its position plus one, so Id binds at 1 and Unid at 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Unid = new Property(1, String.class, "unid", false, "UNID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Msg = new Property(3, String.class, "msg", false, "MSG");
        public final static Property Punid = new Property(4, String.class, "punid", false, "PUNID");
        public final static Property Infounid = new Property(5, String.class, "infounid", false, "INFOUNID");
        public final static Property Sync = new Property(6, String.class, "sync", false, "SYNC");
        public final static Property Isread = new Property(7, String.class, "isread", false, "ISREAD");
        public final static Property Userunid = new Property(8, String.class, "userunid", false, "USERUNID");
        public final static Property Username = new Property(9, String.class, "username", false, "USERNAME");
        public final static Property Create_time = new Property(10, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Sync_time = new Property(11, String.class, "sync_time", false, "SYNC_TIME");
        public final static Property Read_time = new Property(12, String.class, "read_time", false, "READ_TIME");
    };


    public JpMessageDao(DaoConfig config) {
        super(config);
    }
    
    public JpMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing when the
        // table is present; with false an existing table makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"JP_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UNID\" TEXT," + // 1: unid
                "\"TYPE\" TEXT," + // 2: type
                "\"MSG\" TEXT," + // 3: msg
                "\"PUNID\" TEXT," + // 4: punid
                "\"INFOUNID\" TEXT," + // 5: infounid
                "\"SYNC\" TEXT," + // 6: sync
                "\"ISREAD\" TEXT," + // 7: isread
                "\"USERUNID\" TEXT," + // 8: userunid
                "\"USERNAME\" TEXT," + // 9: username
                "\"CREATE_TIME\" TEXT," + // 10: create_time
                "\"SYNC_TIME\" TEXT," + // 11: sync_time
                "\"READ_TIME\" TEXT);"); // 12: read_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"JP_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, JpMessage entity) {
        // greenDAO reuses compiled statements. Null fields below are skipped rather than bound, so
        // without this reset they would keep the previous entity's values.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite's AUTOINCREMENT assigns the key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // Array index i goes to parameter i + 2 because parameter 1 is the id: unid at
                // index 0 binds to 2, and read_time at index 11 binds to 13.
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, JpMessage entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type;
        // the two must stay in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    /** Column values 1..12 in table order. */
    private static String[] values(JpMessage entity) {
        // Holds exactly twelve entries, one per TEXT column in table order; a new column needs its
        // getter added here at the matching position.
        return new String[]{entity.getUnid(), entity.getType(), entity.getMsg(), entity.getPunid(),
                entity.getInfounid(), entity.getSync(), entity.getIsread(), entity.getUserunid(),
                entity.getUsername(), entity.getCreate_time(), entity.getSync_time(), entity.getRead_time()};
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and returns null for a NULL _id instead of reading
        // it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public JpMessage readEntity(Cursor cursor, int offset) {
        JpMessage entity = new JpMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, JpMessage entity, int offset) {
        // offset is the cursor column holding this entity's _id, and each field sits at offset
        // plus its property position. With offset 0, UNID is column 1 and READ_TIME is column 12.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnid(string(cursor, offset + 1));
        entity.setType(string(cursor, offset + 2));
        entity.setMsg(string(cursor, offset + 3));
        entity.setPunid(string(cursor, offset + 4));
        entity.setInfounid(string(cursor, offset + 5));
        entity.setSync(string(cursor, offset + 6));
        entity.setIsread(string(cursor, offset + 7));
        entity.setUserunid(string(cursor, offset + 8));
        entity.setUsername(string(cursor, offset + 9));
        entity.setCreate_time(string(cursor, offset + 10));
        entity.setSync_time(string(cursor, offset + 11));
        entity.setRead_time(string(cursor, offset + 12));
     }

    private static String string(Cursor cursor, int index) {
        // Checks for NULL first, so an empty column always comes back as null.
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
    
    @Override
    protected final Long updateKeyAfterInsert(JpMessage entity, long rowId) {
        // rowId is SQLite's id for the inserted row; because _id is INTEGER PRIMARY KEY it equals
        // the key, and copying it onto the entity lets later updates find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(JpMessage entity) {
        // Accepts a null entity and returns null, whereas hasKey needs a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(JpMessage entity) {
        // The entity must not be null; a null id means it has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO write into existing JpMessage instances, for example to
        // set the id after an insert.
        return true;
    }
    
}
