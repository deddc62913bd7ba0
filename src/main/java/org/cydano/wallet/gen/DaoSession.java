/*
 * Built from a DaoMaster's config map, a session owns one DAO per entity type over a single
 * database. For each DAO it clones the shared config and gives the clone its own identity scope,
 * so caches belong to this session alone. Every DAO is then registered under its entity class,
 * which is how the base session's generic entity methods find the right DAO. Getters expose the
 * DAOs held in fields.
 */
package org.cydano.wallet.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import org.cydano.wallet.entity.AddressBookEntity;
import org.cydano.wallet.entity.AssetTransactionRecordEntity;
import org.cydano.wallet.entity.CurrencyUnitEntity;
import org.cydano.wallet.entity.GroupEntity;
import org.cydano.wallet.entity.MessageCenterEntity;
import org.cydano.wallet.entity.NodeEntity;
import org.cydano.wallet.entity.PendingRecordEntity;
import org.cydano.wallet.entity.SearchHistoryEntity;
import org.cydano.wallet.entity.WalletEntity;
import org.cydano.wallet.entity.rsponse.CurrencyRateEntity;

/**
 * Holds one DAO per entity over one database, each with its own identity scope of the given type.
 * Written by hand in greenDAO 3.3.0's generated form.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Final and set once in the constructor, so each getter returns the same DAO for the session's
     * lifetime.
     */
    private final WalletEntityDao walletEntityDao;
    private final NodeEntityDao nodeEntityDao;
    private final GroupEntityDao groupEntityDao;
    private final AddressBookEntityDao addressBookEntityDao;
    private final PendingRecordEntityDao pendingRecordEntityDao;
    private final SearchHistoryEntityDao searchHistoryEntityDao;
    private final MessageCenterEntityDao messageCenterEntityDao;
    private final CurrencyUnitEntityDao currencyUnitEntityDao;
    private final CurrencyRateEntityDao currencyRateEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // Each DAO gets its own cloned config and a reference to this session.
        walletEntityDao = new WalletEntityDao(config(daoConfigMap, WalletEntityDao.class, type), this);
        nodeEntityDao = new NodeEntityDao(config(daoConfigMap, NodeEntityDao.class, type), this);
        groupEntityDao = new GroupEntityDao(config(daoConfigMap, GroupEntityDao.class, type), this);
        addressBookEntityDao = new AddressBookEntityDao(config(daoConfigMap, AddressBookEntityDao.class, type), this);
        pendingRecordEntityDao = new PendingRecordEntityDao(config(daoConfigMap, PendingRecordEntityDao.class, type), this);
        searchHistoryEntityDao = new SearchHistoryEntityDao(config(daoConfigMap, SearchHistoryEntityDao.class, type), this);
        messageCenterEntityDao = new MessageCenterEntityDao(config(daoConfigMap, MessageCenterEntityDao.class, type), this);
        currencyUnitEntityDao = new CurrencyUnitEntityDao(config(daoConfigMap, CurrencyUnitEntityDao.class, type), this);
        currencyRateEntityDao = new CurrencyRateEntityDao(config(daoConfigMap, CurrencyRateEntityDao.class, type), this);
        // Held in a local rather than a field; after registration, the base session finds it by
        // AssetTransactionRecordEntity.class.
        AssetTransactionRecordEntityDao assetTransactionRecordEntityDao =
                new AssetTransactionRecordEntityDao(config(daoConfigMap, AssetTransactionRecordEntityDao.class, type), this);

        // Maps each entity class to its DAO. Generic calls such as insert(entity) look up the DAO
        // by the entity's class, so a class missing here fails at that lookup.
        registerDao(WalletEntity.class, walletEntityDao);
        registerDao(NodeEntity.class, nodeEntityDao);
        registerDao(GroupEntity.class, groupEntityDao);
        registerDao(AddressBookEntity.class, addressBookEntityDao);
        registerDao(PendingRecordEntity.class, pendingRecordEntityDao);
        registerDao(SearchHistoryEntity.class, searchHistoryEntityDao);
        registerDao(MessageCenterEntity.class, messageCenterEntityDao);
        registerDao(CurrencyUnitEntity.class, currencyUnitEntityDao);
        registerDao(CurrencyRateEntity.class, currencyRateEntityDao);
        registerDao(AssetTransactionRecordEntity.class, assetTransactionRecordEntityDao);
    }

    /**
     * Clones instead of changing the shared DaoConfig, because DaoMaster passes the same map to
     * every session. Calling initIdentityScope on the original would make all sessions share one
     * object cache.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // get returns null for a DAO class the master never registered, and the clone call then
        // throws NullPointerException.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        // A fresh scope per clone: with Session type, two sessions loading the same row each get
        // their own object.
        config.initIdentityScope(type);
        return config;
    }

    public WalletEntityDao getWalletEntityDao() {
        return walletEntityDao;
    }

    public NodeEntityDao getNodeEntityDao() {
        return nodeEntityDao;
    }

    public GroupEntityDao getGroupEntityDao() {
        return groupEntityDao;
    }

    public AddressBookEntityDao getAddressBookEntityDao() {
        return addressBookEntityDao;
    }

    public PendingRecordEntityDao getPendingRecordEntityDao() {
        return pendingRecordEntityDao;
    }

    public SearchHistoryEntityDao getSearchHistoryEntityDao() {
        return searchHistoryEntityDao;
    }

    public MessageCenterEntityDao getMessageCenterEntityDao() {
        return messageCenterEntityDao;
    }

    public CurrencyUnitEntityDao getCurrencyUnitEntityDao() {
        return currencyUnitEntityDao;
    }

    public CurrencyRateEntityDao getCurrencyRateEntityDao() {
        return currencyRateEntityDao;
    }
}
