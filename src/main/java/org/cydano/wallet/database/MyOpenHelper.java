/*
 * Supplies the greenDAO open helper used for schema upgrades. onUpgrade hands MigrationHelper a
 * listener that drops and recreates every generated table through DaoMaster, along with the nine
 * DAO classes whose tables are migrated.
 */
package org.cydano.wallet.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;
import org.cydano.wallet.gen.AddressBookEntityDao;
import org.cydano.wallet.gen.AssetTransactionRecordEntityDao;
import org.cydano.wallet.gen.CurrencyRateEntityDao;
import org.cydano.wallet.gen.DaoMaster;
import org.cydano.wallet.gen.GroupEntityDao;
import org.cydano.wallet.gen.MessageCenterEntityDao;
import org.cydano.wallet.gen.NodeEntityDao;
import org.cydano.wallet.gen.PendingRecordEntityDao;
import org.cydano.wallet.gen.SearchHistoryEntityDao;
import org.cydano.wallet.gen.WalletEntityDao;

public class MyOpenHelper extends DaoMaster.OpenHelper {

  public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
    super(context, name, factory);
  }

  /**
   * Runs on any version change and never reads oldVersion or newVersion, so every upgrade performs
   * the same full migration.
   */
  @Override
  public void onUpgrade(Database db, int oldVersion, int newVersion) {
    //在这里可以添加AlterTable
    MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
      // These two callbacks let MigrationHelper drop and rebuild all DaoMaster tables. A DAO class
      // left out of the list passed to migrate gets its table recreated empty.
      @Override
      public void onCreateAllTables(Database db, boolean ifNotExists) {
        DaoMaster.createAllTables(db, ifNotExists);
      }

      @Override
      public void onDropAllTables(Database db, boolean ifExists) {
        DaoMaster.dropAllTables(db, ifExists);
      }
    }, AddressBookEntityDao.class, MessageCenterEntityDao.class, AssetTransactionRecordEntityDao.class,
        CurrencyRateEntityDao.class, WalletEntityDao.class, NodeEntityDao.class, PendingRecordEntityDao.class,
        SearchHistoryEntityDao.class, GroupEntityDao.class);
  }
}
