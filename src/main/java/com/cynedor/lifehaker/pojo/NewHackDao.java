/*
 * greenDAO data-access object that maps NewHack to the NiceHackss SQLite table. Properties lists
 * the five columns by ordinal, and that order is shared by createTable, the 1-based statement
 * bindings and the 0-based cursor reads, so all of them must change together. Writes go through
 * bindValues, reads go through readEntity, and after an insert updateKeyAfterInsert copies the row
 * id back into the entity.
 */
package com.cynedor.lifehaker.pojo;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class NewHackDao extends AbstractDao<NewHack, Long> {

    /**
     * createTable and dropTable repeat this name as a literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "NiceHackss";

    public static class Properties {
        /**
         * The first argument is the column's ordinal, which is its position in cursor reads; only
         * Id is the primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Category = new Property(1, String.class, "category", false, "category");
        public final static Property Hack = new Property(2, String.class, "hack", false, "hack");
        public final static Property Loved = new Property(3, boolean.class, "loved", false, "loved");
        public final static Property FromServer = new Property(4, boolean.class, "fromServer", false, "fromServer");
    }


    public NewHackDao(DaoConfig config) {
        super(config);
    }

    public NewHackDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NiceHackss\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"category\" TEXT," + // 1: category
                "\"hack\" TEXT," + // 2: hack
                "\"loved\" INTEGER NOT NULL ," + // 3: loved
                "\"fromServer\" INTEGER NOT NULL );"); // 4: fromServer
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NiceHackss\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewHack entity) {
        // Clearing first matters because the statement is reused. A null id, category or hack is
        // then left unbound and goes in as SQL NULL, and a null id lets AUTOINCREMENT choose the
        // key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(2, category);
        }
 
        String hack = entity.getHack();
        if (hack != null) {
            stmt.bindString(3, hack);
        }
        // Both flags are always bound, as 1 or 0, to match their NOT NULL columns.
        stmt.bindLong(4, entity.getLoved() ? 1L: 0L);
        stmt.bindLong(5, entity.getFromServer() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewHack entity) {
        // Same mapping as above for the platform SQLiteStatement; bind indexes are 1-based, so
        // property ordinal n binds at index n+1.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String category = entity.getCategory();
        if (category != null) {
            stmt.bindString(2, category);
        }
 
        String hack = entity.getHack();
        if (hack != null) {
            stmt.bindString(3, hack);
        }
        stmt.bindLong(4, entity.getLoved() ? 1L: 0L);
        stmt.bindLong(5, entity.getFromServer() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key sits at offset+0;
        // a NULL _id yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NewHack readEntity(Cursor cursor, int offset) {
        // Builds a new entity; each flag is true for any nonzero stored value, so 1 becomes true
        // and 0 becomes false.
        NewHack entity = new NewHack( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // category
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // hack
            cursor.getShort(offset + 3) != 0, // loved
            cursor.getShort(offset + 4) != 0 // fromServer
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewHack entity, int offset) {
        // Fills an existing instance in place, using the same column mapping as the readEntity
        // overload that constructs a new entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHack(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoved(cursor.getShort(offset + 3) != 0);
        entity.setFromServer(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NewHack entity, long rowId) {
        // Writes the SQLite row id into the entity so that later updates and deletes can find the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NewHack entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(NewHack entity) {
        // Expects a non-null entity; false means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update() to be used for this entity type.
        return true;
    }
    
}
