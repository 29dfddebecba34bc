/*
 * Inflates a currency list, passes row clicks to its view model and renders whatever list the view
 * model publishes. A click stores the code, asks the view model to move the selection, then calls
 * the external listener. The list fills only after setCountryCode is called with a non-empty code.
 */
package kz.landavo.starbanking.ui.widgets.pickers.currency

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.StrongVmViewExt

class CurrencyPicker(context: Context, attr: AttributeSet? = null): FrameLayout(context, attr), StrongVmViewExt<CurrencyPickerViewModel> {
    private lateinit var adapter: CurrencyAdapter

    init {
        View.inflate(context, R.layout.currency_picker, this)
        adapter = CurrencyAdapter {
            lastSelectedCurrency = it
            vm?.onCurrencySelected(it)
            selectedCurrency(it)
        }
        vCurrencies.adapter = adapter
        configViewModel()
    }

    override val viewModelProvider: Pair<KClass<*>, () -> StrongViewModel> get() {
        return vmCreator(CurrencyPickerViewModel::class)
    }

    private val vCurrencies: RecyclerView
        get() = findViewById(R.id.recycler_view_currencies)

    private fun configViewModel() {
        // Observation is skipped when there is no activity or view model, and the list then stays
        // empty.
        activity?.let { activity ->
            vm?.let {
                it.currencies.observe(activity, Observer { list ->
                    if (list != null) adapter.setItems(list)
                })
            }
        }
    }

    fun setCountryCode(countryCode: String){
        vm?.setCountryCode(countryCode)
    }

    var lastSelectedCurrency: String? = null

    /**
     * Does nothing until onCurrencySelected registers a listener; a later registration replaces
     * the earlier one.
     */
    private var selectedCurrency: (String) -> Unit = {}

    fun onCurrencySelected(onCurrencySelected: (String) -> Unit) {
        selectedCurrency = onCurrencySelected
    }
}
