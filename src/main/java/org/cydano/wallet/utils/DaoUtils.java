/*
 * Gives the rest of the app one shared object for reading and writing its local database tables:
 * address book, messages, wallets, pending transfers, search history, nodes, groups, currency
 * units and currency rates. Each method fetches the DAO for its table from BaseApplication's
 * DaoSession at call time, runs one greenDAO query or write, and keeps no state between calls.
 * Exceptions are caught inside every method: the boolean writes report failure as false, lookups
 * return null (false for the yes/no checks, an empty string for a group name), and the two
 * message-read setters return nothing. A null from a lookup can therefore mean either no match or
 * a failed query. Callers reach the single instance through getInstance.
 */
package org.cydano.wallet.utils;

import java.util.List;

import org.cydano.wallet.BaseApplication;
import org.cydano.wallet.entity.AddressBookEntity;
import org.cydano.wallet.entity.CurrencyUnitEntity;
import org.cydano.wallet.entity.GroupEntity;
import org.cydano.wallet.entity.MessageCenterEntity;
import org.cydano.wallet.entity.NodeEntity;
import org.cydano.wallet.entity.PendingRecordEntity;
import org.cydano.wallet.entity.SearchHistoryEntity;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.CurrencyRateEntity;
import org.cydano.wallet.gen.AddressBookEntityDao;
import org.cydano.wallet.gen.CurrencyUnitEntityDao;
import org.cydano.wallet.gen.GroupEntityDao;
import org.cydano.wallet.gen.MessageCenterEntityDao;
import org.cydano.wallet.gen.NodeEntityDao;
import org.cydano.wallet.gen.PendingRecordEntityDao;
import org.cydano.wallet.gen.SearchHistoryEntityDao;
import org.cydano.wallet.gen.WalletEntityDao;

public class DaoUtils {
    /**
     * The lazily created single instance. It carries no data, so it only exists to give callers an
     * object to call methods on.
     */
    private static DaoUtils instance;

    private DaoUtils() {

    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test inside the lock stops two threads that both passed the outer test from each
     * building one.
     */
    public static DaoUtils getInstance() {
        if (instance == null) {
            synchronized (DaoUtils.class) {
                if (instance == null) {
                    instance = new DaoUtils();
                }
            }
        }
        return instance;
    }

    //是否有地址
    public boolean existAddress(String address) {
        List<AddressBookEntity> addressList = null;
        try {
            // Counts every address-book row with this exact address, so duplicates still give
            // true. If the query throws, the list stays null and the method answers false.
            addressList = BaseApplication.getInstance().getDaoSession().getAddressBookEntityDao().queryBuilder()
                    .where(AddressBookEntityDao.Properties.Address.eq(address))
                    .list();
        } catch (Exception e) {
            e.getMessage();
        }

        // Null covers a failed query and an empty list covers no match, so both count as the
        // address being absent.
        if (addressList != null && addressList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    //保存地址
    public boolean saveAddress(AddressBookEntity addressBookEntity) {
        // Starts as true and is switched to false only if the insert throws, for example on a key
        // that already exists.
        boolean result = true;
        try {
            BaseApplication.getInstance().getDaoSession().getAddressBookEntityDao().insert(addressBookEntity);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    //修改地址
    public boolean updateAddress(AddressBookEntity addressBookEntity) {
        boolean result = true;
        try {
            // greenDAO updates the row whose primary key matches the entity's key, so the entity
            // must already have been saved and carry its key.
            BaseApplication.getInstance().getDaoSession().getAddressBookEntityDao().update(addressBookEntity);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    //删除地址
    public boolean deleteAddress(long id) {
        boolean result = true;
        try {
            // Deleting a key with no matching row raises no error, so true here does not prove
            // that a row was removed.
            BaseApplication.getInstance().getDaoSession().getAddressBookEntityDao().deleteByKey(id);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    //get address list
    public List<AddressBookEntity> getAddressList() {
        List<AddressBookEntity> addressList = null;
        try {
            // Returns every row in table order with no sorting. The result is null if loading
            // fails, so callers must handle null as well as an empty list.
            addressList = BaseApplication.getInstance().getDaoSession().getAddressBookEntityDao().loadAll();
        } catch (Exception e) {
            e.getMessage();
        }
        return addressList;
    }

    //messages with msgType 1
    public List<MessageCenterEntity> getSystemMsgList() {
        List<MessageCenterEntity> messageCenterEntityList = null;
        try {
            // Same query as getTransferNotificationList except that it filters on MsgType 1
            // instead of 0. Rows with any other type appear in neither list.
            messageCenterEntityList = BaseApplication.getInstance().getDaoSession().getMessageCenterEntityDao()
                    .queryBuilder().where(MessageCenterEntityDao.Properties.MsgType.eq(1))
                    .list();
        } catch (Exception e) {
            e.getMessage();
        }
        return messageCenterEntityList;
    }

    //messages with msgType 0
    public List<MessageCenterEntity> getTransferNotificationList() {
        List<MessageCenterEntity> messageCenterEntityList = null;
        try {
            // Selects the MsgType 0 rows. Null on failure, an empty list when none exist.
            messageCenterEntityList = BaseApplication.getInstance().getDaoSession().getMessageCenterEntityDao()
                    .queryBuilder().where(MessageCenterEntityDao.Properties.MsgType.eq(0))
                    .list();
        } catch (Exception e) {
            e.getMessage();
        }
        return messageCenterEntityList;
    }

    public void setMessageCenterRead(MessageCenterEntity messageCenterEntity) {
        try {
            // Writes the whole entity back by key, so the caller sets the read flag on the entity
            // before passing it in. Failures are only printed.
            BaseApplication.getInstance().getDaoSession().getMessageCenterEntityDao().update(messageCenterEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAllMessageCenterRead() {
        try {
            // Builds "update <table> set <IsRead column> = 1" from the generated table and column
            // names, with no where clause, so every message row of every type is marked.
            String messageCenterSQL = "update " + BaseApplication.getInstance().getDaoSession()
                    .getMessageCenterEntityDao().getTablename() + " set " + MessageCenterEntityDao
                    .Properties.IsRead.columnName + " = 1";
            // Runs on the raw database in one statement instead of loading and updating each
            // entity through the DAO.
            BaseApplication.getInstance().getDaoSession().getDatabase().execSQL(messageCenterSQL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public WalletEntity getWalletInfoByAddress(String walletAddress) {
        WalletEntity walletEntity = null;
        try {
            // unique() returns null when no wallet has the address and throws when more than one
            // does; the catch turns that case into null as well.
            walletEntity = BaseApplication.getInstance().getDaoSession().getWalletEntityDao()
                    .queryBuilder().where(WalletEntityDao.Properties.Address.eq(walletAddress))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return walletEntity;
    }

    //get main wallet
    public WalletEntity getMainWalletInfo() {
        WalletEntity walletEntity = null;
        try {
            // Expects at most one row flagged with IsMainWallet 1. Two flagged rows make unique()
            // throw, and the method returns null just as it does when none is flagged.
            walletEntity = BaseApplication.getInstance().getDaoSession().getWalletEntityDao()
                    .queryBuilder().where(WalletEntityDao.Properties.IsMainWallet.eq(1))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return walletEntity;
    }

    //get Last Wallet
    public WalletEntity getLastWalletInfo() {
        WalletEntity walletEntity = null;
        try {
            // Sorts by AddTime newest first and limits to one row, so unique() sees a single row
            // and returns the most recently added wallet, or null when the table is empty.
            walletEntity = BaseApplication.getInstance().getDaoSession().getWalletEntityDao()
                    .queryBuilder().orderDesc(WalletEntityDao.Properties.AddTime).limit(1).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return walletEntity;
    }

    public List<WalletEntity> getWalletList() {
        List<WalletEntity> walletList = null;
        try {
            // Lists all wallets newest first by AddTime. Null if the query fails.
            walletList = BaseApplication.getInstance().getDaoSession().getWalletEntityDao()
                    .queryBuilder().orderDesc(WalletEntityDao.Properties.AddTime)
                    .list();
        } catch (Exception e) {
            e.getMessage();
        }
        return walletList;
    }

    public List<WalletEntity> getWalletListByGroupId(long groupId) {
        List<WalletEntity> walletList = null;
        try {
            // Group 0 matches rows whose GroupId equals 0 or equals the empty string, so both
            // kinds of value land in group 0. For example groupId 0 returns both kinds of rows,
            // while groupId 5 takes the else branch and returns only rows with GroupId 5.
            if(groupId == 0){
                walletList = BaseApplication.getInstance().getDaoSession().getWalletEntityDao()
                        .queryBuilder().
                                whereOr(
                                        WalletEntityDao.Properties.GroupId.eq("")
                                        ,WalletEntityDao.Properties.GroupId.eq(groupId) )
                        .orderDesc(WalletEntityDao.Properties.AddTime)
                        .list();
            }else{
                // Any non-zero id matches only rows holding exactly that GroupId, newest first.
                walletList = BaseApplication.getInstance().getDaoSession().getWalletEntityDao()
                        .queryBuilder()
                        .where(WalletEntityDao.Properties.GroupId.eq(groupId) )
                        .orderDesc(WalletEntityDao.Properties.AddTime)
                        .list();
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return walletList;
    }

    /**
     * Get the wallets that are not watch-only
     */
    public List<WalletEntity> getNonWatchWalletList() {
        List<WalletEntity> walletList = null;
        try {
            // Keeps rows whose WalletType is 0 or the empty string and drops every other type,
            // newest first by AddTime.
            walletList = BaseApplication.getInstance().getDaoSession().getWalletEntityDao()
                    .queryBuilder()
                    .whereOr(
                            WalletEntityDao.Properties.WalletType.eq("")
                            ,WalletEntityDao.Properties.WalletType.eq(0))
                    .orderDesc(WalletEntityDao.Properties.AddTime)
                    .list();
        } catch (Exception e) {
            e.getMessage();
        }
        return walletList;
    }

    public boolean saveWallet(WalletEntity walletEntity) {
        boolean result = true;
        try {
            // Plain insert, so saving an entity whose key already exists throws and returns false
            // rather than overwriting.
            BaseApplication.getInstance().getDaoSession().getWalletEntityDao().insert(walletEntity);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public boolean updateWallet(WalletEntity walletEntity) {
        boolean result = true;
        try {
            // Updates by primary key; the entity must come from a previous load or save.
            BaseApplication.getInstance().getDaoSession().getWalletEntityDao().update(walletEntity);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public boolean deleteWallet(long id) {
        boolean result = true;
        try {
            // Deletes only the wallet row. Pending records, groups and other tables that mention
            // the wallet are left as they are.
            BaseApplication.getInstance().getDaoSession().getWalletEntityDao().deleteByKey(id);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public boolean isOpenFingerprint(String address) {
        try {
            // All three conditions must hold on one row: this address, a non-empty IdentityData
            // and a non-empty IvData. A wallet missing either value counts as fingerprint off.
            WalletEntity walletEntity = BaseApplication.getInstance().getDaoSession().getWalletEntityDao()
                    .queryBuilder()
                    .where(
                            WalletEntityDao.Properties.Address.eq(address),
                            WalletEntityDao.Properties.IdentityData.notEq(""),
                            WalletEntityDao.Properties.IvData.notEq("")
                    )
                    .unique();
            // If more than one row matches, unique() throws before this test, the catch prints the
            // trace and the method falls through to false.
            if (walletEntity != null) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean saveCurrencyRate(List<CurrencyRateEntity> currencyRateEntityList) {
        boolean result = true;
        try {
            // insertOrReplaceInTx writes the whole list in one transaction, and rows whose key
            // already exists are replaced instead of duplicated.
            BaseApplication.getInstance().getDaoSession().getCurrencyRateEntityDao().insertOrReplaceInTx(currencyRateEntityList);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public boolean savePendingRecord(PendingRecordEntity pendingRecordEntity) {
        boolean result = true;
        try {
            // Plain insert; a duplicate key fails and returns false.
            BaseApplication.getInstance().getDaoSession().getPendingRecordEntityDao().insert(pendingRecordEntity);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public boolean deletePendingRecordById(long id) {
        boolean result = true;
        try {
            // Removes the record by primary key; a key with no row still returns true.
            BaseApplication.getInstance().getDaoSession().getPendingRecordEntityDao().deleteByKey(id);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public List<PendingRecordEntity> getPendingList(long instanceId, long tokenId, String walletAddress) {
        List<PendingRecordEntity> pendingRecordEntityList = null;
        try {
            // Only status 0 rows that are not transaction type 2, for one wallet and token.
            pendingRecordEntityList = BaseApplication.getInstance().getDaoSession().getPendingRecordEntityDao().queryBuilder()
                    .where(PendingRecordEntityDao.Properties.Status.eq(0)
                            , PendingRecordEntityDao.Properties.TransactionType.notEq(2)
                            , PendingRecordEntityDao.Properties.InstanceId.eq(instanceId)
                            , PendingRecordEntityDao.Properties.TokenId.eq(tokenId)
                            , PendingRecordEntityDao.Properties.WalletAddress.eq(walletAddress))
                    .list();
        } catch (Exception e) {
            e.getMessage();
        }
        return pendingRecordEntityList;
    }

    public List<PendingRecordEntity> getPendingHistoryList(long instanceId, long tokenId, String walletAddress, int page, int pageCount) {
        List<PendingRecordEntity> pendingRecordEntityList = null;
        try {
            // Unlike getPendingList this has no Status filter, so it returns records in every
            // status, still skipping transaction type 2. The page number is zero-based: page 2
            // with pageCount 10 skips 20 rows and returns rows 21 to 30, newest first. greenDAO
            // rejects an offset without a limit, so the limit is needed.
            pendingRecordEntityList = BaseApplication.getInstance().getDaoSession().getPendingRecordEntityDao().queryBuilder()
                    .where(PendingRecordEntityDao.Properties.TransactionType.notEq(2)
                            , PendingRecordEntityDao.Properties.InstanceId.eq(instanceId)
                            , PendingRecordEntityDao.Properties.TokenId.eq(tokenId)
                            , PendingRecordEntityDao.Properties.WalletAddress.eq(walletAddress))
                    .orderDesc(PendingRecordEntityDao.Properties.AddTime).limit(pageCount)
                    .offset(page * pageCount)
                    .list();
        } catch (Exception e) {
            e.getMessage();
        }
        return pendingRecordEntityList;
    }

    public PendingRecordEntity getPendingRecordEntity(String transactionHash) {
        PendingRecordEntity pendingRecordEntity = null;
        try {
            // Looks a record up by its transaction hash; null if none. If two rows share a hash,
            // unique() throws and the catch also gives null.
            pendingRecordEntity = BaseApplication.getInstance().getDaoSession().getPendingRecordEntityDao()
                    .queryBuilder().where(PendingRecordEntityDao.Properties.Hash.eq(transactionHash))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pendingRecordEntity;
    }

    public boolean updatePendingStatus(PendingRecordEntity pendingRecordEntity) {
        boolean result = true;
        try {
            // Writes the whole entity by key, so the status must be changed on the entity before
            // this call.
            BaseApplication.getInstance().getDaoSession().getPendingRecordEntityDao().update(pendingRecordEntity);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public boolean saveWebHistory(SearchHistoryEntity searchHistoryEntity) {
        boolean result = true;
        try {
            // Each call inserts a new row; the same search saved twice gives two rows.
            BaseApplication.getInstance().getDaoSession().getSearchHistoryEntityDao().insert(searchHistoryEntity);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public List<SearchHistoryEntity> getSearchHistoryList() {
        List<SearchHistoryEntity> searchHistoryList = null;
        try {
            // Highest Id first, so the order depends on the keys and not on a timestamp column.
            searchHistoryList = BaseApplication.getInstance().getDaoSession().getSearchHistoryEntityDao().queryBuilder()
                    .orderDesc(SearchHistoryEntityDao.Properties.Id).list();
        } catch (Exception e) {
            e.getMessage();
        }
        return searchHistoryList;
    }

    public boolean deleteWebHistoryById(long id) {
        boolean result = true;
        try {
            BaseApplication.getInstance().getDaoSession().getSearchHistoryEntityDao().deleteByKey(id);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public boolean deleteAllWebHistory() {
        boolean result = true;
        try {
            // Clears the whole search history table in one call; deleting by a single id is done
            // by deleteWebHistoryById.
            BaseApplication.getInstance().getDaoSession().getSearchHistoryEntityDao().deleteAll();
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public List<NodeEntity> getNodeNetWork() {
        List<NodeEntity> nodeEntityList = null;
        try {
            // All node rows in table order; null on failure.
            nodeEntityList = BaseApplication.getInstance().getDaoSession().getNodeEntityDao().loadAll();
        } catch (Exception e) {
            e.getMessage();
        }
        return nodeEntityList;
    }

    public boolean saveNodeNetWork(NodeEntity nodeEntity) {
        boolean result = true;
        try {
            // Plain insert; a duplicate key returns false.
            BaseApplication.getInstance().getDaoSession().getNodeEntityDao().insert(nodeEntity);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public NodeEntity getNodeByName(String nodeName) {
        NodeEntity nodeEntity = null;
        try {
            // Matches on NetworkName exactly. More than one node with the same name makes unique()
            // throw, and the method returns null.
            nodeEntity = BaseApplication.getInstance().getDaoSession().getNodeEntityDao()
                    .queryBuilder().where(NodeEntityDao.Properties.NetworkName.eq(nodeName))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nodeEntity;
    }

    public boolean updateNodeNetWork(NodeEntity nodeEntity) {
        boolean result = true;
        try {
            // Updates by primary key; the entity must already be stored.
            BaseApplication.getInstance().getDaoSession().getNodeEntityDao().update(nodeEntity);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public boolean deleteNodeNetWork(List<NodeEntity> nodeEntityList) {
        boolean result = true;
        try {
            // Deletes every entity in the list inside one transaction, so a failure leaves none of
            // them deleted and returns false.
            BaseApplication.getInstance().getDaoSession().getNodeEntityDao().deleteInTx(nodeEntityList);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public boolean deleteNodeNetWork(NodeEntity nodeEntity) {
        boolean result = true;
        try {
            // Single-entity overload; greenDAO deletes the row by the entity's key.
            BaseApplication.getInstance().getDaoSession().getNodeEntityDao().delete(nodeEntity);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public List<GroupEntity> getGroup() {
        List<GroupEntity> groupList = null;
        try {
            // Groups in table order with no sort; getGroupDesc gives them newest first by AddTime.
            groupList = BaseApplication.getInstance().getDaoSession().getGroupEntityDao().loadAll();
        } catch (Exception e) {
            e.getMessage();
        }
        return groupList;
    }

    public List<GroupEntity> getGroupDesc() {
        List<GroupEntity> groupList = null;
        try {
            // Newest group first by AddTime. Null if the query fails.
            groupList = BaseApplication.getInstance().getDaoSession().getGroupEntityDao()
                    .queryBuilder().orderDesc(GroupEntityDao.Properties.AddTime)
                    .list();
        } catch (Exception e) {
            e.getMessage();
        }
        return groupList;
    }

    public boolean saveGroup(GroupEntity groupEntity) {
        boolean result = true;
        try {
            // Plain insert; a duplicate key returns false.
            BaseApplication.getInstance().getDaoSession().getGroupEntityDao().insert(groupEntity);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public GroupEntity getGroupByName(String groupName) {
        GroupEntity groupEntity = null;
        try {
            // Exact name match. A duplicate name makes unique() throw, which returns null just
            // like no match.
            groupEntity = BaseApplication.getInstance().getDaoSession().getGroupEntityDao()
                    .queryBuilder().where(GroupEntityDao.Properties.GroupName.eq(groupName))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupEntity;
    }

    public String getGroupNameByGroupId(long groupId) {
        GroupEntity groupEntity = null;
        try {
            // Looks the group up by primary key, so at most one row can match.
            groupEntity = BaseApplication.getInstance().getDaoSession().getGroupEntityDao()
                    .queryBuilder().where(GroupEntityDao.Properties.Id.eq(groupId))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing group and a failed query both give an empty string, never null. For example,
        // groupId 0 with no group row of id 0 returns "".
        if(groupEntity!=null){
            return groupEntity.getGroupName();
        }else{
            return "";
        }

    }

    public boolean updateGroup(GroupEntity groupEntity) {
        boolean result = true;
        try {
            // Updates by key; the entity must already be stored.
            BaseApplication.getInstance().getDaoSession().getGroupEntityDao().update(groupEntity);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }


    public boolean deleteGroup(GroupEntity groupEntity) {
        boolean result = true;
        try {
            // Removes only the group row. Wallets that still hold its id in GroupId are not
            // changed.
            BaseApplication.getInstance().getDaoSession().getGroupEntityDao().delete(groupEntity);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }

    public List<CurrencyUnitEntity> getCurrencyUnitList() {
        List<CurrencyUnitEntity> currencyList = null;
        try {
            // All currency units, unsorted; null on failure.
            currencyList = BaseApplication.getInstance().getDaoSession().getCurrencyUnitEntityDao().loadAll();
        } catch (Exception e) {
            e.getMessage();
        }
        return currencyList;
    }

    public CurrencyUnitEntity getCurrencyUnit(String currencyName) {
        CurrencyUnitEntity currencyUnitEntity = null;
        try {
            // Exact CurrencyName match. Null when absent, or when duplicates make unique() throw.
            currencyUnitEntity = BaseApplication.getInstance().getDaoSession().getCurrencyUnitEntityDao()
                    .queryBuilder().where(CurrencyUnitEntityDao.Properties.CurrencyName.eq(currencyName))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currencyUnitEntity;
    }

    public boolean saveCurrencyUnit(List<CurrencyUnitEntity> currencyUnitEntityList) {
        boolean result = true;
        try {
            // Writes the list in one transaction and replaces rows whose key already exists, so
            // saving the same list again updates it instead of adding copies.
            BaseApplication.getInstance().getDaoSession().getCurrencyUnitEntityDao().insertOrReplaceInTx(currencyUnitEntityList);
        } catch (Exception e) {
            e.getMessage();
            result = false;
        }
        return result;
    }
}
