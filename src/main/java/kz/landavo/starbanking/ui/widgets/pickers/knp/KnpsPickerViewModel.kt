/*
 * Holds the KNP picker's state. That state is a loading flag, the list of choices and the current
 * selection as an Optional. Direction and taxpayer type arrive separately, and each arrival calls
 * invalidate. The list is built from the cached KnpResponse only once both values are set. Opening
 * the dropdown hands it this view model and a callback that feeds the choice back through
 * onSelectNewKnp.
 */
package kz.landavo.starbanking.ui.widgets.pickers.knp

import androidx.lifecycle.MutableLiveData
import kz.landavo.starbanking.data.model.api.transfers.KnpResponse
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.def

class KnpsPickerViewModel(
    private val transfersUseCase: TransfersUseCase = Any().injector.transfersUseCase,
    private val knpKbeMapper: KnpKbeMapper = KnpKbeMapper()
) : StrongViewModel() {

    val progress: MutableLiveData<Boolean> = MutableLiveData<Boolean>().def(true)
    val knps: MutableLiveData<List<KnpsPickerAdapterItem>> = MutableLiveData()
    val selectedKnp: MutableLiveData<Optional<KnpItemDvo>> = MutableLiveData<Optional<KnpItemDvo>>().def(Optional.empty())

    private var direction: String = ""
    /**
     * -1 means no taxpayer type has been set yet.
     */
    private var taxPayerType: Int = -1

    /**
     * Overrides the defaults from def, so loading starts as false and the list starts empty.
     */
    init {
        progress.setValue(false)
        knps.setValue(listOf())
        selectedKnp.setValue(Optional.empty())
    }

    /**
     * Read once when the view model is built. If it is null, invalidate never fills knps.
     */
    private var knpResponse: KnpResponse? = transfersUseCase.knpResponse

    /***********************************************************************************************
     *  Events
     **********************************************************************************************/


    internal fun onSelectNewKnp(knp: KnpItemDvo) {
        // A choice with the same code as the current one emits nothing, so onKnpSelected is not
        // fired again.
        if (selectedKnp.value != null && selectedKnp.value!!.isPresent && selectedKnp.value!!.get().code == knp.code) return

        selectedKnp.setValue(knp.optional())
    }

    fun onSelectDirection(direction: String) {
        this.direction = direction
        invalidate()
    }

    fun onSelectTaxPayerType(taxPayerType: Int) {
        this.taxPayerType = taxPayerType
        invalidate()
    }

    private fun invalidate() {
        // Waits for both inputs. For example, setDirection alone does nothing, and a later
        // setTaxPayerType then loads the list.
        if (direction.isEmpty() || taxPayerType == -1) return

        knpResponse?.let { knpResponse ->
            val knpList = knpResponse.getKnpList(taxPayerType, direction)

            // Replaces the whole list on every valid change of either input, and leaves the
            // current selection untouched.
            this.knps.setValue(mutableListOf<KnpsPickerAdapterItem>().apply {
                addAll(
                    knpList.map { knpKbeMapper.mapToKnpItemDvo(it) }
                )
            })
        }
    }

    fun onOpenKnpListClicked(topOffset: Int) {
        withActivity {
            KnpsDropdownPickerView.start(it, topOffset, this@KnpsPickerViewModel) { knp -> onSelectNewKnp(knp) }
        }
    }

}
