package au.com.syvolio.ausopen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "au.com.syvolio.ausopen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 2097339;
  public static final String VERSION_NAME = "22.0.2";
  public static final String DEFAULT_ENV = "prod";
  public static final boolean ALLOW_WEBVIEW_DEBUGGING = false;
}
