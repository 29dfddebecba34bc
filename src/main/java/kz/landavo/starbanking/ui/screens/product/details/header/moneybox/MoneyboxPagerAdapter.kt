/*
 * Builds the pager's adapter delegate for HomeItemDvo items: it inflates moneybox_pager_item and
 * binds each item through MoneyboxItemView, passing click keys on to the caller.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.moneybox

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo

fun moneyBoxHeaderAdapter(onActionClickListener: (String) -> Unit): AdapterDelegate<List<IAdapterItem>> =
    adapterDelegateLayoutContainer<HomeItemDvo, IAdapterItem>(
        R.layout.moneybox_pager_item
    ) {
        // If the inflated root is not a MoneyboxItemView, bind does nothing.
        bind {
            (containerView as? MoneyboxItemView)?.bind(item) {
                onActionClickListener.invoke(it)
            }
        }
    }
