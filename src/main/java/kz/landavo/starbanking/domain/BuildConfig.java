package kz.landavo.starbanking.domain;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String MOBILE_SERVICE_HUAWEI = "huawei";
  public static final String MOBILE_SERVICE_GOOGLE = "google";
  public static final String FLAVOUR_PROD = "prod";
  public static final String FLAVOUR_STAGE = "stage";
  public static final String FLAVOUR_BETA = "beta";
  public static final String APP_ID = "kz.landavo.starbanking";
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "kz.landavo.starbanking.domain";
  public static final String TERMINAL = "SBA";
  public static final String BANK = "АО Пример Банк";
  public static final String BIK = "KCJBKZKX";
  public static final String AUTHTYPE = "PASS";
  public static final String API_PATH = "https://mobile.example/mb/";
  public static final String API_PATH_PAYMENT_SEARCH = "https://mobile.example/es/";
  public static final String API_PATH_BASE = "https://mobile.example/";
  public static final String API_CARDS3DS = "https://secure.example:8445/api/";
  public static final String P2P_API_PATH_BASE = "https://secure.example:8445/";
  public static final String FLAVOR = "prodBccGoogle";
  public static final Boolean HYBRID_APP = false;
  public static final Boolean CRASHLYTICS_ENABLED = true;
  public static final String FLAVOR_mobileService = "google";
  public static final String FLAVOR_type = "bcc";
  public static final String FLAVOR_default = "prod";
  public static final boolean ENABLE_FEATURE_TOGGLE = false;
  public static final String YANDEX_MAP_KIT_KEY = "YOUR_YANDEX_MAP_KIT_KEY";
}
