/*
 * Stores NodeEntity records, an id plus three text fields, in a SQLite table via greenDAO's
 * AbstractDao. All four columns are nullable, so bindValues binds each only when it is non-null,
 * and both readEntity methods check isNull before every read. An insert leaves a null id unbound;
 * SQLite then generates it, and updateKeyAfterInsert stores that rowId on the entity. Ordinals in
 * Properties, CREATE TABLE order, binding indexes (ordinal + 1) and cursor offsets (offset +
 * ordinal) must all agree.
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

import org.cydano.wallet.entity.NodeEntity;

/**
 * DAO for table "NODE_ENTITY", written by hand in greenDAO 3.3.0's generated form.
 */
public class NodeEntityDao extends AbstractDao<NodeEntity, Long> {

    public static final String TABLENAME = "NODE_ENTITY";

    /**
     * Ordinals 0 to 3 double as cursor offsets; NodeUrl at ordinal 3 is read from offset + 3 and
     * bound at index 4.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NetworkName = new Property(1, String.class, "networkName", false, "NETWORK_NAME");
        public final static Property ScanUrl = new Property(2, String.class, "scanUrl", false, "SCAN_URL");
        public final static Property NodeUrl = new Property(3, String.class, "nodeUrl", false, "NODE_URL");
    }

    public NodeEntityDao(DaoConfig config) {
        super(config);
    }

    public NodeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NODE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NETWORK_NAME\" TEXT," + // 1: networkName
                "\"SCAN_URL\" TEXT," + // 2: scanUrl
                "\"NODE_URL\" TEXT);"); // 3: nodeUrl
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws instead of being skipped.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NODE_ENTITY\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NodeEntity entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String networkName = entity.getNetworkName();
        if (networkName != null) {
            stmt.bindString(2, networkName);
        }
        String scanUrl = entity.getScanUrl();
        if (scanUrl != null) {
            stmt.bindString(3, scanUrl);
        }
        String nodeUrl = entity.getNodeUrl();
        if (nodeUrl != null) {
            // Binding indexes are 1-based, one above the Properties ordinal.
            stmt.bindString(4, nodeUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NodeEntity entity) {
        // Converts the platform statement into greenDAO's wrapper and delegates, so null handling
        // lives in one place.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NodeEntity readEntity(Cursor cursor, int offset) {
        return new NodeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
    }

    @Override
    public void readEntity(Cursor cursor, NodeEntity entity, int offset) {
        // Refills an existing instance in place and overwrites every field, including the id; a
        // NULL column sets the field to null rather than leaving it unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNetworkName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setScanUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNodeUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(NodeEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NodeEntity entity) {
        // A null entity yields null here rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(NodeEntity entity) {
        // True means the entity already carries a row id; calling this with a null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
