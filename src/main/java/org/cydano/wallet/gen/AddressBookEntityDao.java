/*
 * Maps AddressBookEntity objects to a six-column table: an autoincrement integer _id followed by
 * five nullable TEXT columns. Properties, createTable, bindValues and both readEntity methods
 * follow the same column order. A bind slot is the property ordinal plus one, and a cursor column
 * is offset plus the ordinal, so moving a column means changing every one of them together. The
 * base DAO calls bindValues on writes, readEntity on query rows and updateKeyAfterInsert after an
 * insert.
 */
package org.cydano.wallet.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import org.cydano.wallet.entity.AddressBookEntity;

/**
 * DAO for table "ADDRESS_BOOK_ENTITY", written by hand in greenDAO 3.3.0's generated form.
 */
public class AddressBookEntityDao extends AbstractDao<AddressBookEntity, Long> {

    public static final String TABLENAME = "ADDRESS_BOOK_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        public final static Property AddTime = new Property(4, String.class, "addTime", false, "ADD_TIME");
        public final static Property UpdateTime = new Property(5, String.class, "updateTime", false, "UPDATE_TIME");
    }

    public AddressBookEntityDao(DaoConfig config) {
        super(config);
    }

    public AddressBookEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and leaves an
        // existing table alone. With false, SQLite raises an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id carries a constraint; names, addresses, remarks and both times are plain TEXT
        // and may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"ADDRESS_BOOK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ADDRESS\" TEXT," + // 2: address
                "\"REMARK\" TEXT," + // 3: remark
                "\"ADD_TIME\" TEXT," + // 4: addTime
                "\"UPDATE_TIME\" TEXT);"); // 5: updateTime
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ADDRESS_BOOK_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AddressBookEntity entity) {
        // The statement is reused across entities, and a null field below skips its bind. Clearing
        // first leaves that slot NULL. Without it, a null remark would repeat the previous
        // entity's remark.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so on insert SQLite's AUTOINCREMENT picks the next rowid.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(5, addTime);
        }
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(6, updateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AddressBookEntity entity) {
        // Wraps the Android statement and delegates, so the binding rules live in one method.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column. At offset 0, _id is column 0;
        // at offset 6, it is column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AddressBookEntity readEntity(Cursor cursor, int offset) {
        // isNull is checked before every read because getLong on a NULL column gives 0. This keeps
        // a NULL id as null rather than 0, and NULL text as null.
        return new AddressBookEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)
        );
    }

    @Override
    public void readEntity(Cursor cursor, AddressBookEntity entity, int offset) {
        // Refills an existing instance in place, in the same column order as the constructor
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(AddressBookEntity entity, long rowId) {
        // Writes the rowid SQLite assigned back into the entity, so later updates or deletes of
        // the same object address the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AddressBookEntity entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AddressBookEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
