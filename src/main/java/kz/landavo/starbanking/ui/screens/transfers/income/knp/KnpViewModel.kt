/*
 * Loads the list of KNP codes once, when the model is created, and keeps a selected item that can
 * be set either by code or by the picker. The use case's result is reduced to the interbank
 * external individual codes, with an empty list if that branch is null. Each code is mapped to a
 * display item and published to items, with progress on until loading finishes. setKnp and the
 * load can finish in either order, and both still resolve the requested code.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.knp

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpKbeMapper
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.def
import kz.landavo.starbanking.utils.optional

class KnpViewModel(
    val transfersUseCase: TransfersUseCase = Any().injector.transfersUseCase,
    val mapper: KnpKbeMapper = KnpKbeMapper()
) : StrongViewModel() {

    val progress = MutableLiveData<Boolean>()
    val items = MutableLiveData<List<KnpItemDvo>>()
    val selectedKnp = MutableLiveData<Optional<KnpItemDvo>>().def(Optional.empty())
    /**
     * Last code passed to setKnp, kept so that the selection can be resolved once the items
     * arrive; empty means nothing was requested.
     */
    private var knp: String = ""

    init {
        progress.value = true
        bindSubscribe(
            transfersUseCase.getKnps()
                .map { it.interbank.external?.individualKnps ?: listOf() }
                .map { list ->
                    list.map { mapper.mapToKnpItemDvo(it) }
                }
                .scheduleOnApi()
                .doOnSuccess { items ->
                    this.items.value = items
                    // Covers setKnp being called before loading finished; a code not in the list
                    // sets the selection to empty.
                    if (knp.isNotEmpty()) {
                        this.selectedKnp.value = items.firstOrNull { it.code == knp }.optional()
                    }
                }
                .doFinally { progress.value = false }
        )
    }

    /**
     * The chosen item from the picker replaces selectedKnp directly, whatever code setKnp stored.
     */
    fun onPickKnpClick(offset: Int) = withActivity {
        KnpDropdownPicker.start(it, KnpDropdownPicker.Launcher(offset)) {
            selectedKnp.value = it.optional()
        }
    }

    fun setKnp(knp: String) {
        this.knp = knp
        // While items are still null or empty, the code is only stored, and the init success
        // handler resolves it later.
        if (!items.value.isNullOrEmpty()) {
            this.selectedKnp.value = items.value?.firstOrNull { it.code == knp }.optional()
        }
    }
}
