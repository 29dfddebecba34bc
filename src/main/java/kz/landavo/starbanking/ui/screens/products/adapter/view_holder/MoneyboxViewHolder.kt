/*
 * Binds a moneybox row. When the item carries a moneybox, show fills in the name, amount,
 * progress, remaining-amount text and icon. Every bind sends row taps to the click callback with
 * the whole HomeItemDvo.
 */
package kz.landavo.starbanking.ui.screens.products.adapter.view_holder

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.startbanking.core.localization.getStringLocalized

class MoneyboxViewHolder(
    @LayoutRes layoutId: Int,
    viewGroup: ViewGroup,
    private val onItemClickListener: ((ProductsAdapterItem) -> Unit)
) : StrongAdapter.ViewHolder<HomeItemDvo>(layoutId, viewGroup) {

    /**
     * Looked up through containerView on each access; null when containerView or the id is
     * missing.
     */
    private val vMoneyboxIcon: IconView? get() = containerView?.findViewById(R.id.goal_item_icon)

    private val vMoneyboxTitle: TextView? get() = containerView?.findViewById(R.id.goal_item_title)

    private val vMoneyboxAmount: TextView? get() = containerView?.findViewById(R.id.goal_item_amount)

    private val vMoneyboxProgress: ProgressBar? get() = containerView?.findViewById(R.id.goal_progress_bar)

    private val vMoneyboxRemainingAmount: AppCompatTextView? get() = containerView?.findViewById(R.id.goal_remaining_amount)

    override fun show(data: HomeItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        // With no moneybox the views keep what an earlier bind set, and only the click listener
        // below is updated.
        data.moneybox?.let { mb ->
            vMoneyboxTitle!!.text = mb.name
            vMoneyboxAmount!!.text = data.amount.formattedAmount()
            vMoneyboxProgress!!.progress = mb.progress
            // Unfinished goals show the localized remaining-amount template filled with the
            // formatted remaining amount; finished ones show the fixed moneybox_done string.
            vMoneyboxRemainingAmount!!.text =
                if (!mb.isGoalEnd) {
                    itemView.context.getStringLocalized(R.string.moneybox_remaining_amount,
                        mb.remainingAmount.formattedAmount().toString())
                } else {
                    itemView.context.getStringLocalized(R.string.moneybox_done)
                }

            // With no image the icon keeps whatever it showed before.
            mb.image?.let {
                vMoneyboxIcon!!.loadImage { view ->
                    it.into(view)
                }
            }
        }
        itemView.setOnClickListener { onItemClickListener.invoke(data) }
    }
}
