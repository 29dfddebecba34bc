/*
 * Shows currency and gold exchange rates in two RecyclerViews, each with its own
 * ExchangeRatesAdapter, fed by LiveData on ExchangeRatesViewModel. onViewCreated sets up the
 * toolbar, then creates and attaches the adapters, then subscribes to progress, rates and
 * goldRates. The observers push each emitted list into its adapter and update the date label and
 * gold-section visibility. One progress flag drives both spinners.
 */
package kz.landavo.starbanking.ui.screens.more.exchange_rates

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import kotlin.reflect.KClass

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class ExchangeRatesFragment : BaseSecondaryFragment() {

    override val layoutId = R.layout.fragment_exchange_rates

    /**
     * Every view getter calls findViewById on each access through requireView. They only work
     * while the fragment has a view, between onViewCreated and onDestroyView.
     */
    private val vProgress: ProgressView
        get() = requireView().findViewById(R.id.progress)
    private val ratesView: RecyclerView
        get() = requireView().findViewById(R.id.rates_recycler_view)
    private val ratesDate: TextView
        get() = requireView().findViewById(R.id.rates_date)

    private val vProgressGold: ProgressView
        get() = requireView().findViewById(R.id.progress_gold)
    private val vGoldRates: RecyclerView
        get() = requireView().findViewById(R.id.rates_gold_recycler_view)
    private val vGoldRatesContainer: CardView
        get() = requireView().findViewById(R.id.rates_gold_container)
    private val vGoldRatesTitle: TextView
        get() = requireView().findViewById(R.id.rates_gold_title)

    /**
     * Both adapters are assigned in initView. Observers registered after that can then rely on
     * them being set.
     */
    private lateinit var exchangeRatesAdapter: ExchangeRatesAdapter
    private lateinit var exchangeGoldAdapter: ExchangeRatesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.auth_login_exchange_rates)) }

        // initView must run before configViewModel, because LiveData may deliver a stored value at
        // once and the observers use the lateinit adapters.
        initView()
        configViewModel()

    }

    private fun initView() {
        exchangeRatesAdapter = ExchangeRatesAdapter()
        ratesView.adapter = exchangeRatesAdapter
        ratesView.setHasFixedSize(false)

        exchangeGoldAdapter = ExchangeRatesAdapter()
        vGoldRates.adapter = exchangeGoldAdapter
        vGoldRates.setHasFixedSize(false)
    }

    private fun configViewModel() {
        with(viewModel()) {
            // A null progress value counts as false, so both spinners are set to GONE.
            progress.observe(viewLifecycleOwner) { isProgress ->
                vProgress?.visible(isProgress == true, View.GONE)
                vProgressGold?.visible(isProgress == true, View.GONE)
            }
            // A null list is ignored. An empty list clears the adapter but leaves the previous
            // date text in place.
            rates.observe(viewLifecycleOwner) { rates ->
                rates?.let {
                    exchangeRatesAdapter.setItems(rates)
                    if (rates.isNotEmpty()) {
                        // The date comes from the first rate only. For example, with prefix text P
                        // and curDate D, the label shows "P D".
                        val date = Localizer.getString(R.string.rates_date_prefix) + " " + rates[0].curDate
                        ratesDate.text = date
                    }
                }
            }
            // A non-empty gold list shows the card and its title. An empty list hides both with
            // GONE so the section takes no space.
            goldRates.observe(viewLifecycleOwner) { goldRates ->
                goldRates?.let {
                    exchangeGoldAdapter.setItems(goldRates)
                    vGoldRatesContainer?.visible(goldRates.isNotEmpty(), View.GONE)
                    vGoldRatesTitle?.visible(goldRates.isNotEmpty(), View.GONE)
                }
            }
        }
    }

    /**
     * Registers the factory that vm() uses in viewModel() to look up ExchangeRatesViewModel by its
     * class.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel?> {
        return mapOf(
            vmCreator(ExchangeRatesViewModel::class, ExchangeRatesViewModel.Factory())
        )
    }

    fun viewModel(): ExchangeRatesViewModel {
        return vm(ExchangeRatesViewModel::class)
    }

    companion object{

        fun newInstance(): ExchangeRatesFragment {
            return ExchangeRatesFragment()
        }
    }
}
