/*
 * Supplies the divider entry for income item lists, a full width DividerView tagged TYPE_DIVIDER.
 */
package kz.landavo.starbanking.ui.screens.transfers.income

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.px

class IncomeItemDivider : IncomeItemDvo {

  override fun createView(parent: ViewGroup): View {
    return DividerView(parent.context).apply {
      layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      ).also {
        // 8.px(context) sets the gap above and below the divider; the left and right margins are
        // zero.
        it.setMargins(0, 8.px(this.context), 0, 8.px(this.context))
      }
    }
  }

  override val typeIncomeItemDvo: Int
    get() = IncomeItemDvo.TYPE_DIVIDER
}
