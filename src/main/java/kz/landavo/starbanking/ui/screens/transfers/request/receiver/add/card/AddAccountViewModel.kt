/*
 * Backs the card-entry form for adding an account. It checks the lengths of the masked card
 * number, the expiry and the CVV. It looks up card info through the P2P use case and publishes the
 * result and the busy state through LiveData. It also fills the card number from a card.io scan
 * result. The validators and the lookup share nextEnabled: each validation turns it off, and only
 * a successful lookup turns it on.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.card

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.card.payment.CreditCard

import kz.landavo.starbanking.data.api.services.p2p.P2pCardRequest
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecases.transfers.MakeP2pTransferUseCase
import kz.landavo.starbanking.utils.decoro.CARD_MASK
import kz.landavo.starbanking.utils.decoro.EXPIRE_DATE_MASK
import kz.landavo.starbanking.utils.decoro.MaskUtils

class AddAccountViewModel(
    val launcher: AddAccountLauncher,
    private val makeP2pTransferUseCase: MakeP2pTransferUseCase = Any().injector.makeP2pTransferUseCase,
    private val mapper: AccountItemDvoMapper = Any().injector.provideAccountItemDvoMapper()
) : StrongViewModel() {

    companion object {
        const val SCAN_REQUEST_CODE = 1234

        private const val PAN_LENGTH = 16
        private const val EXPIRE_DATE_LENGTH = 4
        private const val CVV_CVC2_LENGTH = 3
    }

    val progress = MutableLiveData<Boolean>()
    val accountItemDvo = MutableLiveData<AccountItemDvo>()
    val cardNumber = MutableLiveData<String>()
    val nextEnabled = MutableLiveData<Boolean>()

    /**
     * Sets progress on, fetches card info, and maps it to a display item together with the
     * original request. On success it publishes the item and enables Next. On error it hands the
     * failure to handleError, and either way it clears progress at the end. The tag names the
     * subscription.
     */
    fun getP2pCardInfo(request: P2pCardRequest) {
        progress.value = true

        makeP2pTransferUseCase.cardInfo(request)
            .map { mapper.mapPanDtoToDvo(it, request) }
            .scheduleOnApi()
            .doOnSuccess {
                accountItemDvo.value = it
                nextEnabled.value = true
            }
            .doOnError { handleError(it) }
            .doFinally { progress.value = false }
            .bindSubscribe(tag = "getP2pCardInfo")
    }

    /**
     * Each validator first disables Next, so any edit after a successful lookup blocks progress
     * until a new lookup succeeds. For example, a masked number that unmasks to 16 digits passes,
     * and one that unmasks to 15 fails.
     */
    fun isPanValid(maskedPan: String): Boolean {
        nextEnabled.value = false
        val cardNumber = MaskUtils.unMaskValue(CARD_MASK, maskedPan)
        return cardNumber.isNotEmpty() && cardNumber.length == PAN_LENGTH
    }

    fun isExpValid(maskedPan: String): Boolean {
        nextEnabled.value = false
        val expValue = MaskUtils.unMaskValue(EXPIRE_DATE_MASK, maskedPan)
        // Passes only when unmasking leaves exactly four characters.
        return expValue.isNotEmpty() && expValue.length == EXPIRE_DATE_LENGTH
    }

    fun isCvvCvc2Valid(cvvCvc2: String): Boolean {
        nextEnabled.value = false
        // Exactly three characters are required, so a four-character code is rejected.
        return cvvCvc2.isNotEmpty() && cvvCvc2.length == CVV_CVC2_LENGTH
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to the scan request code and only when the card.io result extra is present.
        // Other results pass through with just the base handling.
        if (requestCode == SCAN_REQUEST_CODE && data != null && data.hasExtra("io.card.payment.scanResult")) {
            val scanResult = data.getParcelableExtra<CreditCard>("io.card.payment.scanResult")
            if (scanResult != null) {
                // Removes the spaces, so "1234 5678 9012 3456" becomes "1234567890123456".
                cardNumber.value = scanResult.formattedCardNumber.replace(" ", "")
            }
        }
    }

    class Factory(val launcher: AddAccountLauncher) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds an AddAccountViewModel with the given launcher,
         * cast to the requested type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = AddAccountViewModel(launcher) as T
    }
}
