/*
 * Collects the server and page addresses the app calls, as string constants built by joining a
 * base address and a path. Website_URL and Service_URL are literals. Scan_URL and Node_URL are
 * read from BaseApplication when this class is first initialized, so that instance must already
 * exist by then, and every constant built from those two is fixed at that moment. PAGE_TX_DETAIL
 * holds a %s placeholder that a transaction hash is formatted into.
 */
package org.cydano.wallet.utils;

import org.cydano.wallet.BaseApplication;

public class Urls {

    public final static String NA_TWITTER_URL       =   "https://twitter.com/sampleapp_official";
    public final static String NA_TELEGRAM_URL      =   "https://t.me/sampleapp_community";
    public final static String NA_LINK_TREE_URL     =   "https://linktr.ee/SampleAppGlobal";
    public final static String NA_DEVSTORE_URL      =   "https://store.sampleapp.example/devstore/home";
    public final static String NA_APPSTORE_URL      =   "https://store.sampleapp.example/appstore/home";
    /**
     * Holds a bare mail address with no scheme, unlike the web links above it.
     */
    public final static String NA_EMAIL_SUPPORT_URL =   "support@sampleapp.example";

    public static final String WEBSITE_PAGE_APP = "https://www.sampleapp.example/app";

    public static final String Website_URL                      = "https://www.sampleapp.example";
    public static final String Service_URL                      = "https://service.sampleapp.example";
    /**
     * Not final and not a compile-time constant: assigning a new value later does not change the
     * final constants already built from it, which keep the address read at class initialization.
     * It must stay declared above those constants, since static initializers run in textual order.
     */
    public static String Scan_URL                                = BaseApplication.getInstance().getScanURL();
    public static String Node_URL                                = BaseApplication.getInstance().getNodeURL();

    /**
     * Website_URL and Service_URL are compile-time constants, so strings built only from them,
     * like this one, are constants too and get inlined into the code that uses them.
     */
    public static final String Changelog_URL                             = Website_URL + "/changelog";

    public static final String GET_QUOTE                                 = Service_URL + "/api/v1/getPrice";

    public static final String CHECK_VERSION                             = Website_URL + "/api/appVersionCheck?type=android";

    public static final String GET_CURRENCY_RATE                         = Website_URL + "/api/currencyRate";

    // ~~~~~~~~~~~~~~~~~~~~  Scan API  ~~~~~~~~~~~~~~~~~~~~
    public static final String GET_TRANSACTION_FLOW                      = Scan_URL + "/api/v1/tx/txList";
    public static final String GET_ACCOUNT_BALANCE_LIST                  = Scan_URL + "/api/v1/account/balances";
    public static final String GET_ALL_TOKEN_BALANCE                     = Scan_URL + "/api/v1/getUsedTokenBalanceDetail";
    public static final String GET_BASIC_DATA                            = Scan_URL + "/api/v1/basicData";

    public static final String GET_HASHDETAIL                            = Scan_URL + "/api/v1/tx/detail";

    public static final String GET_MERGEAPIPACK                          = Scan_URL + "/api/v1/getMergeApiPack";

    public static final String GET_NODE_SERVER                           = Scan_URL + "/api/v1/getMergeMinerPage";

    public static final String GET_INSTANCE_LIST                         = Scan_URL + "/api/v1/getInstanceList";

    public static final String GET_TOKEN_LIST                            = Scan_URL + "/api/v1/getTokenList";

    // ~~~~~~~~~~~~~~~~~~~~  Web Pages  ~~~~~~~~~~~~~~~~~~~~
    public static final String PAGE_TX_DETAIL               = Scan_URL + "/tx/detail?hash=%s";

    public static final String PAGE_TOKEN_DETAIL            = Scan_URL + "/token/detail";

    public static final String PAGE_INSTANCE_DETAIL         = Scan_URL + "/instance/detail";

    // ~~~~~~~~~~~~~~~~~~~~  Asset URLs  ~~~~~~~~~~~~~~~~~~~~
    public static final String GET_ALL_USED_TOKEN_BALANCE_DETAIL           = Scan_URL + "/api/v1/getAllUsedTokenBalanceDetail";


    // ~~~~~~~~~~~~~~~~~~~~  NFT APIs  ~~~~~~~~~~~~~~~~~~~~
    public static final String GET_NTFCOLL_LIST                     = Scan_URL + "/api/v1/nft/nftColl/list";
    public static final String GET_NTFCOLL_DETAIL                   = Scan_URL + "/api/v1/nft/nftColl/detail";
    public static final String GET_NTFITEM_LIST                     = Scan_URL + "/api/v1/nft/nftItem/list";
    public static final String GET_NTFITEM_DETAIL                   = Scan_URL + "/api/v1/nft/nftItem/detail";


    // ~~~~~~~~~~~~~~~~~~~~  Node URLs  ~~~~~~~~~~~~~~~~~~~~
    public static final String GET_CALCDEPLOYNACPRICE                   = Node_URL + "/api/v2/mergeApi?module=oracle&method=getCalcDeployNacPrice";

    public static final String BROADCAST_TRANSACTION                    = Node_URL + "/broadcast/mail/tx/v2";

    /**
     * The mergeApi addresses already contain a query string, so any extra parameter a caller
     * appends must start with & rather than ?.
     */
    public static final String GET_TX_HEIGHT                            = Node_URL + "/api/v2/mergeApi?module=account&method=getTxHeight";

    public static final String GET_FEE                                  = Node_URL + "/api/v2/mergeApi?module=tx&method=getGas";

    /**
     * Identical in value to FREELOCK_APPLY_UNLOCK, and both select only the module; MY_VOTE does
     * the same for another module, so these constants do not set which method runs.
     */
    public static final String GET_LOCKPOSITION_LIST                    = Node_URL + "/api/v2/mergeApi?module=freelock";

    public static final String FREELOCK_APPLY_UNLOCK                    = Node_URL + "/api/v2/mergeApi?module=freelock";

    public static final String MY_VOTE                          = Node_URL + "/api/v2/mergeApi?module=vote";
}
