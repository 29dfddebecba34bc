package kz.landavo.starbanking.data.model.entity

/**
 * A deposit of the client as the app keeps it. A moneybox is a deposit with isMoneybox set and its
 * moneybox fields filled.
 */
class DepositEntity(
    val id: Long,
    val type: String,
    val account: String,
    val productCode: String,
    var note: String,
    val accountStatus: String,
    val module: String,
    val period: String,
    val gained: Double,
    val currency: String,
    val percent: String,
    val openDate: String,
    val closeDate: String,
    var accessLevel: Int,
    val forCredit: String,
    val balance: String,
    val blocked: String,
    val name: String,
    val visible: Boolean,
    val itemType: String,
    val allowDb: Boolean,
    val allowCr: Boolean,
    val isMoneybox: Boolean,
    val moneyboxId: Long?,
    val moneyboxName: String?,
    val moneyboxImageId: Long?,
    val moneyboxImageName: String?,
    val moneyboxTerm: Int?,
    val moneyboxEndAmount: Double?,
    val showDeclineProlong: Boolean,
    var prolong: Boolean
) : PaymentMethod {

    override var paymentMethodName: String = if (name.isNotEmpty()) name else note

    override val paymentMethodId: String
        get() = id.toString()

    override val paymentMethodType: String
        get() = PaymentMethod.DEPOSIT

    override val paymentMethodNumber: String
        get() = account

    override val paymentMethodAccountNumber: String
        get() = account

    override val paymentMethodBalance: Amount
        get() = Amount(balance.toDoubleOrNull() ?: 0.0, currency)

    /**
     * Full access (level 2) lets money be taken from the deposit as well as put in.
     */
    val isFullAccess: Boolean
        get() = accessLevel == 2
}
