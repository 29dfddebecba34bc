/*
 * Builds the adapter delegate for onboarding pages, handling only PageDvo items. Each bind loads
 * the item's image request into the page image and sets its title and message texts. Views are
 * found inside the inflated page layout on every bind.
 */
package kz.landavo.starbanking.ui.screens.product.details.boardings

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem

fun page() = adapterDelegateLayoutContainer<PageDvo, IAdapterItem>(
    R.layout.view_dynamic_cvv_boarding_page, {item, _, _ -> item is PageDvo}
) {
    bind {
        item.image
            .into(containerView.findViewById<AppCompatImageView>(R.id.view_dynamic_cvv_boarding_page_image))
        containerView
            .findViewById<AppCompatTextView>(R.id.view_dynamic_cvv_boarding_page_title)
            .setText(item.title)
        containerView
            .findViewById<AppCompatTextView>(R.id.view_dynamic_cvv_boarding_page_message)
            .setText(item.message)

    }
}
