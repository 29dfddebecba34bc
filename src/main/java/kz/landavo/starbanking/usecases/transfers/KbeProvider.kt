/*
 * Declares a lookup returning a Kbe string for a direction, taxpayer type and residency.
 */
package kz.landavo.starbanking.usecases.transfers

interface KbeProvider {
    fun getKbe(direction: String, taxPayerType: Int, resident: Int): String
}
