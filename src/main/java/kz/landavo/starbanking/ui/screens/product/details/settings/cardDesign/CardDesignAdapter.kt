/*
 * Provides three adapter delegates for lists of IAdapterItem: a clickable category tile and a
 * checkable filter row for CardDesignCategoryDvo, and a clickable design tile for CardDesignDvo.
 * Each delegate inflates its layout, fills its views from the bound item, and reports taps or
 * check changes through its callback. The filter row stores the new checked state on the item
 * before calling back.
 */
package kz.landavo.starbanking.ui.screens.product.details.settings.cardDesign

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_card_design.*
import kotlinx.android.synthetic.main.item_card_design_category.*
import kotlinx.android.synthetic.main.item_card_design_filter.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem

fun cardDesignCategoryAdapter(
    onItemClicked: (item: CardDesignCategoryDvo) -> Unit
): AdapterDelegate<List<IAdapterItem>> =
    adapterDelegateLayoutContainer<CardDesignCategoryDvo, IAdapterItem>(R.layout.item_card_design_category) {
        // Set once per view holder; item is read at click time, so it reports whichever item is
        // bound then.
        itemView.setOnClickListener {
            onItemClicked(item)
        }
        bind {
            item.image.into(item_card_design_category_image)
            item_card_design_category_name.text = item.name
        }
    }

fun cardDesignAdapter(
    onItemClicked: (item: CardDesignDvo) -> Unit
): AdapterDelegate<List<IAdapterItem>> =
    adapterDelegateLayoutContainer<CardDesignDvo, IAdapterItem>(R.layout.item_card_design) {
        itemView.setOnClickListener {
            onItemClicked(item)
        }
        bind {
            item.image.into(item_card_design_image)
            // The check mark shows only while item.isChecked is true, and this delegate never
            // changes that flag.
            item_card_design_check.isVisible = item.isChecked
        }
    }

fun cardDesignCategoryFilterAdapter(
    onItemChecked: (item: CardDesignCategoryDvo) -> Unit
): AdapterDelegate<List<IAdapterItem>> =
    adapterDelegateLayoutContainer<CardDesignCategoryDvo, IAdapterItem>(R.layout.item_card_design_filter) {
        bind {
            item_card_design_filter_check.text = item.name
            // Detach the listener so restoring the state of a recycled view doesn't report a change
            item_card_design_filter_check.setOnCheckedChangeListener(null)
            item_card_design_filter_check.isChecked = item.isChecked
            // The flag is written onto the item first, so the callback and any later rebind see
            // the new state.
            item_card_design_filter_check.setOnCheckedChangeListener { _, isChecked ->
                item.isChecked = isChecked
                onItemChecked(item)
            }
        }
    }
