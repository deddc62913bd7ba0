package org.cydano.wallet;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "org.cydano.wallet";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 138;
  public static final String VERSION_NAME = "1.3.8";
  // Fields from build type: release
  public static final Boolean LOG_PRINT = Boolean.parseBoolean("false");
  public static final String FREELOCK_INSTANCEADDRESS = "INSTANCE";
  public static final String FREELOCK_INSTANCENAME = "FreeLock";
  public static final Integer FREELOCK_INSTANCEID = 18;
  public static final String NODE_URL = "https://node.example";
  public static final String SCAN_URL = "https://scan.example";
}
