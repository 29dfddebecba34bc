/*
 * Immutable account record with a numeric id and string fields; as a data class it gives
 * value-based equality and copy.
 */
package kz.landavo.starbanking.data.model.entity.payments

data class AccountModel(
    val accountCrId: Long,
    val idn: String,
    val token: String,
    val name: String,
    val value: String,
    val type: String,
    val bank: String,
    val transferDirection: String,
    val iin: String,
    val paysys: String
) {
    /**
     * Runtime-retained annotation with no parameters; its companion constants are the type codes,
     * such as "loan" for CREDIT.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AccountType {
        companion object {
            const val CARD = "card"
            const val ACCOUNT = "current"
            const val DEPOSIT = "dep"
            const val SAFE = "safe"
            const val BROKER = "broker"
            const val CREDIT = "loan"
            const val OTHER_CARD = "other_card"
        }
    }
}
