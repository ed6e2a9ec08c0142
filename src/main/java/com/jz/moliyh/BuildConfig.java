package com.jz.moliyh;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tl.mlbbjx.quick";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "quick";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "1.0.0-20220111063247";
  // Fields from product flavor: quick
  public static final String HTTP_ENTER_URL = "https://static.publisher.example/platform/lygame/mlh5/xf/index.html";
}
