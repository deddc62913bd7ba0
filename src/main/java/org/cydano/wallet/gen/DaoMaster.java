/*
 * Knows the schema's ten DAO classes. It creates or drops their tables as a group and registers
 * each class so a DaoConfig exists for it on this database. It then hands out DaoSessions that
 * build their DAOs from those configs. OpenHelper ties table creation to the first open of a new
 * database at this schema version.
 */
package org.cydano.wallet.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version {@value #SCHEMA_VERSION}): knows all DAOs, written by hand in greenDAO 3.3.0's
 * generated form.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the master and to OpenHelper's super call. Android's open helper compares it with
     * the version stored in the file to choose onCreate or an upgrade callback.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists true, this can be repeated without error. With false, it fails at the
        // first table that already exists.
        WalletEntityDao.createTable(db, ifNotExists);
        NodeEntityDao.createTable(db, ifNotExists);
        GroupEntityDao.createTable(db, ifNotExists);
        AddressBookEntityDao.createTable(db, ifNotExists);
        PendingRecordEntityDao.createTable(db, ifNotExists);
        SearchHistoryEntityDao.createTable(db, ifNotExists);
        MessageCenterEntityDao.createTable(db, ifNotExists);
        CurrencyUnitEntityDao.createTable(db, ifNotExists);
        CurrencyRateEntityDao.createTable(db, ifNotExists);
        AssetTransactionRecordEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists false, the first missing table raises an error and the tables after it in
        // this list are not dropped.
        WalletEntityDao.dropTable(db, ifExists);
        NodeEntityDao.dropTable(db, ifExists);
        GroupEntityDao.dropTable(db, ifExists);
        AddressBookEntityDao.dropTable(db, ifExists);
        PendingRecordEntityDao.dropTable(db, ifExists);
        SearchHistoryEntityDao.dropTable(db, ifExists);
        MessageCenterEntityDao.dropTable(db, ifExists);
        CurrencyUnitEntityDao.dropTable(db, ifExists);
        CurrencyRateEntityDao.dropTable(db, ifExists);
        AssetTransactionRecordEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the Android database so the rest of the master works through greenDAO's Database
        // interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration puts that DAO's config into daoConfigMap. A DAO left out here has no
        // config, and DaoSession's lookup for it fails.
        registerDaoClass(WalletEntityDao.class);
        registerDaoClass(NodeEntityDao.class);
        registerDaoClass(GroupEntityDao.class);
        registerDaoClass(AddressBookEntityDao.class);
        registerDaoClass(PendingRecordEntityDao.class);
        registerDaoClass(SearchHistoryEntityDao.class);
        registerDaoClass(MessageCenterEntityDao.class);
        registerDaoClass(CurrencyUnitEntityDao.class);
        registerDaoClass(CurrencyRateEntityDao.class);
        registerDaoClass(AssetTransactionRecordEntityDao.class);
    }

    public DaoSession newSession() {
        // Session scope: within one session, loading the same row twice returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Android calls onCreate only for a database without a stored version, so no table
            // exists yet and IF NOT EXISTS is not needed.
            createAllTables(db, false);
        }
    }
}
