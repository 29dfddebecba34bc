/*
 * Lists the analytics events that are passed to AnalyticProvider.log, each paired with a string
 * key. The nested Params object holds the string constants used in the params map that accompanies
 * an event.
 */
package kz.landavo.startbanking.core.analytics

/**
 * The key is stored apart from the enum name, so renaming an entry leaves its key unchanged. The
 * name and key are identical for every entry except PUSH_W_O_AUTH_AUTHORISATION_BUTTON.
 */
enum class AnalyticEvents(val key: String) {
    changePassword("changePassword"),
    changeSPFPassword("changeSPFPassword"),
    changeLogin("changeLogin"),
    changeEmail("changeEmail"),
    createProductRequest("createProductRequest"),
    enterIINSuccess("enterIINSuccess"),
    enterIINFailure("enterIINFailure"),
    enterCardNumberSuccess("enterCardNumberSuccess"),
    enterCardNumberFailure("enterCardNumberFailure"),
    enterCorrectControlValue("enterCorrectControlValue"),
    enterIncorrectControlValue("enterIncorrectControlValue"),
    registerSuccessfully("registerSuccessfully"),
    registerFailed("registerFailed"),
    onlineCheckSuccessfull("onlineCheckSuccessfull"),
    onlineCheckFailure("onlineCheckFailure"),
    createPayment("createPayment"),
    choosePaymentService("choosePaymentService"),
    fillIn3pTransferCorrectly("fillIn3pTransferCorrectly"),
    fillIn3pTransferIncorrectly("fillIn3pTransferIncorrectly"),
    createTransfer("createTransfer"),
    changeProductName("changeProductName"),
    goToOperationHistory("goToOperationHistory"),
    orderInvoice("orderInvoice"),
    createLimit("createLimit"),
    addSMSService("addSMSService"),
    addEmailService("addEmailService"),
    addPushService("addPushService"),
    removeSMSService("removeSMSService"),
    removeEmailService("removeEmailService"),
    removePushService("removePushService"),
    checkBlockedAmount("checkBlockedAmount"),
    checkAccountDetails("checkAccountDetails"),
    readNews("readNews"),
    visitSocialNetwork("visitSocialNetwork"),
    readOffer("readOffer"),
    REGISTRATION_BUTTON("REGISTRATION_BUTTON"),
    REGISTRATION_BY_ACCOUNT_NUMBER("REGISTRATION_BY_ACCOUNT_NUMBER"),
    REGISTRATION_BY_CARD_NUMBER("REGISTRATION_BY_CARD_NUMBER"),
    REGISTRATION_SMS_SUCCESS("REGISTRATION_SMS_SUCCESS"),
    LOGIN_BY_TEMP_PASSWORD("LOGIN_BY_TEMP_PASSWORD"),
    CHANGE_PASSWORD_BUTTON("CHANGE_PASSWORD_BUTTON"),
    REGISTRATION("REGISTRATION"),
    REGISTRATION_OTP("REGISTRATION_OTP"),
    REGISTRATION_BY_CREDENTIALS("REGISTRATION_BY_CREDENTIALS"),

    PUSH_SCREEN_EVENT("PUSH_SCREEN_EVENT"),
    LOGIN("LOGIN"),
    CASHBACK_CATEGORIES("CASHBACK_CATEGORIES"),
    CASHBACK_CATEGORIES_SELECTED("CASHBACK_CATEGORIES_SELECTED"),
    CRED_LIM_CLOSE_BUTTON("CRED_LIM_CLOSE_BUTTON"),
    REFFERAL_INVITE_START("REFFERAL_INVITE_START"),
    /**
     * Its key has a hyphen, which a Kotlin identifier cannot contain, and mixed case. The name
     * therefore writes W-O as W_O and upper-cases Authorisation_button, making this the only entry
     * whose name differs from its key.
     */
    PUSH_W_O_AUTH_AUTHORISATION_BUTTON("PUSH_W-O_AUTH_Authorisation_button"),
    REFFERAL_SUCCESS_INVITED("REFFERAL_SUCCESS_INVITED");


    /**
     * Unlike the event keys, these strings do not always match their constant names.
     * ERRORCONFIRM_TYPE, SCANER_TYPE, IIN and PRODUCT_TYPE map to lower-case strings, and
     * CURRENT_ACCOUNT contains a space. Any code that builds the params map should use these
     * constants rather than derive strings from the names.
     */
    object Params {
        const val VALUE = "VALUE"
        const val CARD = "CARD"
        const val FIRST = "FIRST"
        const val REGISTRATION = "REGISTRATION"
        const val NATIVE = "NATIVE"
        const val ORIGIN = "ORIGIN"
        const val SOFT = "SOFT"
        const val AGGRESSIVE = "AGGRESSIVE"
        const val CONTENT_TYPE = "CONTENT_TYPE"
        const val ERRORCONFIRM_TYPE = "errorconfirm_type"
        const val SCANER_TYPE = "scaner_type"
        const val IIN = "iin"
        const val PRODUCT_TYPE = "product_type"
        const val CURRENT_ACCOUNT = "current account"
    }
}
