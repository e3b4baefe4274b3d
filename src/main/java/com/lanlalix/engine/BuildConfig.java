package com.lanlalix.engine;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "Production";

  public static final String APPLICATION_ID = "com.lanlalix.engine";

  public static final int VERSION_CODE = 6;

  public static final String VERSION_NAME = "0.9.0 (7)";

  public static final String AUTH_BASE_URL = "https://auth.pos-vendor.example/";

  public static final String PACKAGES_VERSIONS_BASE_URL =
      "https://files.pos-vendor.example/apk/pos/";

  public static final String VERSIONS_FILE_NAME = "version.json";
}
