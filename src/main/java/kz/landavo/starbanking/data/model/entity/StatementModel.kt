/*
 * Holds one statement entry of a product as an immutable value, with the operation date kept as a
 * Date, a time string and milliseconds. Nested annotations group the known status and entry type
 * codes, and pSysDrawableId turns the payment system code into a card logo.
 */
package kz.landavo.starbanking.data.model.entity

import java.util.Date
import kz.landavo.starbanking.R

/**
 * Выписка.
 *
 * @property [id] Идентификатор выписки.
 * @property [operationDateInMillis] Дата операции в миллисекундах.
 * @property [isIncome] Признак положительной проводки.
 * @property [isBlocked] Признак ложных операций.
 */
data class StatementModel(
    val id: Long,
    val productId: Long,
    val operationDate: Date,
    val operationTime: String,
    val operationDateInMillis: Long,
    val transactionDate: Date?,
    val transactionTime: String,
    //Уточнить тип
    val isBlocked: String,
    val isIncome: Boolean,
    val title: String,
    val amount: Double,
    val currency: String,
    val cms: Double?,
    val imageUrl: String,
    val cashback: String?,
    val bonus: Double?,
    val installment: InstallmentModel?,
    val code: String,
    val description: String,
    val mask: String,
    val psys: String,
    val accountName: String,
    val productCode: String,
    val bonusType: String,
    val expfl: Boolean,
    val monthfl: Boolean,
    val status: String,
    val rrn: String,
    val transactionId: Int,
    val eci: String,
    val operDate: String,
    val operTime: String
) {
    /**
     * Runtime retention keeps the annotation readable through reflection; its companion constants
     * list the known status strings.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class STATUS {
        companion object {
            const val COMMITTED = "commited"
            const val WAITING = "waiting"
            const val EXPIRED = "expired"
            const val WITHDRAWAL = "withdrawal"
        }
    }

    /**
     * The match on psys is exact and case-sensitive, so "Visa" or an empty code falls to else and
     * returns 0, which names no drawable resource.
     */
    fun pSysDrawableId(): Int = when (psys) {
        "MC" -> R.drawable.ic_mastercard_white_border
        "UPI" -> R.drawable.ic_union_pay_blue
        "VISA" -> R.drawable.ic_visa_blue
        else -> 0
    }

    /**
     * One-letter codes: "C" for a statement entry and "W" for a welcome entry.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class TYPE {
        companion object {
            const val STATEMENT = "C"
            const val WELCOME = "W"
        }
    }
}
