/*
 * Builds the currency operations menu screen on top of ExchangeFragment. onViewCreated sets the
 * toolbar title, puts a vertical currencies view into the header container, then fills the
 * RecyclerView with two fixed menu rows. A single adapter delegate binds each MenuDvo row. Tapping
 * a row opens either PersonalExchangeFragment or DeferredOrderCurrenciesFragment through the
 * hosting activity, with fade animations.
 */
package kz.landavo.starbanking.ui.screens.exchange

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.images.toImageRequestBuilder
import kz.landavo.starbanking.ui.screens.deferred.currencies.DeferredOrderCurrenciesFragment
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.setItems
import kz.landavo.starbanking.utils.extension.visibility
import kz.landavo.starbanking.utils.localizer.Localizer

class NewExchangeFragment : ExchangeFragment() {

    override val layoutId = R.layout.fragment_currencies_operation

    /**
     * These getters look the view up again on every access and yield null whenever the fragment
     * has no view, so the non-null assertions below only hold inside the view's lifetime.
     */
    private val vHeaderContainer: FrameLayout? get() = view?.findViewById(R.id.currencies_operation_fragment_list_container)
    private val vList: RecyclerView? get() = view?.findViewById(R.id.exchange_fragment_list)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar!!, Localizer.getString(R.string.convert_operation_with_currencies))

        // Clearing the container first leaves exactly one child in it, the currencies view added
        // next, whatever the container held before.
        vHeaderContainer!!.removeAllViews()
        vHeaderContainer!!.addView(createCurrenciesView { horizontal = false })

        // The adapter has one delegate, which matches only MenuDvo items in a list typed as Any;
        // items of any other type have no delegate to bind them.
        val adapter = ListDelegationAdapter(
            adapterDelegateLayoutContainer<MenuDvo, Any>(R.layout.item_currencies_operation_menu) {
                bind {
                    containerView.findViewById<IconView>(R.id.item_currencies_operation_menu_icon).loadImage {
                        item.icon.into(it)
                    }
                    containerView.findViewById<AppCompatTextView>(R.id.item_currencies_operation_menu_title).text =
                        item.title
                    containerView.findViewById<AppCompatTextView>(R.id.item_currencies_operation_menu_sub).text =
                        item.subTitle
                    // Only the first row passes divider = true, so a separator is drawn between
                    // the two rows.
                    containerView.findViewById<DividerView>(R.id.statements_cashback_item_divider).visibility(item.divider)

                    // The listener is set on each bind, so a recycled row always acts on the item
                    // it currently shows.
                    containerView.setOnClickListener {
                        // IDs other than the two handled are ignored. If activityStrong is null,
                        // the safe call skips navigation and the tap does nothing.
                        when (item.id) {
                            MenuDvo.ID.RESONAL_EXCHANGE -> activityStrong?.nextFragment(
                                PersonalExchangeFragment()
                            ) { fadeAnimations() }

                            MenuDvo.ID.DEFERRED_ORDER -> activityStrong?.nextFragment(
                                DeferredOrderCurrenciesFragment()
                            ) { fadeAnimations() }
                            else -> {}
                        }
                    }
                }
            }
        )
        vList!!.adapter = adapter

        // The list is rebuilt in full each time the view is created, and its order sets the
        // on-screen order: personal exchange first, deferred order second.
        vList!!.setItems(
            listOf(
                MenuDvo(
                    id = MenuDvo.ID.RESONAL_EXCHANGE,
                    icon = R.drawable.ic_transfer_own.toImageRequestBuilder(),
                    title = Localizer.getString(R.string.currency_operation_menu_personal_title),
                    subTitle = Localizer.getString(R.string.currency_operation_menu_personal_subTitle),
                    divider = true
                ),
                MenuDvo(
                    id = MenuDvo.ID.DEFERRED_ORDER,
                    icon = R.drawable.ic_navigation_transfer.toImageRequestBuilder(),
                    title = Localizer.getString(R.string.currency_operation_menu_deffered_title),
                    subTitle = Localizer.getString(R.string.currency_operation_menu_deffered_subTitle)
                ),
            )
        )
    }
}
