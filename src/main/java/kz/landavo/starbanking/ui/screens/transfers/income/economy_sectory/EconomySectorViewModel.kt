/*
 * Loads the KBE list when the view model is created, maps each entry to a KbeDvo, publishes the
 * list in items and raises progress while the load runs. The chosen entry lives in
 * selectedEconomySector as an Optional that starts empty. It changes when the user picks from the
 * dropdown, or when a code from setSector matches an item's code. setSector may be called before
 * or after the list arrives, because both setSector and the load callback look the stored code up
 * in the list.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.economy_sectory

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.pickers.kbe.KbeDvo
import kz.landavo.starbanking.ui.widgets.pickers.knp.KnpKbeMapper
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.def

class EconomySectorViewModel(
    private val transfersUseCase: TransfersUseCase = Any().injector.transfersUseCase,
    private val knpKbeMapper: KnpKbeMapper = KnpKbeMapper()
) : StrongViewModel() {

    // ---------------------------------------------------------------------------------------------
    // Progress
    // ---------------------------------------------------------------------------------------------

    val progress: MutableLiveData<Boolean> = MutableLiveData()
    val items: MutableLiveData<List<KbeDvo>> = MutableLiveData()

    // ---------------------------------------------------------------------------------------------
    // Selected Items
    // ---------------------------------------------------------------------------------------------

    val selectedEconomySector: MutableLiveData<Optional<KbeDvo>> = MutableLiveData<Optional<KbeDvo>>()
            .def(Optional.empty())

    /**
     * Holds the code last passed to setSector, so that a code set before loading finishes can
     * still be applied by the success callback in init; an empty value means there is nothing to
     * preselect.
     */
    private var sector = ""

    // ---------------------------------------------------------------------------------------------

    init {
        progress.value = true
        transfersUseCase.getKbes()
                .map { it.map { knpKbeMapper.mapToKbeDvo(it) } }
                .scheduleOnDb()
                .doOnSuccess { kbes ->
                    items.value = kbes

                    // With no stored code the selection is left untouched, and a stored code that
                    // matches no item sets the selection to an empty Optional.
                    if (sector.isNotEmpty()) {
                        selectedEconomySector.value = kbes.firstOrNull { it.code == sector }.optional()
                    }
                }
                .doFinally {
                    // doFinally runs after both success and error, so the progress flag is cleared
                    // even when the load fails.
                    progress.value = false
                }
                .bindSubscribe(bindName = "fetchKbes")
    }

    // ---------------------------------------------------------------------------------------------
    // Public
    // ---------------------------------------------------------------------------------------------

    fun onPickEconomySectorClick(requestCode: Int) {
        withActivity { activity ->
            EconomySectorDropdownPicker.start(activity as FragmentActivity, EconomySectorDropdownPicker.Launcher(requestCode)) {
                // The picker's result replaces any earlier selection, including one made from a
                // stored sector code.
                selectedEconomySector.value = it.optional()
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    fun setSector(sector: String) {
        this@EconomySectorViewModel.sector = sector

        // If the list is not loaded yet or is empty, only the code is stored and the init callback
        // resolves it later; for example, setSector("A") after a load that holds an item with code
        // "A" selects that item at once.
        items.value?.takeIf { it.isNotEmpty() }?.let { kbes ->
            selectedEconomySector.value = kbes.firstOrNull { it.code == sector }.optional()
        }
    }

}
