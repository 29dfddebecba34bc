/*
 * Carries one investment paper offer as read-only fields; its only logic is the derived
 * identifier.
 */
package kz.landavo.starbanking.data.model.invests

class InvestPaperOfferModel(
    val code: String,
    val nsin: String,
    val tiker: String,
    val idTerminal: String,
    val kind: String,
    val local: Int,
    val name: String,
    val issuer: String,
    val denomination: Double,
    val relativeIncome: Double,
    val currency: String
) {
    /**
     * Computed on each read and always equals code.
     */
    val id: String
        get() = code
}
