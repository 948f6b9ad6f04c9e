package com.welbetia.badminton;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.welbetia.badminton";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.1.2";
  public static final String OSS_BUCKET_NAME = "example-storage-bucket";
  public static final String OSS_START_URL = "http://oss.storage.example/";
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}
