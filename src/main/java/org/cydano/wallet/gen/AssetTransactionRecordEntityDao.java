/*
 * Maps AssetTransactionRecordEntity objects to a four-column table: an autoincrement _id, two
 * nullable TEXT columns, and a TOKEN_ID integer that is NOT NULL. Properties, createTable,
 * bindValues and both readEntity methods share that column order. Because tokenId is a primitive
 * long, it is bound and read with no null check. The other three fields keep SQL NULL as Java
 * null.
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

import org.cydano.wallet.entity.AssetTransactionRecordEntity;

/**
 * DAO for table "ASSET_TRANSACTION_RECORD_ENTITY", written by hand in greenDAO 3.3.0's generated form.
 */
public class AssetTransactionRecordEntityDao extends AbstractDao<AssetTransactionRecordEntity, Long> {

    public static final String TABLENAME = "ASSET_TRANSACTION_RECORD_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hash = new Property(1, String.class, "hash", false, "HASH");
        public final static Property WalletAddress = new Property(2, String.class, "walletAddress", false, "WALLET_ADDRESS");
        /**
         * The primitive long.class matches the NOT NULL TOKEN_ID column, which is why this field
         * has no null handling below.
         */
        public final static Property TokenId = new Property(3, long.class, "tokenId", false, "TOKEN_ID");
    }

    public AssetTransactionRecordEntityDao(DaoConfig config) {
        super(config);
    }

    public AssetTransactionRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS and leaves an existing table alone; false makes SQLite fail on
        // an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ASSET_TRANSACTION_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HASH\" TEXT," + // 1: hash
                "\"WALLET_ADDRESS\" TEXT," + // 2: walletAddress
                "\"TOKEN_ID\" INTEGER NOT NULL );"); // 3: tokenId
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ASSET_TRANSACTION_RECORD_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AssetTransactionRecordEntity entity) {
        // The statement is reused across entities, and null fields below skip their bind. Clearing
        // first leaves those slots NULL instead of holding the previous entity's values.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so AUTOINCREMENT assigns the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(2, hash);
        }
        String walletAddress = entity.getWalletAddress();
        if (walletAddress != null) {
            stmt.bindString(3, walletAddress);
        }
        // Bound every time: whatever getTokenId returns, 0 included, is stored, never NULL.
        stmt.bindLong(4, entity.getTokenId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AssetTransactionRecordEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column; with offset 0, _id is column 0
        // and TOKEN_ID column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AssetTransactionRecordEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns offset to offset+3, passed in column order. A NULL id,
        // hash or address stays null.
        return new AssetTransactionRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getLong(offset + 3)
        );
    }

    @Override
    public void readEntity(Cursor cursor, AssetTransactionRecordEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWalletAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Read directly: the schema rejects NULL in TOKEN_ID, so getLong always has a stored
        // value.
        entity.setTokenId(cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(AssetTransactionRecordEntity entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so later updates and deletes of this
        // object reach the new row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AssetTransactionRecordEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AssetTransactionRecordEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
