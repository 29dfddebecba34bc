/**
 * Automatically generated file. DO NOT MODIFY
 */
package kz.landavo.starbanking;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "kz.landavo.starbanking";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodBccGoogle";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String FLAVOR_default = "prod";
  public static final String FLAVOR_mobileService = "google";
  public static final String FLAVOR_type = "bcc";
  // Fields from the product flavors
  public static final String API_PATH_BASE = "https://m.bank.example/";
  public static final String API_PATH = "https://m.bank.example/mb/";
  public static final String API_PATH_PAYMENT_SEARCH = "https://m.bank.example/es/";
  public static final String P2P_API_PATH_BASE = "https://3dsecure.bank.example:8445/";
  public static final String API_CARDS3DS = "https://3dsecure.bank.example:8445/api/";
  public static final String AUTHTYPE = "PASS";
  public static final String TERMINAL = "SBA";
  public static final String FLAVOUR_PROD = "prod";
  public static final String FLAVOUR_STAGE = "stage";
  public static final String FLAVOUR_BETA = "beta";
  public static final Boolean CRASHLYTICS_ENABLED = true;
  public static final String MOBILE_SERVICE_GOOGLE = "google";
  public static final String MOBILE_SERVICE_HUAWEI = "huawei";
  // Whether current app is a hybrid solution
  public static final Boolean HYBRID_APP = false;
  public static final boolean ENABLE_FEATURE_TOGGLE = false;
  public static final String YANDEX_MAP_KIT_KEY = "YOUR_YANDEX_MAP_KIT_KEY";
}
