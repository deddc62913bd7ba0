/*
 * Gathers the preference keys, the database file name, external-storage directory paths, and the
 * default token and instance ids as static fields. The two CURRENT_INSTANCE fields are mutable
 * static state that starts at those defaults.
 */
package org.cydano.wallet.constant;

import android.os.Environment;

import java.io.File;

import org.cydano.core.chain.structure.instance.CoreInstanceEnum;
import org.cydano.core.token.CoreTokenEnum;

public class Constant {
  public static final String SHOW_GUIDEPAGE = "show_guide_page";

  //存储没有提醒的权限
  public static final String PERMISSIONS_STATUS = "permissions_status";

  public static final String CREATEWALLET = "create_wallet";
  public static final String KEY_GESTURE_SWITCH_ENABLE = "key_gesture_switch_enable";
  public static final String KEY_BIOMETRIC_SWITCH_ENABLE = "key_biometric_switch_enable";
  public static final String DB_NAME ="nastation.db";

  //SharedPreferences
  public static final String CURRENT_WALLET_ADDRESS = "current_wallet_address";
  public static final String CURRENT_NODE_NETWORK = "current_node_network";
  /**
   * This key is not final, so unlike its neighbours it can be reassigned at runtime. CURRENCY_UNIT
   * below is also mutable and starts as USD.
   */
  public static String CURRENT_CURRENCY_UNIT = "current_currency_unit";
  public static final String SHOW_PLAIN_TEXT = "show_plaintext";
  public static String CURRENCY_UNIT = "USD";

  /**
   * These paths are computed once, when the class is first loaded. IMAGESDIR is the public DCIM
   * folder; the other three sit under the external storage root, with BACKUPDIR nested inside
   * DOWNLOADDIR.
   */
  public static final String IMAGESDIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
  public static final String DOWNLOADDIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "NaStation" + File.separator + "Downloads";
  public static final String TEMPDIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "NaStation" + File.separator + "Images";
  public static final String BACKUPDIR = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "NaStation" + File.separator + "Downloads" + File.separator + "Backup";

  // 默认的币种id和name
  public static final long DEFAULT_COIN_ID = CoreTokenEnum.NAC.id;
  public static final String DEFAULT_COIN_NAME = CoreTokenEnum.NAC.symbol;

  // 默认实例ID,实例名称
  public static final long DEFAULT_INSTANCEID = CoreInstanceEnum.NAC.id;
  public static final String DEFAULT_INSTANCENAME = CoreInstanceEnum.NAC.symbol;

  // 当前选中的实例ID和名称
  public static long CURRENT_INSTANCE_ID = DEFAULT_INSTANCEID;
  /**
   * Together with CURRENT_INSTANCE_ID, this is mutable process-wide selection seeded from the NAC
   * instance defaults. This class does not persist it.
   */
  public static String CURRENT_INSTANCE_NAME = DEFAULT_INSTANCENAME;

}
