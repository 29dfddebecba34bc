/*
 * Shows the offers list. On view creation it sets the toolbar title, attaches an OffersAdapter to
 * the recycler view, then observes the view model's progress and offersList LiveData. Taps are
 * forwarded to the view model by offer id, and provideViewModel registers OffersViewModel with its
 * Factory.
 */
package kz.landavo.starbanking.ui.screens.more.offers

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer
import kotlin.reflect.KClass

class OffersFragment : BaseSecondaryFragment() {

    private lateinit var offersAdapter: OffersAdapter

    override val layoutId: Int = R.layout.fragment_offers

    private fun getVProgress(): ProgressView? = view?.findViewById(R.id.progress)
    private fun getRecyclerView(): RecyclerView? = view?.findViewById(R.id.offers_recycler_view)

    companion object {
        fun newInstance() = OffersFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar?.also {
            setupToolbar(it, Localizer.getString(R.string.more_offers))
        }
        // initViews must run before configViewModel because the offersList observer uses
        // offersAdapter, a lateinit field that throws if read before assignment.
        initViews()
        configViewModel()
    }

    private fun initViews() {
        offersAdapter = OffersAdapter { offer ->
            viewModel().onOffersItemsClicked(offer.id)
        }
        getRecyclerView()!!.run {
            adapter = offersAdapter
            setHasFixedSize(false)
        }
    }

    private fun configViewModel() {
        with(viewModel()) {
            // The spinner and the list are shown exclusively. True shows the spinner and hides the
            // list, and false does the reverse. A null value hides both, since neither equality
            // check passes.
            progress.observe(viewLifecycleOwner) { isShow ->
                getVProgress()!!.visible(isShow == true, View.GONE)
                getRecyclerView()!!.visible(isShow == false, View.GONE)
            }
            offersList.observe(viewLifecycleOwner) { offers ->
                offersAdapter.setItems(offers!!)
            }
        }
    }

    fun viewModel(): OffersViewModel = vm(OffersViewModel::class)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(vmCreator(OffersViewModel::class, OffersViewModel.Factory()))
}
