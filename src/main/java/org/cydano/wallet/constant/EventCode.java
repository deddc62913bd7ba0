package org.cydano.wallet.constant;

/**
 * Codes run in one sequence from 1000 to 1013. Each must stay distinct because the int alone
 * identifies the event. New codes should continue after 1013.
 */
public class EventCode {

  public static final int GESTURE_SUCCESS = 1000; //手势解锁成功
  public static final int GESTURE_CANCEL = 1001; //手势解锁取消

  public static final int UPDATE_WALLET = 1002; //更新钱包
  public static final int UPDATE_MARKET = 1003; //更新行情
  public static final int REFRESH_TRANSACTION = 1004; //刷新交易
  public static final int FINISH_ACTIVITY = 1005;  //finish activity
  public static final int UPDATE_TOTALASSETS = 1006;  //update total assets of wallet

  public static final int SHOW_PLAINTEXT = 1007;  //show plaintext in setting
  public static final int UPDATE_INSTANCE_BALANCES = 1008;  //update balances
  public static final int UPDATE_NODE_NETWORK = 1009;  //update nodenetwork
  public static final int CREATE_NEW_WALLET = 1010;  //create new wallet to refresh wallet list
  public static final int REFRESH_WALLET_LIST = 1011;  //刷新钱包列表
  public static final int REFRESH_GROUP_LIST = 1012;   //刷新分组列表
  public static final int EXCHANGE_UNIT = 1013;       //切换货币单位

}
