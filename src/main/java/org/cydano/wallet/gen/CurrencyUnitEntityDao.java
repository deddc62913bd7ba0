/*
 * Maps CurrencyUnitEntity objects to a four-column table: an autoincrement _id, nullable TEXT name
 * and symbol, and a non-null REAL rate. The key is a generated rowid with no unique constraint on
 * the name, so the same currency name may appear on several rows. Properties, createTable,
 * bindValues and both readEntity methods share the column order. A bind slot is the ordinal plus
 * one, and a cursor column is offset plus the ordinal.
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

import org.cydano.wallet.entity.CurrencyUnitEntity;

/**
 * DAO for table "CURRENCY_UNIT_ENTITY", written by hand in greenDAO 3.3.0's generated form.
 */
public class CurrencyUnitEntityDao extends AbstractDao<CurrencyUnitEntity, Long> {

    public static final String TABLENAME = "CURRENCY_UNIT_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CurrencyName = new Property(1, String.class, "currencyName", false, "CURRENCY_NAME");
        public final static Property CurrencySymbol = new Property(2, String.class, "currencySymbol", false, "CURRENCY_SYMBOL");
        /**
         * The primitive double matches the NOT NULL REAL column, so this field needs no null
         * handling when bound or read.
         */
        public final static Property CurrencyRate = new Property(3, double.class, "currencyRate", false, "CURRENCY_RATE");
    }

    public CurrencyUnitEntityDao(DaoConfig config) {
        super(config);
    }

    public CurrencyUnitEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS and keeps an existing table; false makes SQLite fail if the
        // table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENCY_UNIT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CURRENCY_NAME\" TEXT," + // 1: currencyName
                "\"CURRENCY_SYMBOL\" TEXT," + // 2: currencySymbol
                "\"CURRENCY_RATE\" REAL NOT NULL );"); // 3: currencyRate
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENCY_UNIT_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrencyUnitEntity entity) {
        // The statement is reused, and null fields below skip their bind. Clearing first leaves
        // those slots NULL rather than holding the last entity's name or symbol.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so AUTOINCREMENT assigns the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String currencyName = entity.getCurrencyName();
        if (currencyName != null) {
            stmt.bindString(2, currencyName);
        }
        String currencySymbol = entity.getCurrencySymbol();
        if (currencySymbol != null) {
            stmt.bindString(3, currencySymbol);
        }
        // Bound on every call, since getCurrencyRate returns a primitive; an unset rate is stored
        // as whatever it returns, never NULL.
        stmt.bindDouble(4, entity.getCurrencyRate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrencyUnitEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column; with offset 0, _id is column 0
        // and the rate column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CurrencyUnitEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: id, name, symbol, rate. Only the first three can come
        // back null.
        return new CurrencyUnitEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getDouble(offset + 3)
        );
    }

    @Override
    public void readEntity(Cursor cursor, CurrencyUnitEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCurrencyName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCurrencySymbol(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Read with no isNull check, because the schema forbids NULL in CURRENCY_RATE.
        entity.setCurrencyRate(cursor.getDouble(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(CurrencyUnitEntity entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so later updates and deletes of this
        // object reach the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CurrencyUnitEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CurrencyUnitEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
