/*
 * Persists PendingRecordEntity rows of eleven columns through greenDAO's AbstractDao. Writes go
 * through bindValues, reads go through readEntity and readKey, and updateKeyAfterInsert copies the
 * generated id back. Nullable and non-nullable columns are interleaved here. The String fields
 * hash, addTime, instanceName, walletAddress and tokenName may be NULL, while createTime, status,
 * transactionType, instanceId and tokenId are primitives kept in NOT NULL INTEGER columns. Every
 * method walks the columns in the same order, so adding or moving a field means editing
 * Properties, createTable, bindValues and both readEntity methods together.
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

import org.cydano.wallet.entity.PendingRecordEntity;

/**
 * DAO for table "PENDING_RECORD_ENTITY", written by hand in greenDAO 3.3.0's generated form.
 */
public class PendingRecordEntityDao extends AbstractDao<PendingRecordEntity, Long> {

    public static final String TABLENAME = "PENDING_RECORD_ENTITY";

    /**
     * Ordinals run 0 to 10 with no gaps; each one is the cursor offset and one less than the
     * binding index used below.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Hash = new Property(1, String.class, "hash", false, "HASH");
        public final static Property AddTime = new Property(2, String.class, "addTime", false, "ADD_TIME");
        /**
         * long.class marks a primitive mapped to a NOT NULL column; status and transactionType use
         * int.class but are stored in the same kind of INTEGER column.
         */
        public final static Property CreateTime = new Property(3, long.class, "createTime", false, "CREATE_TIME");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property TransactionType = new Property(5, int.class, "transactionType", false, "TRANSACTION_TYPE");
        public final static Property InstanceId = new Property(6, long.class, "instanceId", false, "INSTANCE_ID");
        public final static Property InstanceName = new Property(7, String.class, "instanceName", false, "INSTANCE_NAME");
        public final static Property WalletAddress = new Property(8, String.class, "walletAddress", false, "WALLET_ADDRESS");
        public final static Property TokenId = new Property(9, long.class, "tokenId", false, "TOKEN_ID");
        public final static Property TokenName = new Property(10, String.class, "tokenName", false, "TOKEN_NAME");
    }

    public PendingRecordEntityDao(DaoConfig config) {
        super(config);
    }

    public PendingRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // A SQLite INTEGER holds up to 64 bits, so the long fields createTime, instanceId and
        // tokenId fit without loss.
        db.execSQL("CREATE TABLE " + constraint + "\"PENDING_RECORD_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HASH\" TEXT," + // 1: hash
                "\"ADD_TIME\" TEXT," + // 2: addTime
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 3: createTime
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"TRANSACTION_TYPE\" INTEGER NOT NULL ," + // 5: transactionType
                "\"INSTANCE_ID\" INTEGER NOT NULL ," + // 6: instanceId
                "\"INSTANCE_NAME\" TEXT," + // 7: instanceName
                "\"WALLET_ADDRESS\" TEXT," + // 8: walletAddress
                "\"TOKEN_ID\" INTEGER NOT NULL ," + // 9: tokenId
                "\"TOKEN_NAME\" TEXT);"); // 10: tokenName
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Drops the whole table with its rows; createTable must run again before any further DAO
        // call on it.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PENDING_RECORD_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PendingRecordEntity entity) {
        // Needed because positions 2, 3, 8, 9 and 11 are bound only when their strings are
        // non-null; clearing makes any skipped one NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String hash = entity.getHash();
        if (hash != null) {
            stmt.bindString(2, hash);
        }
        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(3, addTime);
        }
        // Primitive fields are bound unconditionally; index 4 is createTime, ordinal 3.
        stmt.bindLong(4, entity.getCreateTime());
        // int values such as status widen to long for bindLong and are read back with getInt.
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getTransactionType());
        stmt.bindLong(7, entity.getInstanceId());
        String instanceName = entity.getInstanceName();
        if (instanceName != null) {
            stmt.bindString(8, instanceName);
        }
        String walletAddress = entity.getWalletAddress();
        if (walletAddress != null) {
            stmt.bindString(9, walletAddress);
        }
        stmt.bindLong(10, entity.getTokenId());
        String tokenName = entity.getTokenName();
        if (tokenName != null) {
            // tokenName, ordinal 10, is the last column, so 11 is the highest binding index.
            stmt.bindString(11, tokenName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PendingRecordEntity entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PendingRecordEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order exactly, mixing getLong, getInt and
        // null-checked getString in the schema's sequence; for example, offset + 6 feeds
        // instanceId.
        return new PendingRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getLong(offset + 3),
            cursor.getInt(offset + 4),
            cursor.getInt(offset + 5),
            cursor.getLong(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.getLong(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)
        );
    }

    @Override
    public void readEntity(Cursor cursor, PendingRecordEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHash(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // No isNull check on the NOT NULL columns.
        entity.setCreateTime(cursor.getLong(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setTransactionType(cursor.getInt(offset + 5));
        entity.setInstanceId(cursor.getLong(offset + 6));
        entity.setInstanceName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setWalletAddress(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTokenId(cursor.getLong(offset + 9));
        entity.setTokenName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(PendingRecordEntity entity, long rowId) {
        // For a table with an INTEGER PRIMARY KEY, the rowId is the _id value itself, stored here
        // as a Long.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PendingRecordEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(PendingRecordEntity entity) {
        // A non-null id is what the base class's save checks to choose update over insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
