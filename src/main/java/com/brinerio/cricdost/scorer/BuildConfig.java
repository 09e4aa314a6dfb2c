package com.brinerio.cricdost.scorer;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.brinerio.cricdost.scorer";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "3.0";
  public static final String BASE_URL = "https://api.sample-app.example/";
  public static final String SOCKET_URL = "https://api.sample-app.example:8085";
}
