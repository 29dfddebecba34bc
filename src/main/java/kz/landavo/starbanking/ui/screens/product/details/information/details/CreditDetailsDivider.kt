/*
 * Provides the divider entry of the credit details list. It reports the divider type code and
 * builds a DividerView that spans the parent's full width, with margins above and below.
 */
package kz.landavo.starbanking.ui.screens.product.details.information.details

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.px

class CreditDetailsDivider : CreditDetailsItemDvo {

    override val typeCreditInformationItemDvo: Int
        get() = CreditDetailsItemDvo.TYPE_DIVIDER

    override fun createView(parent: ViewGroup, onExpandClick: () -> Unit): View = DividerView(
        parent.context
    ).apply {

        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Only the top and bottom get a margin, 8 converted through px(context). Left and
            // right stay 0, so the divider runs from edge to edge.
            setMargins(0, 8.px(context), 0, 8.px(context))
        }


    }

}
