/*
 * Shows the card products that can be opened, grouped under titles, and hands a tapped card to its
 * view model for navigation. The fragment gets AddCardViewModel through the factory map, then
 * observes its progress flag and its list of card groups while the view exists.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card

import android.os.Bundle
import android.view.View
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.BaseSecondaryFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.screens.add_product.card_block.CardsBlockView
import kz.landavo.starbanking.ui.widgets.DynamicRowsLinerLayout
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class AddCardFragment : BaseSecondaryFragment() {
	companion object {
		fun newInstance(): AddCardFragment {
			return AddCardFragment()
		}
	}

	override val layoutId = R.layout.fragment_add_cards

	/**
	 * This is looked up on each access and asserts that a view exists, so it is only read inside
	 * observers bound to viewLifecycleOwner.
	 */
	private val vProgress
		get() = view!!.findViewById<ProgressView>(R.id.progress)

	private val vList
		get() = view!!.findViewById<DynamicRowsLinerLayout>(R.id.fragment_add_cards_list)

	override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
		mapOf(vmCreator(AddCardViewModel::class, AddCardViewModel.Factory()))

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		vToolbar?.let { setupToolbar(it, Localizer.getString(R.string.open_card)) }
		with(viewModel()) {
			progress.observe(viewLifecycleOwner) {
				// A null value is skipped rather than treated as hidden.
				vProgress.visible(it ?: return@observe, View.GONE)
			}

			cards.observe(viewLifecycleOwner) {
				val cards = it ?: return@observe
				// Each emission rebuilds the list from scratch, with one CardsBlockView per group,
				// so old rows never pile up.
				vList.removeAllViews()
				cards.forEach {
					vList.addView(CardsBlockView(context).apply {
						this.setTitle(it.title)
						this.setHeaderData(it.cards)
						this.onCardClickListener = { viewModel().openCardDetails(it) }
					})
				}
			}
		}
	}

	private fun viewModel() = vm<AddCardViewModel>()
}
