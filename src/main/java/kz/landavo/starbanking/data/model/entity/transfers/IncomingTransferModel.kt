/*
 * Immutable record of one incoming transfer, nesting the credited account as an IncomeAccountModel
 * beside its own kbe and country fields.
 */
package kz.landavo.starbanking.data.model.entity.transfers

/**
 * A plain class rather than a data class, so equals and hashCode go by identity, and no copy or
 * componentN functions exist.
 */
class IncomingTransferModel(
    val id: Long,
    val date: String,
    val endDate: String,
    val note: String,
    val status: Int,
    val amount: Double,
    val currency: String,
    val accountDbId: Long,
    val transactWaitId: Long,
    val msgId: Long,
    val name: String,
    val transferType: String,
    val payFormat: String,
    val templateDesc: String,
    val msgText: String,
    val accountCr: IncomeAccountModel,
    val knp: String,
    val kbe: String,
    val country: CountryModel,
    val narrative: String,
    val refer: String,
    val docType: String,
    val docDate: String,
    val docNum: String,
    val comment: String
)
