/*
 * Maps WalletEntity objects onto a fifteen-column SQLite table for greenDAO's AbstractDao, the
 * widest mapping among these DAOs. bindValues writes fields into an insert or update statement by
 * 1-based position. The two readEntity methods rebuild or refill an entity from a cursor starting
 * at a given offset, and updateKeyAfterInsert stores the generated row id on the entity. Eleven
 * columns, the ten TEXT columns plus the id, are nullable and bound only when non-null.
 * isMainWallet, IsByKey, walletType and groupId are primitives in NOT NULL INTEGER columns, always
 * bound and read without a null check. Every method keeps the same column order, from ordinal 0
 * (_id) to 14 (GROUP_ID).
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

import org.cydano.wallet.entity.WalletEntity;

/**
 * DAO for table "WALLET_ENTITY", written by hand in greenDAO 3.3.0's generated form.
 */
public class WalletEntityDao extends AbstractDao<WalletEntity, Long> {

    public static final String TABLENAME = "WALLET_ENTITY";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        public final static Property AddTime = new Property(4, String.class, "addTime", false, "ADD_TIME");
        public final static Property UpdateTime = new Property(5, String.class, "updateTime", false, "UPDATE_TIME");
        public final static Property OriginalData = new Property(6, String.class, "originalData", false, "ORIGINAL_DATA");
        public final static Property IdentityData = new Property(7, String.class, "identityData", false, "IDENTITY_DATA");
        public final static Property IvData = new Property(8, String.class, "ivData", false, "IV_DATA");
        public final static Property IsMainWallet = new Property(9, int.class, "isMainWallet", false, "IS_MAIN_WALLET");
        /**
         * The property name keeps the capital I ("IsByKey"), unlike its neighbours, while the
         * column is IS_BY_KEY.
         */
        public final static Property IsByKey = new Property(10, int.class, "IsByKey", false, "IS_BY_KEY");
        public final static Property MinerAddress = new Property(11, String.class, "minerAddress", false, "MINER_ADDRESS");
        public final static Property KeySalt = new Property(12, String.class, "keySalt", false, "KEY_SALT");
        public final static Property WalletType = new Property(13, int.class, "walletType", false, "WALLET_TYPE");
        /**
         * groupId is a primitive long stored in a NOT NULL column, so it can never be null; an
         * entity with no group chosen still writes whatever value the field holds.
         */
        public final static Property GroupId = new Property(14, long.class, "groupId", false, "GROUP_ID");
    }

    public WalletEntityDao(DaoConfig config) {
        super(config);
    }

    public WalletEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here is the contract for every method below: position n in this list is
        // Properties ordinal n, cursor offset + n and binding index n + 1.
        db.execSQL("CREATE TABLE " + constraint + "\"WALLET_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ADDRESS\" TEXT," + // 2: address
                "\"REMARK\" TEXT," + // 3: remark
                "\"ADD_TIME\" TEXT," + // 4: addTime
                "\"UPDATE_TIME\" TEXT," + // 5: updateTime
                "\"ORIGINAL_DATA\" TEXT," + // 6: originalData
                "\"IDENTITY_DATA\" TEXT," + // 7: identityData
                "\"IV_DATA\" TEXT," + // 8: ivData
                "\"IS_MAIN_WALLET\" INTEGER NOT NULL ," + // 9: isMainWallet
                "\"IS_BY_KEY\" INTEGER NOT NULL ," + // 10: IsByKey
                "\"MINER_ADDRESS\" TEXT," + // 11: minerAddress
                "\"KEY_SALT\" TEXT," + // 12: keySalt
                "\"WALLET_TYPE\" INTEGER NOT NULL ," + // 13: walletType
                "\"GROUP_ID\" INTEGER NOT NULL );"); // 14: groupId
    }

    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table with all its rows; any later access needs createTable first.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WALLET_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WalletEntity entity) {
        // With ten conditionally bound text fields, this reset turns each skipped field into NULL
        // rather than a stale value from the previous entity bound on this statement.
        stmt.clearBindings();
        Long id = entity.getId();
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
        String originalData = entity.getOriginalData();
        if (originalData != null) {
            // originalData, identityData and ivData sit at indexes 7 to 9 and are stored as TEXT
            // exactly as the getters return them.
            stmt.bindString(7, originalData);
        }
        String identityData = entity.getIdentityData();
        if (identityData != null) {
            stmt.bindString(8, identityData);
        }
        String ivData = entity.getIvData();
        if (ivData != null) {
            stmt.bindString(9, ivData);
        }
        // Index 10 is ordinal 9, isMainWallet; both flags are ints widened to long for binding.
        stmt.bindLong(10, entity.getIsMainWallet());
        stmt.bindLong(11, entity.getIsByKey());
        String minerAddress = entity.getMinerAddress();
        if (minerAddress != null) {
            stmt.bindString(12, minerAddress);
        }
        String keySalt = entity.getKeySalt();
        if (keySalt != null) {
            stmt.bindString(13, keySalt);
        }
        stmt.bindLong(14, entity.getWalletType());
        // groupId is the last column, ordinal 14, so 15 is the highest binding index and must
        // match the number of columns in the statement.
        stmt.bindLong(15, entity.getGroupId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WalletEntity entity) {
        // Adapter so the platform SQLiteStatement path uses the same mapping as the
        // DatabaseStatement path.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public WalletEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 14; for example, offset + 13 gives walletType via getInt
        // and offset + 14 gives groupId via getLong, matching the constructor's parameter types.
        return new WalletEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.getInt(offset + 9),
            cursor.getInt(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.getInt(offset + 13),
            cursor.getLong(offset + 14)
        );
    }

    @Override
    public void readEntity(Cursor cursor, WalletEntity entity, int offset) {
        // Overwrites all fifteen fields of an existing instance, including the id, so reusing an
        // entity for another row keeps nothing from the old row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOriginalData(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIdentityData(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIvData(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // The NOT NULL columns skip isNull; the nullable ones yield null when the column is NULL.
        entity.setIsMainWallet(cursor.getInt(offset + 9));
        entity.setIsByKey(cursor.getInt(offset + 10));
        entity.setMinerAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKeySalt(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setWalletType(cursor.getInt(offset + 13));
        entity.setGroupId(cursor.getLong(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(WalletEntity entity, long rowId) {
        // Sets the id the database generated; from then on hasKey returns true for this entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(WalletEntity entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(WalletEntity entity) {
        // A null entity throws NullPointerException here, while getKey returns null for it.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
