package kz.landavo.starbanking.coreui;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "kz.landavo.starbanking.coreui";
  public static final boolean DEBUG = false;

    // The app ID
  public static final String APP_ID = "kz.landavo.starbanking";

    // /API endpoints
  public static final String API_PATH_BASE = "https://m.bank.example/";
  public static final String API_PATH = "https://m.bank.example/mb/";
  public static final String API_PATH_PAYMENT_SEARCH = "https://m.bank.example/es/";
  public static final String P2P_API_PATH_BASE = "https://3dsecure.bank.example:8445/";
  public static final String API_CARDS3DS = "https://3dsecure.bank.example:8445/api/";

    // AUTH type
  public static final String AUTHTYPE = "PASS";

    // BIK
  public static final String BIK = "KCJBKZKX";

    // Bank
  public static final String BANK = "Sample Lender";

    // Terminal
  public static final String TERMINAL = "SBA";

    // Flavour flag for PROD
  public static final String FLAVOUR_PROD = "prod";

    // Flavour flag for STAGE
  public static final String FLAVOUR_STAGE = "stage";

    // Flavour flag for BETA
  public static final String FLAVOUR_BETA = "beta";

    // Enable the Crashlytics
  public static final Boolean CRASHLYTICS_ENABLED = true;

    // Field from the product flavor: default
  public static final String FLAVOR_default = "prod";

    // Field from the product flavor: mobileService
  public static final String FLAVOR_mobileService = "google";
  public static final String MOBILE_SERVICE_GOOGLE = "google";
  public static final String MOBILE_SERVICE_HUAWEI = "huawei";

    // Field from the product flavor: type
  public static final String FLAVOR_type = "bcc";

    // Whether current app is a hybrid solution
  public static final Boolean HYBRID_APP = false;

  // Enable feature toggle
  public static final boolean ENABLE_FEATURE_TOGGLE = false;

  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodBccGoogle";

    // Yandex geo KIT Android
    public static final String YANDEX_MAP_KIT_KEY = "YOUR_YANDEX_MAP_KIT_KEY";
}
