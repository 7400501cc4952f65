package ru.tinkoff.acquiring.sdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ru.tinkoff.acquiring.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String ASDK_VERSION_NAME = "3.0.4";
}
