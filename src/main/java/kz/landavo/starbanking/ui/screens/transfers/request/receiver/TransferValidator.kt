/*
 * A single check that reports whether transfer input is acceptable.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver

interface TransferValidator {

    fun isValid(): Boolean
}
