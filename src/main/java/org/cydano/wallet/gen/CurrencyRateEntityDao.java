/*
 * Maps CurrencyRateEntity objects to a two-column table keyed by the currency name itself.
 * CURRENCY_NAME is a TEXT primary key and CURRENCY_RATE a non-null REAL. The key is a String set
 * by the caller, not a generated rowid. Inserting never changes it, and two entities with the same
 * name address the same row.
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

import org.cydano.wallet.entity.rsponse.CurrencyRateEntity;

/**
 * DAO for table "CURRENCY_RATE_ENTITY", written by hand in greenDAO 3.3.0's generated form.
 */
public class CurrencyRateEntityDao extends AbstractDao<CurrencyRateEntity, String> {

    public static final String TABLENAME = "CURRENCY_RATE_ENTITY";

    public static class Properties {
        /**
         * pk is true on ordinal 0, so the name is the key that readKey, getKey and hasKey all work
         * with.
         */
        public final static Property CurrencyName = new Property(0, String.class, "currencyName", true, "CURRENCY_NAME");
        public final static Property CurrencyRate = new Property(1, double.class, "currencyRate", false, "CURRENCY_RATE");
    }

    public CurrencyRateEntityDao(DaoConfig config) {
        super(config);
    }

    public CurrencyRateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // TEXT PRIMARY KEY NOT NULL: a second insert with an existing name fails, and a row
        // without a name is refused.
        db.execSQL("CREATE TABLE " + constraint + "\"CURRENCY_RATE_ENTITY\" (" + //
                "\"CURRENCY_NAME\" TEXT PRIMARY KEY NOT NULL ," + // 0: currencyName
                "\"CURRENCY_RATE\" REAL NOT NULL );"); // 1: currencyRate
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CURRENCY_RATE_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrencyRateEntity entity) {
        stmt.clearBindings();
        String currencyName = entity.getCurrencyName();
        // A null name leaves slot 1 NULL, which the NOT NULL key rejects on insert.
        if (currencyName != null) {
            stmt.bindString(1, currencyName);
        }
        // Bound with no null check, since getCurrencyRate returns a primitive double.
        stmt.bindDouble(2, entity.getCurrencyRate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrencyRateEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column; with offset 0, the name is
        // column 0 and the rate column 1.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CurrencyRateEntity readEntity(Cursor cursor, int offset) {
        return new CurrencyRateEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.getDouble(offset + 1)
        );
    }

    @Override
    public void readEntity(Cursor cursor, CurrencyRateEntity entity, int offset) {
        entity.setCurrencyName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCurrencyRate(cursor.getDouble(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(CurrencyRateEntity entity, long rowId) {
        // rowId goes unused: the key is the name already on the entity, so nothing is written
        // back.
        return entity.getCurrencyName();
    }

    @Override
    public String getKey(CurrencyRateEntity entity) {
        return entity != null ? entity.getCurrencyName() : null;
    }

    @Override
    public boolean hasKey(CurrencyRateEntity entity) {
        return entity.getCurrencyName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
