/*
 * Gives names to the string literals the rest of the program uses, so callers write Fields.X
 * instead of repeating the text inline. It is one flat list of public static final String
 * constants on Fields, plus a nested Referral class that groups a further set under its own name.
 * Nothing here runs, holds mutable state or needs calls in any order: every value is a
 * compile-time constant fixed when the class is compiled. Most values are spelled exactly like
 * their constant name, but several are not. Code that matches text at run time must therefore
 * compare against the value, never the Java identifier.
 */
package kz.landavo.starbanking.repository.remote;

/**
 * All members are static, so they are reached as Fields.NAME without an instance. An object of
 * this class would carry no state of its own.
 */
public class Fields {

    /**
     * Each literal here is a compile-time constant that javac copies into every class that reads
     * it. Editing a value such as TOKEN only reaches a caller once that caller is recompiled as
     * well. The constants are also constant expressions, so they can serve directly as switch case
     * labels.
     */
    public static final String TOKEN = "TOKEN";
    public static final String VERSION = "VERSION";
    public static final String EMAIL_ADDRESS = "EMAIL_ADDRESS";
    public static final String USAGE_LIMIT = "USAGE_LIMIT";
    public static final String LEVEL = "LEVEL";
    public static final String SESSION_ID = "SESSION_ID";
    public static final String INVOICE_JSON = "INVOICE_JSON";
    /**
     * AUTHTYPE and the later AUTH_TYPE hold different text, "AUTHTYPE" and "AUTH_TYPE". With
     * String.equals, one never matches the other, so code must pick the constant whose exact
     * spelling it needs.
     */
    public static final String AUTHTYPE = "AUTHTYPE";
    /**
     * AUTH is a prefix of both AUTHTYPE and AUTH_TYPE. A startsWith("AUTH") test would accept all
     * three, while equals tells them apart.
     */
    public static final String AUTH = "AUTH";
    public static final String OTP_OPERATIONS = "OTP_OPERATIONS";
    public static final String RESIDENT = "RESIDENT";
    public static final String BANK = "BANK";
    public static final String PLACE = "PLACE";
    public static final String COUNTRY = "COUNTRY";
    public static final String POINT = "POINT";
    public static final String STATE_CODE = "STATE_CODE";
    /**
     * From here through LAST_NAME_CR, each suffix form is a separate literal. For example,
     * FIRSTNAME is "FIRSTNAME" and FIRSTNAME_LATIN is "FIRSTNAME_LATIN", and equals on them
     * returns false.
     */
    public static final String VERIFY_CODE = "VERIFY_CODE";
    public static final String NAME = "NAME";
    public static final String LASTNAME = "LASTNAME";
    public static final String FIRSTNAME = "FIRSTNAME";
    public static final String TYPE = "TYPE";
    public static final String MIDDLENAME = "MIDDLENAME";
    /**
     * SPANISH_NAME, like the other constants in this group, is spelled the same as its identifier.
     */
    public static final String SPANISH_NAME = "SPANISH_NAME";
    public static final String MIDDLE_NAME_CR = "MIDDLE_NAME_CR";
    public static final String FIRSTNAME_LATIN = "FIRSTNAME_LATIN";
    public static final String LASTNAME_LATIN = "LASTNAME_LATIN";
    public static final String FIRST_NAME_CR = "FIRST_NAME_CR";
    public static final String LAST_NAME_CR = "LAST_NAME_CR";
    public static final String EMAIL = "EMAIL";
    public static final String EMAIL_NOTICE = "EMAIL_NOTICE";
    public static final String PTKL = "PTKL";
    public static final String CELL1 = "CELL1";
    public static final String REISSUE_REASON = "REISSUE_REASON";
    public static final String REG_CARD = "REG_CARD";
    public static final String POOLN = "POOLN";
    public static final String LIMIT_TYPE = "LIMIT_TYPE";
    public static final String LIMIT = "LIMIT";
    public static final String STEP = "STEP";
    public static final String CURRENCY = "CURRENCY";
    /**
     * CURRENCY_DB and CURRENCY_CR differ from CURRENCY only by their suffix. Exact matching keeps
     * the three apart, but a prefix test on "CURRENCY" would match all of them, and
     * AMOUNT_CURRENCY too if contains were used.
     */
    public static final String CURRENCY_DB = "CURRENCY_DB";
    public static final String CURRENCY_CR = "CURRENCY_CR";
    public static final String AMOUNT_CURRENCY = "AMOUNT_CURRENCY";
    public static final String FIX_RATE = "FIX_RATE";
    public static final String OPERATION_TYPE = "OPERATION_TYPE";
    public static final String CONV_ID = "CONV_ID";
    public static final String COUNT = "COUNT";
    public static final String VALUE = "VALUE";
    /**
     * ALL holds the short, generic text "ALL". Any comparison against it is case-sensitive, so
     * "all" or "All" do not match.
     */
    public static final String ALL = "ALL";
    /**
     * ACCOUNT_DB and ACCOUNT_CR, like AMOUNT_DB and AMOUNT_CR below, come as pairs that differ
     * only in their last two letters. Swapping one for the other still compiles and simply yields
     * the other text.
     */
    public static final String ACCOUNT_DB = "ACCOUNT_DB";
    public static final String ACCOUNT_CR = "ACCOUNT_CR";
    public static final String SHOW_ACCOUNT = "SHOW_ACCOUNT";
    public static final String AMOUNT_CONV = "AMOUNT_CONV";
    public static final String AMOUNT_DB = "AMOUNT_DB";
    public static final String KNP = "KNP";
    public static final String INTERBANK = "INTERBANK";
    public static final String INFO = "INFO";
    public static final String AMOUNT = "AMOUNT";
    public static final String RRN = "RRN";
    public static final String AMOUNT_CR = "AMOUNT_CR";
    public static final String CITY = "CITY";
    public static final String TERMINAL = "TERMINAL";
    public static final String ACCOUNT = "ACCOUNT";
    public static final String OPER_DATE = "OPER_DATE";
    public static final String OPER_TIME = "OPER_TIME";
    public static final String INTERBANK_TYPE = "INTERBANK_TYPE";
    public static final String INTERBANK_PHONE = "INTERBANK_PHONE";
    public static final String ACCELERATOR_OPEN = "ACCELERATOR_OPEN";
    public static final String DEPO_CLOSE_STANDING_ORDER = "DEPO_CLOSE_STANDING_ORDER";
    public static final String CONFIRM_OFFER = "CONFIRM_OFFER";
    public static final String PROMO = "PROMO";
    public static final String MONEYBOX_ID = "MONEYBOX_ID";
    public static final String ECI = "ECI";
    public static final String LANG = "LANG";
    public static final String MSG_HISTORY = "MSG_HISTORY";
    public static final String NEW_PASSWORD = "NEW_PASSWORD";
    public static final String IS_SMS_CHANGE_PWD = "IS_SMS_CHANGE_PWD";
    public static final String CARD_NUMBER = "CARD_NUMBER";
    public static final String EXPAY_ACCEPT = "EXPAY_ACCEPT";
    public static final String EXPAY_REJECT = "EXPAY_REJECT";
    public static final String CONNECT = "CONNECT";
    public static final String WALLET = "WALLET";
    /**
     * AUTH_TYPE is separate from AUTHTYPE above; the two literals differ by the underscore.
     */
    public static final String AUTH_TYPE =  "AUTH_TYPE";

    /**
     * IS_SMS is a prefix of IS_SMS_CHANGE_PWD. Only exact comparison separates them.
     */
    public static final String IS_SMS = "IS_SMS";
    public static final String CUSTOM_GALLERY = "CUSTOM_GALLERY";
    public static final String DIVISION = "DIVISION";
    public static final String LIMIT_GROUP = "LIMIT_GROUP";
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String LOGIN = "LOGIN";
    public static final String PHONE = "PHONE";
    public static final String PASS = "PASS";
    public static final String KEY = "KEY";
    public static final String OS = "OS";
    public static final String REFER = "REFER";
    /**
     * REFERRAL is the lowercase text "referral", unlike the uppercase values around it.
     * "referral".equals("REFERRAL") is false, so only equalsIgnoreCase would treat the two
     * spellings alike. This constant is also unrelated to the nested Referral class further down,
     * which does not contain it.
     */
    public static final String REFERRAL = "referral";
    public static final String NOTIFY = "NOTIFY";
    public static final String NOTIFY_ID = "NOTIFY_ID";
    public static final String CODEWORD = "CODEWORD";
    public static final String ACCOUNTS_INFO = "ACCOUNTS_INFO";
    public static final String JUNIOR_ACCOUNTS_INFO = "JUNIOR_ACCOUNTS_INFO";
    public static final String ACCOUNT_REFERENCE = "ACCOUNT_REFERENCE";
    public static final String CURRENT_PASSWORD = "CURRENT_PASSWORD";
    public static final String IIN_CR = "IIN_CR";
    public static final String IIN = "IIN";
    public static final String ACCOUNT_TYPE_CR = "ACCOUNT_TYPE_CR";
    public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
    public static final String ACCOUNT_ID_CR = "ACCOUNT_ID_CR";
    public static final String ACCOUNT_ID_DB = "ACCOUNT_ID_DB";
    public static final String ACCOUNT_ID = "ACCOUNT_ID";
    public static final String ACCOUNT_TRANSFER = "ACCOUNT_TRANSFER";
    public static final String SECURITY_KEY = "SECURITY_KEY";
    public static final String DEFERRED_ORDER = "DEFERRED_ORDER";
    public static final String CANCEL_DEFERRED_ORDER = "CANCEL_DEFERRED_ORDER";
    public static final String SERVICE_CODE = "SERVICE_CODE";
    /**
     * KOLUS, like the other short names here, is kept exactly as written; its value is the same
     * text.
     */
    public static final String KOLUS = "KOLUS";
    public static final String SERVICE = "SERVICE";
    public static final String COUNTRY_CODE = "COUNTRY_CODE";
    public static final String COUNTRY_NUM = "COUNTRY_NUM";
    public static final String COMMISSION_ACCOUNT = "COMMISSION_ACCOUNT";
    public static final String CARDACC = "CARDACC";
    public static final String PRODUCT_CODE = "PRODUCT_CODE";
    public static final String MONTH_STATEMENT = "MONTH_STATEMENT";
    public static final String BLOCK_ENTER = "BLOCK_ENTER";
    public static final String DOCUMENTS_JSON = "DOCUMENTS_JSON";
    /**
     * OWN_TRANSFER and TRANSFER_OWN hold different values, "OWN_TRANSFER" and "TRANSFER_OWN", even
     * though they use the same words. Each caller must use the constant for the text it expects.
     */
    public static final String OWN_TRANSFER = "OWN_TRANSFER";
    public static final String TRANSFER_OWN = "TRANSFER_OWN";
    public static final String TRANSFER_SBP = "TRANSFER_SBP";
    public static final String CARD_SMS = "CARD_SMS";
    /**
     * CARD_TO_CARD is a prefix of CARD_TO_CARD_THIRD, declared further down, and the same holds
     * for the other *_TO_* names and their _THIRD forms. Only exact matching keeps each pair
     * apart.
     */
    public static final String CARD_TO_CARD = "CARD_TO_CARD";
    public static final String CARD_TO_DEP = "CARD_TO_DEP";
    /**
     * DEP_TO_DEP_CONV and DEP_TO_DEP share a prefix. A startsWith("DEP_TO_DEP") test accepts both
     * of them and DEP_TO_DEP_THIRD as well.
     */
    public static final String DEP_TO_DEP_CONV= "DEP_TO_DEP_CONV";
    public static final String DEP_TO_CARD = "DEP_TO_CARD";
    public static final String DEP_TO_DEP = "DEP_TO_DEP";
    public static final String ADDRESSLESS = "ADDRESSLESS";
    public static final String THR_RATE_REQUEST = "THR_RATE_REQUEST";
    public static final String CASH_ORDER = "CASH_ORDER";
    public static final String PREF_RATE_REQUEST = "PREF_RATE_REQUEST";
    public static final String CANCEL_PREF_REQUEST = "CANCEL_PREF_REQUEST";
    public static final String GET_PREF_REQUEST = "GET_PREF_REQUEST";
    public static final String DEPARTMENT = "DEPARTMENT";
    public static final String EXEC_PREF_REQUEST = "EXEC_PREF_REQUEST";
    public static final String STATUS = "STATUS";
    /**
     * TEMPLATE_SAVE's value is "TEMPLATESAVE", with no underscore, and TEMPLATE_NAME below is
     * "TEMPLATENAME". Text built from the identifier with an underscore would not match either.
     */
    public static final String TEMPLATE_SAVE = "TEMPLATESAVE";
    public static final String TEMPLATE_NAME = "TEMPLATENAME";
    public static final String FAVORITE = "FAVORITE";
    public static final String KBE = "KBE";
    public static final String GET_SAFE_OPERATION = "GET_SAFE_OPERATION";
    public static final String TRANSACT_ID = "TRANSACT_ID";
    public static final String CARD = "CARD";
    public static final String FROMDATE = "FROMDATE";
    public static final String TODATE = "TODATE";
    public static final String PIN = "PIN";
    public static final String MBOX_IMAGE_ID = "MBOX_IMAGE_ID";
    /**
     * FULL and PDF are plain uppercase words. They match only the exact uppercase text.
     */
    public static final String FULL = "FULL";
    public static final String PDF = "PDF";
    public static final String PERIOD = "PERIOD";
    public static final String ACCOUNT_OPEN = "ACCOUNT_OPEN";
    public static final String DEPOSETPROLONG = "DEPOSETPROLONG";
    public static final String AUTOPAY_SUBSCRIBE_LIST = "AUTOPAY_SUBSCRIBE_LIST";
    public static final String AUTOPAY_SERVICE_LIST = "AUTOPAY_SERVICE_LIST";
    public static final String AUTOPAY_ADD = "AUTOPAY_ADD";
    public static final String AUTOPAY_CHANGE = "AUTOPAY_CHANGE";
    public static final String CHANGE = "CHANGE";
    public static final String AUTOPAY_CHANGE_ACCOUNT = "AUTOPAY_CHANGE_ACCOUNT";
    public static final String AUTOPAY_EDIT = "AUTOPAY_EDIT";
    public static final String GET_LOAN_REPAY = "GET_LOAN_REPAY";

    public static final String SENDER = "SENDER";
    public static final String DEL = "DEL";
    public static final String DIRECTION = "DIRECTION";
    /**
     * The CHLD_ names are kept as written; each value repeats its identifier.
     */
    public static final String CHLD_LASTNAME = "CHLD_LASTNAME";
    public static final String MARK_AS_READ = "MARK_AS_READ";
    public static final String REASON = "REASON";
    public static final String CHLD_FIRSTNAME = "CHLD_FIRSTNAME";
    public static final String CHLD_MIDDLENAME = "CHLD_MIDDLENAME";
    public static final String CHLD_PHONE_NUM = "CHLD_PHONE_NUM";
    public static final String CHLD_BIRTH_DATE = "CHLD_BIRTH_DATE";
    public static final String IMAGE_ID = "IMAGE_ID";
    public static final String PAYMENT_CODE = "PAYMENT_CODE";
    public static final String PRODUCT_CODE_CRD = "PRODUCT_CODE_CRD";
    public static final String NARRATIVE = "NARRATIVE";
    public static final String NOTE = "NOTE";
    public static final String INVOICE_ID = "INVOICE_ID";
    public static final String ENABLE = "ENABLE";
    public static final String REGISTRATION = "REGISTRATION";
    public static final String DEPOSIT_OPEN = "DEPOSIT_OPEN";
    public static final String DEPOSIT_OPEN_CRD = "DEPOSIT_OPEN_CRD";
    public static final String PART = "PART";
    public static final String IDENTIFIER = "IDENTIFIER";
    public static final String VDATE = "VDATE";
    public static final String ACCOUNT_CLOSE = "ACCOUNT_CLOSE";
    public static final String RENAME_ACCOUNT = "RENAME_ACCOUNT";
    public static final String ADD_REGULAR = "ADD_REGULAR";
    public static final String EDIT_REGULAR = "EDIT_REGULAR";
    public static final String ADD_REGULAR_PAYMENT = "ADD_REGULAR_PAYMENT";
    public static final String EDIT_REGULAR_PAYMENT = "EDIT_REGULAR_PAYMENT";
    public static final String DELETE_REGULAR = "DELETE_REGULAR";
    public static final String WU_EDIT = "WU_EDIT";
    public static final String CONFIRMATION_PASSWORD = "CONFIRMATION_PASSWORD";
    public static final String CHANGE_PWD = "CHANGE_PWD";
    public static final String PUSH_FL = "PUSH_FL";
    /**
     * IIN_BENEFICIARY_ID carries the text "INBNF", not its own name. Searching other text for
     * "IIN_BENEFICIARY_ID" finds only Java references, while the string actually used is "INBNF".
     */
    public static final String IIN_BENEFICIARY_ID = "INBNF";
    public static final String CHANGE_NOTIFY_RCPT = "CHANGE_NOTIFY_RCPT";
    public static final String EDIT_CARD_IMAGE = "EDIT_CARD_IMAGE";
    public static final String DELETE = "DELETE";
    public static final String DESIGN = "DESIGN";
    public static final String CODE = "CODE";
    public static final String BONUS_AMOUNT = "BONUS_AMOUNT";
    public static final String RATE_EO = "RATE_EO";
    public static final String OWN_CREDIT_ORDER = "OWN_CREDIT_ORDER";
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";
    public static final String SEND_OTP = "SEND_OTP";
    public static final String URGENCY = "URGENCY";
    public static final String TRN_ID = "TRN_ID";
    public static final String LOGOUT = "LOGOUT";
    public static final String LOGOUT_DEVICE = "LOGOUT_DEVICE";
    public static final String GET_CARD_STATEMENT = "GET_CARD_STATEMENT";
    public static final String ACTION = "ACTION";
    public static final String CHECK_SEND_DISPUT = "CHECK_SEND_DISPUT";
    public static final String GET_DISPUT_TYPE = "GET_DISPUT_TYPE";
    public static final String DISPUT_TYPE_ID = "DISPUT_TYPE_ID";
    public static final String RESET_STATUS = "RESET_STATUS";
    public static final String SAFE_PROLONGATION = "SAFE_PROLONGATION";
    public static final String CARD_GALLERY = "CARD_GALLERY";
    public static final String ORDER_MASTER = "ORDER_MASTER";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String REQUEST_TYPE = "REQUEST_TYPE";
    public static final String REQUEST_ID = "REQUEST_ID";
    public static final String MSG_ID = "MSG_ID";
    public static final String MSG_TEXT = "MSG_TEXT";
    public static final String MSG = "MSG";
    public static final String VIEW_TYPE = "VIEW_TYPE";
    public static final String CARD_TRANSFER = "CARD_TRANSFER";
    public static final String IBAN = "IBAN";
    public static final String NOTIFY_CODE = "NOTIFY_CODE";
    public static final String DELETE_CARD_TOKEN = "DELETE_CARD_TOKEN";
    public static final String RENAME_CARD_TOKEN = "RENAME_CARD_TOKEN";
    public static final String BLOCK_AMOUNT = "BLOCK_AMOUNT";
    public static final String SET_CARD_IMAGE = "SET_CARD_IMAGE";
    public static final String SEND_RECEIPT = "SEND_RECEIPT";
    public static final String CARD_TO_CARD_THIRD = "CARD_TO_CARD_THIRD";
    public static final String CARD_TO_DEP_THIRD = "CARD_TO_DEP_THIRD";
    public static final String DEP_TO_DEP_THIRD = "DEP_TO_DEP_THIRD";
    public static final String DEP_TO_CARD_THIRD = "DEP_TO_CARD_THIRD";
    public static final String L_CONTRACT = "L_CONTRACT";
    public static final String RELOAD = "RELOAD";
    public static final String CHECK_LOAN_REPAY = "CHECK_LOAN_REPAY";
    public static final String SEND_LOAN_REPAY = "SEND_LOAN_REPAY";
    /**
     * COMMIT is lowercase "commit". Comparing it with "COMMIT" using equals gives false.
     */
    public static final String COMMIT = "commit";
    public static final String HAS_LIMIT = "HAS_LIMIT";
    public static final String GET_REPAY_AMOUNT = "GET_REPAY_AMOUNT";
    public static final String TICKT = "TICKT";
    public static final String SAFE_FEE = "SAFE_FEE";
    public static final String PROLONGFL = "PROLONGFL";
    public static final String SAFE_PENALTYPAY = "SAFE_PENALTYPAY";
    public static final String SAVE_CODEWORD = "SAVE_CODEWORD";
    public static final String PHONE_CR = "PHONE_CR";
    public static final String CHECK_NOTICE = "CHECK_NOTICE";
    public static final String CLOSE_SYSTEM_NOTIFY = "CLOSE_SYSTEM_NOTIFY";
    /**
     * NO holds the two-letter text "NO". A contains("NO") check would also be true for values such
     * as "NOTE" or "NOTIFY", so exact matching is the one that picks out this constant alone.
     */
    public static final String NO = "NO";
    public static final String ANSWER = "ANSWER";
    public static final String DATE = "DATE";
    public static final String OFFER_VIEW = "OFFER_VIEW";
    public static final String OFFER_ID = "OFFER_ID";
    public static final String DOC_TYPE = "DOC_TYPE";
    public static final String NEWS_VIEW = "NEWS_VIEW";
    public static final String NEWS_ID = "NEWS_ID";
    public static final String DOC_DATE = "DOC_DATE";
    /**
     * DOC_NUM is "DOC_NUM" and DOCNUM on the next line is "DOCNUM". The two differ only by the
     * underscore.
     */
    public static final String DOC_NUM = "DOC_NUM";
    public static final String DOCNUM= "DOCNUM";
    public static final String CARD_BLOCK = "CARD_BLOCK";
    public static final String CARD_BLOCK_AMOUNT = "CARD_BLOCK_AMOUNT";
    public static final String CREDIT_ORDER = "CREDIT_ORDER";
    public static final String CODEWORD_CONFIRM = "CODEWORD_CONFIRM";
    public static final String NAME_CR = "NAME_CR";
    public static final String PUSH_NOTICE = "PUSH_NOTICE";
    public static final String REJECT_TRANSFER_3P = "REJECT_TRANSFER_3P";
    public static final String ACCEPT_TRANSFER_3P = "ACCEPT_TRANSFER_3P";
    public static final String CARD_ISSUE = "CARD_ISSUE";
    public static final String CHANGE_ACCESS = "CHANGE_ACCESS";
    /**
     * SHYM_GET_TARIFF is a prefix of SHYM_GET_TARIFF_ALL. Only an exact comparison distinguishes
     * the single-item text from the _ALL text.
     */
    public static final String SHYM_GET_TARIFF = "SHYM_GET_TARIFF";
    public static final String SHYM_GET_TARIFF_ALL = "SHYM_GET_TARIFF_ALL";
    public static final String SHYM_GET_PERSON_TYPE = "SHYM_GET_PERSON_TYPE";
    public static final String SHYM_GET_TICKET_TYPE = "SHYM_GET_TICKET_TYPE";
    public static final String CUST_PHONE_CR = "CUST_PHONE_CR";
    public static final String GET_SMP_AVAILABLE_BANKS = "GET_SMP_AVAILABLE_BANKS";
    public static final String GET_ADS_TO_SMP_BANKS = "GET_ADS_TO_SMP_BANKS";
    public static final String IS_EMAIL = "IS_EMAIL";
    public static final String PAY_INVOICE_BY_ANOTHER_CHANNEL = "PAY_INVOICE_BY_ANOTHER_CHANNEL";
    public static final String NOTIFY_SYSTEM = "NOTIFY_SYSTEM";
    public static final String NOTIFY_PASSWORD = "NOTIFY_PASSWORD";
    public static final String IS_EMAIL_LOGIN = "IS_EMAIL_LOGIN";
    public static final String IS_PUSH = "IS_PUSH";
    public static final String IS_MONTH_STATE = "IS_MONTH_STATE";
    public static final String NOTIFY_EMAIL_ADDRESS = "NOTIFY_EMAIL_ADDRESS";
    public static final String NOTIFY_EMAIL = "NOTIFY_EMAIL";
    public static final String NOTIFY_SMS_ADDRESS = "NOTIFY_SMS_ADDRESS";
    public static final String NOTIFY_SMS = "NOTIFY_SMS";
    /**
     * GET_TAX_ID holds "TAX_ID" without the GET_ prefix. GET_TAX_LIST on the next line keeps its
     * prefix in the value.
     */
    public static final String GET_TAX_ID = "TAX_ID";
    public static final String GET_TAX_LIST = "GET_TAX_LIST";
    public static final String DEPOSIT_ORDER = "DEPOSIT_ORDER";
    public static final String CRED_SCHEDULE = "CRED_SCHEDULE";
    public static final String CRED_SEND_STATEMENT = "CRED_SEND_STATEMENT";
    public static final String CRED_PARAMETER_SHOW = "CRED_PARAMETER_SHOW";
    public static final String CRED_REPAY_CARD = "CRED_REPAY_CARD";
    public static final String CRED_REPAY_DEP = "CRED_REPAY_DEP";
    public static final String UPLOAD_DOC = "UPLOAD_DOC";

    public static final String CUSTOMER_COUNT = "CUSTOMER_COUNT";
    public static final String TRANSFER_DIRECTION = "TRANSFER_DIRECTION";
    public static final String TRANSFER_TYPE = "TRANSFER_TYPE";
    public static final String PROJN = "PROJN";
    public static final String DEP_SEND_STATEMENT = "DEP_SEND_STATEMENT";

    public static final String CLIENT = "CLIENT";

    public static final String DATE_BEGIN = "DATE_BEGIN";
    public static final String DATE_END = "DATE_END";

    public static final String CLIENT_ID = "CLIENT_ID";
    public static final String REPAY_COMMISSION = "REPAY_COMMISSION";
    public static final String REPAY_TYPE = "REPAY_TYPE";

    public static final String ACCOUNTS_LEVEL = "ACCOUNTS_LEVEL";

    public static final String FCM_TOKEN = "FCM_TOKEN";
    public static final String JUNIOR_CHECK = "JUNIOR_CHECK";
    public static final String GET_REQUEST_STATUS = "GET_REQUEST_STATUS";
    public static final String PAYS = "PAYS";

    public static final String GET_BANK_DETAILS = "GET_BANK_DETAILS";

    public static final String GET_VERIFY_STATUS = "GET_VERIFY_STATUS";
    public static final String SEND_TO_VERIFY = "SEND_TO_VERIFY";
    public static final String GET_PARTNER_INFO = "GET_PARTNER_INFO";
    public static final String SIGN = "SIGN";
    public static final String GET_REGULAR_PAYMENT_LIST = "GET_REGULAR_PAYMENT_LIST";
    public static final String GET_REGULAR_LIST = "GET_REGULAR_LIST";
    public static final String GET_PAY_SERVICE = "GET_PAY_SERVICE";
    public static final String GET_CONV_INFO = "GET_CONV_INFO";
    public static final String GET_STAFF = "GET_STAFF";
    public static final String CHANGE_LOGIN = "CHANGE_LOGIN";
    public static final String CHANGE_PWD_SPF = "CHANGE_PWD_SPF";
    /**
     * RESET_PASSWORD is a prefix of RESET_PASSWORD_SIMPLE, declared further down.
     * startsWith("RESET_PASSWORD") accepts both, while equals accepts only this one.
     */
    public static final String RESET_PASSWORD = "RESET_PASSWORD";
    public static final String GETCLIDEBTFULL = "GETCLIDEBTFULL";
    public static final String GET_LOAN_CHECKDEBT = "GET_LOAN_CHECKDEBT";
    public static final String REPORT = "REPORT";
    public static final String GET_VERSION = "GET_VERSION";
    /**
     * MONEYBOX_DEPOSIT_FILTER holds just "MONEYBOX", and MONEYBOX_DEPOSIT_FILTER_YES holds the
     * generic word "YES". Neither value shows the longer identifier it is declared under.
     */
    public static final String MONEYBOX_DEPOSIT_FILTER = "MONEYBOX";
    public static final String MONEYBOX_DEPOSIT_FILTER_YES = "YES";
    public static final String UPDATE_MONEYBOX = "UPDATE_MONEYBOX";
    public static final String MONEYBOX_OPEN = "MONEYBOX_OPEN";
    public static final String MONEY_BOX_INFO = "MONEY_BOX_INFO";
    public static final String SECOND_LASTNAME = "SECOND_LASTNAME";
    public static final String RATE = "RATE";
    public static final String GET_LAST_OPENED_ACCOUNT_BRANCH = "GET_LAST_OPENED_ACCOUNT_BRANCH";
    public static final String DELETE_SECURE_CODE = "DELETE_SECURE_CODE";
    public static final String SET_SECURE_CODE = "SET_SECURE_CODE";
    public static final String CAPTCHA = "CAPTCHA";
    /**
     * REMOTE_REGISTRATION is a prefix of SIGN_UP's value "REMOTE_REGISTRATION_SIMPLE". For
     * example, "REMOTE_REGISTRATION_SIMPLE".startsWith(REMOTE_REGISTRATION) is true, so only
     * equals keeps the two apart.
     */
    public static final String REMOTE_REGISTRATION = "REMOTE_REGISTRATION";
    public static final String DEVICE_TOKEN = "DEVICE_TOKEN";
    public static final String DELETE_NOTIFY_SERVICE = "DELETE_NOTIFY_SERVICE";
    public static final String RENAME_TEMPLATE = "RENAME_TEMPLATE";
    public static final String DELETE_TEMPLATE = "DELETE_TEMPLATE";
    public static final String FOREIGN = "FOREIGN";
    /**
     * TRADE_ACCOUNT_ID carries "ASERH", text unrelated to its identifier. Code that matches on it
     * must use this exact value.
     */
    public static final String TRADE_ACCOUNT_ID = "ASERH";
    public static final String NOTIFY_INVOICE_ID = "NOTIFY_INVOICE_ID";
    public static final String TRANSACT_LIST = "TRANSACT_LIST";
    public static final String CARD_DESIGN = "CARD_DESIGN";
    public static final String ID = "ID";
    public static final String DEVICE_LOCK = "DEVICE_LOCK";
    public static final String DEVICE_UNLOCK = "DEVICE_UNLOCK";
    public static final String DEVICE_LIST = "DEVICE_LIST";
    public static final String WU_TRANSFER = "WU_TRANSFER";
    public static final String DEVICE_DEL = "DEVICE_DEL";
    public static final String SWITCH_PUSH = "SWITCH_PUSH";

    public static final String GET_COMMISSION = "GET_COMMISSION";
    public static final String GET_TRANSFER_COMMISSION = "GET_TRANSFER_COMMISSION";
    public static final String GET_THIRD_COMMISSION = "GET_THIRD_COMMISSION";

    public static final String CHANGE_IDENTIFIER = "CHANGE_IDENTIFIER";
    public static final String SET_FAVORITE = "SET_FAVORITE";
    public static final String RESET_PASSWORD_SIMPLE = "RESET_PASSWORD_SIMPLE";

    /**
     * CARD_TO_SBP and DEP_TO_SBP below hold values spelled exactly like their identifiers.
     */
    public static final String CARD_TO_SBP =  "CARD_TO_SBP";

    public static final String DEP_TO_SBP =  "DEP_TO_SBP";

    public static final String ACCCODE = "ACCCODE";
    public static final String ACCOUNTS_ADDITIONAL_INFO = "ACCOUNTS_ADDITIONAL_INFO";
    public static final String ACCOUNTS_REFRESH = "ACCOUNTS_REFRESH";
    public static final String ADD = "ADD";
    public static final String BROKER_ACCOUNTS_REFRESH = "BROKER_ACCOUNTS_REFRESH";
    public static final String CARD_REISSUE = "CARD_REISSUE";
    public static final String CARD_SEND_STATEMENT = "CARD_SEND_STATEMENT";
    public static final String CHANGE_STATUS = "CHANGE_STATUS";
    /**
     * CONVERT_TYPE's value is "CONV_TYPE", the shorter spelling. A value built as "CONVERT_TYPE"
     * would not match.
     */
    public static final String CONVERT_TYPE = "CONV_TYPE";
    public static final String CREATE_TOKEN = "CREATE_TOKEN";
    public static final String CRED_CLEAR_NOTIFY = "CRED_CLEAR_NOTIFY";
    public static final String CRED_F503_SHOW = "CRED_F503_SHOW";
    public static final String DATA = "DATA";
    public static final String DISPUT_SEND = "DISPUT_SEND";
    public static final String DOWNLOAD_ATTACH_FILE = "DOWNLOAD_ATTACH_FILE";
    public static final String DOWNLOAD_FILE_MONEYBOX = "DOWNLOAD_FILE_MONEYBOX";
    public static final String EMERGENCY_NOTIFY = "EMERGENCY_NOTIFY";
    /**
     * END_DATE is "END_DATE", while DATE_END, declared earlier, is "DATE_END". START_DATE and
     * DATE_BEGIN are likewise separate values.
     */
    public static final String END_DATE = "END_DATE";
    public static final String FCM_REFRESH_TOKEN = "FCM_REFRESH_TOKEN";
    public static final String FCO_GET_REPORT = "FCO_GET_REPORT";
    public static final String FCO_IS_FREE_REPORT = "FCO_IS_FREE_REPORT";
    public static final String FCO_REGISTER_REPORT = "FCO_REGISTER_REPORT";
    public static final String GET_3P_ACCOUNT = "GET_3P_ACCOUNT";
    public static final String GET_3P_BY_LOGIN = "GET_3P_BY_LOGIN";
    public static final String GET_3P_CARD = "GET_3P_CARD";
    public static final String GET_3P_TRANSFER_WAIT = "GET_3P_TRANSFER_WAIT";
    public static final String GET_ACCESS_LEVEL = "GET_ACCESS_LEVEL";
    public static final String GET_ACCOUNT = "GET_ACCOUNT";
    public static final String GET_ALL_TRANSLATE = "GET_ALL_TRANSLATE";
    public static final String GET_ATM = "GET_ATM";
    public static final String GET_BALANCE = "GET_BALANCE";
    public static final String GET_BRANCH = "GET_BRANCH";
    public static final String GET_CARD_LIMIT = "GET_CARD_LIMIT";
    public static final String GET_CARD_PRODUCTS = "GET_CARD_PRODUCTS";
    public static final String GET_EXT_STATEMENT = "GET_EXT_STATEMENT";
    public static final String GET_CASHBACK_CATEGORIES = "GET_CASHBACK_CATEGORIES";
    public static final String GET_CASHBACK_STATEMENT = "GET_CASHBACK_STATEMENT";
    public static final String GET_CASH_ORD_DATES = "GET_CASH_ORD_DATES";
    public static final String GET_CASH_ORD_LIMITS = "GET_CASH_ORD_LIMITS";
    public static final String GET_COUNTRY_LIST = "GET_COUNTRY_LIST";
    public static final String GET_CURRENCY_ISO4217 = "GET_CURRENCY_ISO4217";
    public static final String GET_CURRENT_LOCATION = "GET_CURRENT_LOCATION";
    public static final String GET_DEFAULT_EMAIL = "GET_DEFAULT_EMAIL";
    public static final String GET_DEPOSIT_PRODUCTS = "GET_DEPOSIT_PRODUCTS";
    public static final String GET_DEPO_TARGET_INFO_LIST = "GET_DEPO_TARGET_INFO_LIST";
    public static final String GET_DEP_STATEMENT = "GET_DEP_STATEMENT";
    public static final String GET_DIVISIONS = "GET_DIVISIONS";
    public static final String GET_DIVISION_LIST = "GET_DIVISION_LIST";
    public static final String GET_EXCHANGE_RATE = "GET_EXCHANGE_RATE";
    public static final String GET_FIO = "GET_FIO";
    public static final String GET_FIO_DETAIL = "GET_FIO_DETAIL";
    public static final String GET_HOLIDAY = "GET_HOLIDAY";
    public static final String GET_IDENTIFIERS = "GET_IDENTIFIERS";
    public static final String GET_INSTALLMENT_HELP = "GET_INSTALLMENT_HELP";
    public static final String GET_KBE_LIST = "GET_KBE_LIST";
    public static final String GET_KNP_LIST = "GET_KNP_LIST";
    public static final String GET_LATIN_FIO = "GET_LATIN_FIO";
    public static final String GET_LIMIT_AMOUNT = "GET_LIMIT_AMOUNT";
    public static final String GET_LIMIT_TRANSFER_3P = "GET_LIMIT_TRANSFER_3P";
    public static final String GET_LOAN_CHECKAVAILABLEDEBT = "GET_LOAN_CHECKAVAILABLEDEBT";
    public static final String GET_MAIN_DIVISION = "GET_MAIN_DIVISION";
    public static final String GET_MBOX_IMAGE = "GET_MBOX_IMAGE";
    public static final String GET_MONEYBOX_CATEGORY = "GET_MONEYBOX_CATEGORY";
    public static final String GET_MOVACC = "GET_MOVACC";
    public static final String GET_MSG_COUNT = "GET_MSG_COUNT";
    public static final String GET_MSG_DETAIL = "GET_MSG_DETAIL";
    public static final String GET_MSG_LIST = "GET_MSG_LIST";
    public static final String GET_NATH_RATE = "GET_NATH_RATE";
    public static final String GET_NEWS = "GET_NEWS";
    public static final String GET_NEWS_DETAIL = "GET_NEWS_DETAIL";
    public static final String GET_NOTIFIES = "GET_NOTIFIES";
    public static final String GET_NOTIFY = "GET_NOTIFY";
    public static final String GET_NOTIFY_RCPT = "GET_NOTIFY_RCPT";
    public static final String GET_NOTIFY_SERVICES = "GET_NOTIFY_SERVICES";
    public static final String GET_OFFER_LIST = "GET_OFFER_LIST";
    public static final String GET_OTHER_MSG = "GET_OTHER_MSG";
    public static final String GET_OTPCARD_CELL = "GET_OTPCARD_CELL";
    public static final String GET_OTP_TYPE = "GET_OTP_TYPE";
    public static final String GET_P2P_TRANSACTION = "GET_P2P_TRANSACTION";
    public static final String GET_PAYLOAD_FOR_WALLET = "GET_PAYLOAD_FOR_WALLET";
    public static final String GET_PENDING_PAYMENTS = "GET_PENDING_PAYMENTS";
    public static final String GET_PENDING_STATEMENT = "GET_PENDING_STATEMENT";
    public static final String GET_PRINTABLE_STATEMENT = "GET_PRINTABLE_STATEMENT";
    public static final String GET_PRODUCT_HELP = "GET_PRODUCT_HELP";
    public static final String GET_REQUEST_LIST = "GET_REQUEST_LIST";
    public static final String GET_SELECTED_CASHBACK_CATEGORIES = "GET_SELECTED_CASHBACK_CATEGORIES";
    public static final String GET_SERVICE_BY_PHONE = "GET_SERVICE_BY_PHONE";
    public static final String GET_SERVICE_RECOMMEND = "GET_SERVICE_RECOMMEND";
    public static final String GET_TAXPAYER = "GET_TAXPAYER";
    public static final String GET_TEMPLATE = "GET_TEMPLATE";
    /**
     * GET_TEMPLATE_LIST is a prefix of GET_TEMPLATE_LIST_NEW, and both start with GET_TEMPLATE.
     * Exact comparison is needed to tell the three apart.
     */
    public static final String GET_TEMPLATE_LIST = "GET_TEMPLATE_LIST";
    public static final String GET_TEMPLATE_LIST_NEW = "GET_TEMPLATE_LIST_NEW";
    public static final String GET_THR_CURRENCY_LIST = "GET_THR_CURRENCY_LIST";
    public static final String GET_THR_RATE = "GET_THR_RATE";
    public static final String GET_TRANS_STATUS = "GET_TRANS_STATUS";
    public static final String GET_UNPAYED_NOTIFY_SERVICES = "GET_UNPAYED_NOTIFY_SERVICES";
    public static final String JUNIOR_MONEY_REQUEST_DETAIL = "JUNIOR_MONEY_REQUEST_DETAIL";
    public static final String JUNIOR_MONEY_REQUEST_STATUS = "JUNIOR_MONEY_REQUEST_STATUS";
    public static final String MAKEEARLYREPAYMENTEX = "MAKEEARLYREPAYMENTEX";
    public static final String MULTIACCS = "MULTIACCS";
    public static final String OFFER_CONVERSE = "OFFER_CONVERSE";
    public static final String ONLINE_CHECK = "ONLINE_CHECK";
    public static final String OPERATION = "OPERATION";
    public static final String PAYMENTS = "PAYMENTS";
    public static final String PHONE_TRANSFER = "PHONE_TRANSFER";
    public static final String PRODUCT_CALLBACK = "PRODUCT_CALLBACK";
    public static final String PUSH_REFUSE = "PUSH_REFUSE";
    public static final String P_DIVISION = "P_DIVISION";
    public static final String REDO_PAYS = "REDO_PAYS";
    public static final String REGULAR_ID = "REGULAR_ID";
    /**
     * REGULAR_PERIOD_MONTH is the single letter "M" and REGULAR_PERIOD_WEEK is "W". Matching is
     * case-sensitive, so "m" or "w" do not match, and a contains test would hit any text holding
     * those letters.
     */
    public static final String REGULAR_PERIOD_MONTH = "M";
    public static final String REGULAR_PERIOD_WEEK = "W";
    public static final String REGULAR_WEEKDAY = "WEEKDAY";
    public static final String REPAYMENT_REPORT = "REPAYMENT_REPORT";
    public static final String RESIDENT_CR = "RESIDENT_CR";
    public static final String SAFE_ID = "SAFE_ID";
    public static final String SAVE_CASHBACK_CATEGORIES = "SAVE_CASHBACK_CATEGORIES";
    public static final String SEND_DIGITAL_RECEIPT = "SEND_DIGITAL_RECEIPT";
    public static final String SET_CODE = "SET_CODE";
    public static final String SET_DEFAULT_EMAIL = "SET_DEFAULT_EMAIL";
    public static final String SET_DIRECT_CREDIT_ACCOUNT = "SET_DIRECT_CREDIT_ACCOUNT";
    public static final String SET_DIVISIONS = "SET_DIVISIONS";
    public static final String SET_EMAIL_LOGIN = "SET_EMAIL_LOGIN";
    public static final String SET_INSTALLEMENT_STATUS = "SET_INSTALLEMENT_STATUS";
    public static final String SET_LANG = "SET_LANG";
    public static final String SET_SMS_CHANGE_PWD = "SET_SMS_CHANGE_PWD";
    /**
     * SIGN_UP's value is "REMOTE_REGISTRATION_SIMPLE", which is distinct from REMOTE_REGISTRATION.
     * The identifier SIGN_UP itself never appears in the text it stands for.
     */
    public static final String SIGN_UP = "REMOTE_REGISTRATION_SIMPLE";
    public static final String START_DATE = "START_DATE";
    public static final String START_P2P_TRANSACTION = "START_P2P_TRANSACTION";
    public static final String TRANSACT_DETAILS = "TRANSACT_DETAILS";
    /**
     * TRANSACT_LIST_NEW extends TRANSACT_LIST, and TRANSACT_TYPE, TRANSACT_WAIT and
     * TRANSACT_DETAILS share the TRANSACT_ prefix. A prefix test would group them all, so callers
     * that need one of them compare with equals.
     */
    public static final String TRANSACT_LIST_NEW = "TRANSACT_LIST_NEW";
    public static final String TRANSACT_TYPE = "TRANSACT_TYPE";
    public static final String TRANSACT_WAIT = "TRANSACT_WAIT";
    public static final String TRANSFER_3P = "TRANSFER_3P";
    public static final String TRANS_ID = "TRANS_ID";
    public static final String TRFEE = "TRFEE";
    public static final String UPLOAD_FILE = "UPLOAD_FILE";
    public static final String WU_COUNTRY_LIST = "WU_COUNTRY_LIST";
    public static final String WU_FAQ = "WU_FAQ";
    public static final String WU_GET_FEE = "WU_GET_FEE";
    public static final String WU_GET_SENDER = "WU_GET_SENDER";

    /**
     * The nested class is static, so its constants are reached as Fields.Referral.NAME with no
     * Fields instance. Being final, it cannot be subclassed. Its members do not clash with
     * same-named members of Fields, because each is qualified by its own class.
     */
    public static final class Referral {
        /**
         * NDOC holds the mixed-case text "nDoc", the only value in this nested class that is not
         * all uppercase. "NDOC" or "ndoc" do not equal it.
         */
        public static final String NDOC = "nDoc";
        public static final String FAQ_REFERRAL = "FAQ_REFERRAL";
        public static final String GET_REF_ACT = "GET_REF_ACT";
        public static final String FIRST_INVITE = "FIRST_INVITE";
        public static final String GET_REFERRAL_LEADERS = "GET_REFERRAL_LEADERS";
        public static final String GET_REFERRAL_HISTORY = "GET_REFERRAL_HISTORY";
        public static final String GET_REF_ACT_MAIN = "GET_REF_ACT_MAIN";
        public static final String INVITE_REFERRAL = "INVITE_REFERRAL";
        /**
         * GET_REFERAL_PRODUCT's value is "GET_REFERRAL_PRODUCTS", with a double R and a trailing
         * S. A lookup must use that exact text, not one derived from the identifier.
         */
        public static final String GET_REFERAL_PRODUCT = "GET_REFERRAL_PRODUCTS";
        public static final String BONUS_REFERRAL = "BONUS_REFERRAL";
        public static final String CHECK_REFERRAL = "CHECK_REFERRAL";
        public static final String CONFIRM_REFERRAL_ACT = "CONFIRM_REFERRAL_ACT";
        public static final String GET_REF_ACT_LIST = "GET_REF_ACT_LIST";
    }

    /**
     * SET_USER_TOKEN_AVAILABILITY follows the nested class but is still a member of Fields itself.
     * Callers reach it as Fields.SET_USER_TOKEN_AVAILABILITY, not through Referral.
     */
    public static final String SET_USER_TOKEN_AVAILABILITY = "SET_USER_TOKEN_AVAILABILITY";
}
