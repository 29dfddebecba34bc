/*
 * Holds the receiver details of a phone transfer and checks the phone number with PhoneNumberKit.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone

import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.AccountCr

import me.ibrahimsn.lib.PhoneNumberKit

data class TransferByPhoneDvo(
        val bankBic: String,
        val bankName: String,
        val direction: String,
        val phone: String,
        val holder: String?,
        val isAlias: Boolean,
        val phoneCountryCode: String,
        val amount: Amount?,
        val isDomestic :Boolean
        ): AccountCr {

    /**
     * Each instance builds its own kit from the injector's context; as a body property it is left
     * out of data-class equality, hashing and copy.
     */
    private val phoneNumberKit = PhoneNumberKit(injector.context())

    fun isPhoneValid(): Boolean {
        // The country code and number are joined behind a leading plus sign before validation.
        return phoneNumberKit.validate("+" + phoneCountryCode + phone, null)
    }
}
