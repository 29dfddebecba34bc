/*
 * Supplies the divider item of the add-card details list: a DividerView spanning the parent's
 * width, its own height wrapping content.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_card.details

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.px

class AddCardItemDivider : AddCardItemDvo {

    override val typeAddCardItemDvo = AddCardItemDvo.TYPE_DIVIDER

    override fun createView(parent: ViewGroup): View {
        val view = DividerView(parent.context)
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // Only vertical margins are set, 8 each, passed through px with the view's context.
            setMargins(0, 8.px(view.context), 0, 8.px(view.context))
        }
        return view
    }
}
