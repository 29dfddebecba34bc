/*
 * Shows the currency pairs for a deferred order and hands user choices to
 * DeferredOrderCurrenciesViewModel. The progress view stays visible until the view model's items
 * first arrive, and then the list is filled. Row clicks go back to the view model, and its
 * boarding value can lead to opening BoardingDeferredOrderFragment.
 */
package kz.landavo.starbanking.ui.screens.deferred.currencies

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.then
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.screens.deferred.boarding.BoardingDeferredOrderFragment
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.setItems
import kz.landavo.starbanking.utils.localizer.Localizer

class DeferredOrderCurrenciesFragment : StrongFragment() {

	override val layoutId = R.layout.fragment_deferred_order_currencies

	/**
	 * Each of these getters looks the view up again on every access, and view!! throws if it is
	 * read before the view exists or after it is destroyed.
	 */
	private val vToolbar get() = view!!.findViewById<BaseToolbar>(R.id.vtoolbar)
	private val vList get() = view!!.findViewById<RecyclerView>(R.id.list)
	private val vProgress get() = view!!.findViewById<ProgressView>(R.id.progress)

	override fun provideViewModel() = mapOf(
		vmCreator(DeferredOrderCurrenciesViewModel::class)
	)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The spinner shows from the start because nothing hides it until the first items
		// emission.
		vProgress.isGone = false

		vToolbar.setupToolbar(Localizer.getString(R.string.reissue_currency_pair))

		vList.run {
			layoutManager = LinearLayoutManager(requireContext())
			// The view model is looked up when a row is clicked, not when the adapter is built.
			adapter = ListDelegationAdapter(adapterForCurrnecies {
				vm(DeferredOrderCurrenciesViewModel::class).onCurrencyClicked(it)
			})
		}

		vm(DeferredOrderCurrenciesViewModel::class) {
			// Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
			// even if the fragment lives on.
			items.observe(viewLifecycleOwner, Observer {
				vProgress.isGone = true
				vList.setItems(it)
			})

			boarding.observe(viewLifecycleOwner, Observer {
				it.then { showBoarding() }
			})
		}
	}

	private fun showBoarding() {
		// activityStrong!! throws if the fragment has no activity set at this point.
		activityStrong!!.nextFragment(BoardingDeferredOrderFragment()) {
			fadeAnimations()
		}
	}
}
