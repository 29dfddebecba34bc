/*
 * Contract for income screen list entries: each one reports its type constant and builds its own
 * View for a parent.
 */
package kz.landavo.starbanking.ui.screens.transfers.income

import android.view.View
import android.view.ViewGroup

interface IncomeItemDvo {

  val typeIncomeItemDvo: Int

  fun createView(parent: ViewGroup): View

  companion object {
    const val TYPE_DIVIDER: Int = 1
    const val TYPE_ROW: Int = 2
    const val TYPE_ACTION: Int = 3
    const val TYPE_TITLE: Int = 5
  }
}
