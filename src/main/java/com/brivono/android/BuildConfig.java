package com.brivono.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brivono.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2140;
  public static final String VERSION_NAME = "2.14.0";
  public static final String BASE_URL = "https://api.service.example/api/v1.0/";
  public static final String DownloadApkUrl = "https://download.service.example/App.apk";
}
