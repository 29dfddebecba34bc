/*
 * Resolves the details of a picked requisite and decides whether the user must still fill KNP and
 * KBE. setRequisiteDvo stores the requisite, and getAccount3p then looks up its account. An
 * internal account goes straight to KNP/KBE filling, while an external one first fetches the tax
 * payer by the receiver's IIN. The shared lastRequisiteDvo is changed in place and then posted to
 * requisiteDvoLive, and progress tracks the lookups.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.requisite

import androidx.lifecycle.MutableLiveData

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.transfers.behaviors.requisite.RequisitesMapper
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.KnpProvider
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.KnpProviderImpl
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.add.requisite.dvo.TaxPayerDvo
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.requisite.RequisiteItemDvo
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase

class TransferByRequisiteViewModel(
        private val requisitesMapper: RequisitesMapper = RequisitesMapper(),
        private val transfersUseCase: TransfersUseCase = Any().injector.transfersUseCase,
        private val makeTransferUseCase: MakeTransferUseCase = Any().injector.makeTransferUseCase,
        private val knpProvider: KnpProvider = KnpProviderImpl()
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    /**
     * Must be set through setRequisiteDvo before getAccount3p runs, because both success handlers
     * write to it.
     */
    private lateinit var lastRequisiteDvo: RequisiteItemDvo
    val requisiteDvoLive = MutableLiveData<RequisiteItemDvo>()
    private var taxPayerDvo: TaxPayerDvo? = null

    init {
        // Starts true, so the picker shows progress before any lookup has run.
        progress.value = true
    }

    fun setRequisiteDvo(requisiteItemDvo: RequisiteItemDvo) {
        lastRequisiteDvo = requisiteItemDvo
    }

    fun getAccount3p(iban: String) {
        progress.value = true

        transfersUseCase.getAccount(iban)
                .map { requisitesMapper.mapToIbanAccountDvo(it) }
                .scheduleOnDb()
                .doOnSuccess {
                    lastRequisiteDvo.account3pDvo = it
                    // Internal accounts take tax payer type and residency from the recipient data
                    // without a second request, so progress is cleared here.
                    if (it.isInternal()) {
                        val recipientDvo = it.recipientDvo!!
                        postRequisiteItemDvo(recipientDvo.getTaxPayerType(), "INTERNAL", recipientDvo.resident)
                        progress.value = false
                    } else getTaxPayer(lastRequisiteDvo.iinCr)
                }
                .doOnError {
                    // On failure nothing is posted to requisiteDvoLive, so the view never
                    // publishes the requisite.
                    progress.value = false
                }
                .bindSubscribe(tag = "get3pAccount")
    }

    private fun getTaxPayer(iin: String) {
        progress.value = true

        makeTransferUseCase.getTaxPayer(iin).map { requisitesMapper.mapToTaxPayerDvo(it) }
                .scheduleOnApi()
                .doOnSuccess {
                    taxPayerDvo = it
                    lastRequisiteDvo.taxPayerDvo = it
                    postRequisiteItemDvo(it.getTaxPayerType(), "EXTERNAL", it.resident)
                }
                .doOnError(onErrorStub)
                .doFinally { progress.value = false }
                .bindSubscribe(tag = "getTaxPayer")
    }

    private fun postRequisiteItemDvo(taxPayerType: Int, direction: String, resident: Int) {
        // The direction and tax payer type are set before knpDvoList is read below.
        knpProvider.apply {
            setDirection(direction)
            setTaxPayerType(taxPayerType)
        }

        val knpList = knpProvider.knpDvoList

        tryToFillKnp(knpList)
        tryToFillKbe(direction, taxPayerType, resident)
        // The user has to fill KNP/KBE manually when the KNP is ambiguous or the tax payer type is 1
        lastRequisiteDvo.needShowFillKnpKbe = (knpList.size > 1 || taxPayerType == 1)

        // For example, a single KNP with tax payer type 2 fills knp and sets the flag false, so
        // the view publishes the requisite. Three KNPs leave knp blank and set the flag true, so
        // the view opens the fill screen.
        requisiteDvoLive.value = lastRequisiteDvo
    }

    private fun tryToFillKnp(knpList: List<KnpItemDvo>) {
        // The KNP is filled in only when exactly one code is possible, and otherwise it is left
        // blank for the user.
        val knp = if (knpList.size == 1) knpList.first().code else ""
        lastRequisiteDvo.knp = knp
    }

    private fun tryToFillKbe(direction: String, taxPayerType: Int, resident: Int) {
        // The KBE comes from the use case, based on the same direction, tax payer type and
        // residency used for the KNP list.
        lastRequisiteDvo.kbe = transfersUseCase.getKbe(direction, taxPayerType, resident)
    }
}
