/*
 * Loads the KBE options once, when the view model is built, turns each one into a KbeDvo, and
 * exposes the list, a loading flag and the current choice as LiveData. fetchKbes clears the list
 * and the choice before the request, so nothing stale shows while it runs. When the request
 * succeeds it fills the list and picks the entry automatically if there is exactly one, and the
 * loading flag is cleared whether it succeeds or fails. Later choices come from the dropdown
 * opened by onChooseKbesClicked, whose callback goes through onSelectNewKbe.
 */
package kz.landavo.starbanking.ui.widgets.pickers.kbe

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpKbeMapper
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.optional

class KbesPickerViewModel (
        private val transfersUseCase: TransfersUseCase = Any().injector.transfersUseCase,
        private val knpKbeMapper: KnpKbeMapper = KnpKbeMapper()
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>().def(true)
    val kbes = MutableLiveData<List<KbesPickerAdapterItem>>()
    val selectedKbe = MutableLiveData<Optional<KbeDvo>>().def(Optional.empty())

    init {
        fetchKbes()
    }

    private fun fetchKbes() {
        progress.value = true
        kbes.value = emptyList()
        selectedKbe.value = Optional.empty()

        val single = transfersUseCase.getKbes()
                .map { items ->
                    items.map { knpKbeMapper.mapToKbeDvo(it) }
                }
                .scheduleOnDb()
                .doOnSuccess { dvo ->
                    kbes.value = dvo

                    // A single option is picked automatically
                    if (dvo?.size == 1) {
                        selectedKbe.value = dvo.first().optional()
                    }
                }
                .doFinally { progress.value = false }

        single.bindSubscribe(tag = "fetchKbes")
    }

    fun onSelectNewKbe(kbe: KbeDvo) {
        // Picking a KBE with the same code as the current choice returns early, so observers of
        // selectedKbe are not notified again; a different code, or an empty choice, is replaced by
        // the new one.
        if (selectedKbe.value?.isPresent == true) {
            selectedKbe.value?.get()?.let {
                if (it.code == kbe.code) {
                    return
                }
            }
        }

        selectedKbe.value = kbe.optional()
    }

    fun onChooseKbesClicked(topOffset: Int) {
        withActivity {
            KbesDropdownPickerView.start(it, topOffset) { onSelectNewKbe(it) }
        }
    }

}
