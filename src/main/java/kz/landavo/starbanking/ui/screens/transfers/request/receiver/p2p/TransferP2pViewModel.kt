/*
 * Keeps the chosen debit and credit accounts and, once both are set, works out whether the
 * transfer is domestic. Selecting a debit account first drops an equal credit account and signals
 * this through cleanAccountCr. Either selection then triggers a check. Credit accounts with a
 * non-empty token are validated through MakeP2pTransferUseCase, and others reuse the flags they
 * already carry. The result is published as validation, a pair of isDomestic and country code that
 * TransferP2pView observes.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p

import androidx.lifecycle.MutableLiveData

import kotlin.Pair

import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateRequest
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.usecases.transfers.MakeP2pTransferUseCase

class TransferP2pViewModel(
        private val p2pUseCase: MakeP2pTransferUseCase = Any().injector.makeP2pTransferUseCase,
        private val requisiteCreator: RequisiteCreator = RequisiteCreator()
) : StrongViewModel() {

    private var accountCr: AccountItemDvo? = null
    private var accountDb: AccountItemDvo? = null

    val validation = MutableLiveData<Pair<Boolean, String>>()
    val cleanAccountCr = MutableLiveData<Boolean>()

    fun onAccountDbSelected(accountDb: AccountItemDvo) {
        this.accountDb = accountDb
        // Equality runs before the fetch; if it clears accountCr, tryToFetchDomestic returns early
        // and nothing is validated.
        checkEquality()
        tryToFetchDomestic()
    }

    fun onAccountCrSelected(accountCr: AccountItemDvo) {
        // No equality check here, so a credit account equal to the debit one is kept until a debit
        // account is next selected.
        this.accountCr = accountCr
        tryToFetchDomestic()
    }

    private fun checkEquality() {
        if (isAccountsFilled().not()) return
        if (accountDb!!.isEqual(accountCr!!)) {
            accountCr = null
            cleanAccountCr.value = true
        }
    }

    private fun tryToFetchDomestic() {
        if (isAccountsFilled().not()) return
        // With a token, the server is asked. With no token but a request, the account's stored
        // isDomestic and countryCode are reused. With neither, validation is left unchanged.
        if (accountCr!!.token.isNotEmpty()) {
            fetchDomestic()
        } else if (accountCr!!.request != null) {
            postDomestic(accountCr!!.isDomestic, accountCr!!.countryCode)
        }
    }

    private fun fetchDomestic() {
        val accountDbRequisite = requisiteCreator.create("debit", accountDb!!)
        val accountCrRequisite = requisiteCreator.create("credit", accountCr!!)
        // Falls back to KZT when the credit account has no amount.
        val currency = accountCr!!.amount?.currency ?: "KZT"

        // If either requisite cannot be built, no request is sent and validation is not updated.
        if (accountDbRequisite != null && accountCrRequisite != null) {
            // Amount 0.0 and an empty last field; this request is only passed to validate.
            val request = P2pCreateRequest(accountDbRequisite, accountCrRequisite, 0.0, currency, "")
            bindSubscribe(p2pUseCase.validate(request).scheduleOnApi()
                    .doOnSuccess {
                        // Domestic only when credit.isDomestic is exactly true, so a missing
                        // credit or flag counts as foreign. A missing bank country number gives an
                        // empty country code.
                        val isDomestic = it.credit?.isDomestic == true
                        postDomestic(isDomestic,
                                it.credit?.bank?.countryNum.orEmpty())
                    })
        }
    }

    private fun postDomestic(isDomestic: Boolean, countryCode: String) {
        validation.value = Pair(isDomestic, countryCode)
    }

    private fun isAccountsFilled() = accountCr != null && accountDb != null
}
