package ru.mellefen.application;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "ru.mellefen.application";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 92;
  public static final String VERSION_NAME = "1.7.4";
  public static final boolean LOGGING_ENABLED = false;
  public static final boolean USE_COMPETITION_CLASS = true;
  public static final String SERVER_URL = "http://127.0.0.1:8765/";
}
