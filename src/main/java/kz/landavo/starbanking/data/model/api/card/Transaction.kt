/*
 * Models one transfer or payment record read from JSON by Gson, with every field nullable and
 * defaulting to null, so a missing key simply leaves that property null. The nested annotation
 * classes hold the string and integer codes that the computed properties compare against.
 * transferType picks a title string resource and an icon drawable, and status picks a coloured,
 * localized TransferHistoryItemDvo.Status built by createStatus. The computed properties have no
 * backing fields and are re-evaluated on every access.
 */
package kz.landavo.starbanking.data.model.api.card

import com.google.gson.annotations.SerializedName
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.payments.history.TransferHistoryItemDvo
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, and Gson fills the fields by the SerializedName keys; accountDb and accountCr
 * arrive as nested AccountDto objects.
 */
data class Transaction (
    @SerializedName("channel") val channel: String?=null,
    @SerializedName("terminal") val terminal: String?=null,
    @SerializedName("transact_id") val transactId: String?=null,
    @SerializedName("type") val type: String?=null,
    @SerializedName("isFavorite") val isFavorite: Boolean?=null,
    @SerializedName("date") val date: String?=null,
    @SerializedName("amount") val amount: Double?=null,
    @SerializedName("amount_conv") val convertedAmount: Double?=null,
    @SerializedName("rate") val rate: Double?=null,
    @SerializedName("amount_cms") val amountCms: Double?=null,
    @SerializedName("amount_total") val amountTotal: Double?=null,
    @SerializedName("currency") val currency: String?=null,
    @SerializedName("conv_currency") val convCurrency: String?=null,
    @SerializedName("status") val status: Int?=null,
    @SerializedName("note") val note: String?=null,
    @SerializedName("redo") val redo: Boolean?=null,
    @SerializedName("account_db_type") val accountDbType: String?=null,
    @SerializedName("account_db") val accountDb: AccountDto?=null,
    @SerializedName("account_cr_type") val accountCrType: String?=null,
    @SerializedName("account_cr") val accountCr: AccountDto?=null,
    @SerializedName("provider") val provider: String?=null,
    @SerializedName("provider_category") val providerCategory: String?=null,
    @SerializedName("pay_service") val payService: String?=null,
    @SerializedName("title") val title: String?=null,
    @SerializedName("subtitle") val subtitle: String?=null,
    @SerializedName("parameters") val parameters: List<Map<String, String>>?=null,
    @SerializedName("logo_img") val logoImg: String?=null,
    @SerializedName("transfer_type") val transferType: String?=null,
    @SerializedName("conv_type") val convType: String?=null,
    @SerializedName("refer") val refer: String?=null,
    @SerializedName("bar_code") val barCode: String?=null
) {
    // Holds the codes expected in transferType; P2P_TRANSFER has no branch below, so it gets a
    // null title and the by-requisite icon.
    @Retention(AnnotationRetention.RUNTIME)
    annotation class TransferOperationType {
        companion object {
            const val OWN_TRANSFER = "OWN_TRANSFER"
            const val PHONE_TRANSFER = "PHONE_TRANSFER"
            const val CARD_TRANSFER = "CARD_TRANSFER"
            const val ACCOUNT_TRANSFER = "ACCOUNT_TRANSFER"
            const val CONV_TRANSFER = "CONV_TRANSFER"
            const val EXPRESS_TRANSFER = "EXPRESS_TRANSFER"
            const val P2P_TRANSFER = "P2P_TRANSFER"
        }
    }

    // Lowercase string codes; CASHBACK's value is "bonus", so incoming data must be matched by the
    // value and not by the constant's name.
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AccountType {
        companion object {
            const val CARD = "card"
            const val IDN = "idn"
            const val PHONE = "phone"
            const val ACCOUNT = "account"
            const val CASHBACK = "bonus"
            const val TOKEN = "token"
        }
    }

    // Integer codes compared with status in transactionStatus; code 3 is matched there as a bare
    // literal and has no constant here.
    @Retention(AnnotationRetention.RUNTIME)
    annotation class TransactionStatus {
        companion object {
            const val ENTER = 0

            const val SUCCESS = 1

            const val FAIL = 2
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class TransactionType {
        companion object {
            const val TRANSFER3P = "transfer3p"

            const val INTERBANK_TRANSFER = "interbanktransfer"

            const val FAST_TRANSFER = "fasttransfer"

            const val PAYMENT ="payment"

            const val TRANSFER = "transfer"
        }
    }

    // A when on a String compares with equals, so a null or unknown transferType falls through to
    // else and yields null; callers must handle a missing title, for example for P2P_TRANSFER.
    val operationTypeNameId: Int? get() = when (transferType) {
        TransferOperationType.OWN_TRANSFER -> R.string.transfers_own_title
        TransferOperationType.ACCOUNT_TRANSFER -> R.string.transfers_by_requisite_title
        TransferOperationType.CARD_TRANSFER -> R.string.transfers_p2p_title
        TransferOperationType.PHONE_TRANSFER -> R.string.transfers_by_phone_title
        TransferOperationType.CONV_TRANSFER -> R.string.convert_operation_with_currencies
        TransferOperationType.EXPRESS_TRANSFER -> R.string.wu
        else -> { null }
    }
    // Unlike the title, this never returns null: any unmatched or null transferType gets the same
    // icon as ACCOUNT_TRANSFER.
    val operationTypeIcon: Int get() = when (transferType) {
        TransferOperationType.OWN_TRANSFER -> R.drawable.ic_transfer_own
        TransferOperationType.ACCOUNT_TRANSFER -> R.drawable.ic_transfer_by_requisite
        TransferOperationType.CARD_TRANSFER -> R.drawable.ic_transfer_p2p
        TransferOperationType.PHONE_TRANSFER -> R.drawable.ic_transfer_by_phone
        TransferOperationType.CONV_TRANSFER -> R.drawable.ic_transfer_exchange
        TransferOperationType.EXPRESS_TRANSFER -> R.drawable.ic_express_transfer
        else -> {
            R.drawable.ic_transfer_by_requisite
        }
    }
    // Returns a Status for codes 0 to 3 and null for a null status or any other code; for example,
    // status 2 gives colorError with the localized error label.
    val transactionStatus: TransferHistoryItemDvo.Status? get() {
        // The return value is discarded, so this line affects the result only through whatever the
        // call itself does.
        Any().getInjector().context()
        return when (status) {
            TransactionStatus.ENTER -> createStatus(R.color.colorAmountOrange, Localizer.getString(R.string.transfers_status_introduced))
            TransactionStatus.SUCCESS -> createStatus(R.color.colorAmountGreen, Localizer.getString(R.string.transfers_status_successfully))
            TransactionStatus.FAIL -> createStatus(R.color.colorError, Localizer.getString(R.string.transfers_status_error))
            // expired transfer
            3 -> createStatus(R.color.colorError, Localizer.getString(R.string.transfers_status_expired))
            else -> null
        }
    }

    // This is only reached after status matched a code, so the fallback to 0 never applies and the
    // Status's status always equals that code.
    private fun createStatus(nameColorId: Int, name: String): TransferHistoryItemDvo.Status {
        // Every status built here has a null icon, so only the colour id and the localized name
        // tell the cases apart.
        return TransferHistoryItemDvo.Status(
            status = status ?: 0,
                nameColor = nameColorId,
                name = name,
                icon = null)
    }
}
