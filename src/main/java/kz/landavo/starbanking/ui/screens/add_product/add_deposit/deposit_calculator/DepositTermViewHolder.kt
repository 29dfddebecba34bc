/*
 * Binds one term title to its TextView and styles it as chosen or not by comparing the row
 * position with the adapter's selection, read through a lambda on each bind. The text colors and
 * background the layout first gave the view are kept when the holder is built. Because of this, a
 * recycled view that was painted gray can get its original look back when it becomes the chosen
 * row.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_deposit.deposit_calculator

import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter

class DepositTermViewHolder(
        layoutId: Int,
        viewGroup: ViewGroup,
        val onItemClickListener: (position: Int, title: String) -> Unit,
        private val selectedPosition: () -> Int
) : StrongAdapter.ViewHolder<String>(layoutId, viewGroup) {

    /**
     * The getter calls findViewById on every access; nothing is cached.
     */
    private val vDepositTerm: TextView
        get() = itemView.findViewById(R.id.deposit_term_tv)

    /**
     * Read during construction, before show can repaint the view, so these are the layout's own
     * styles.
     */
    private val layoutTextColors = vDepositTerm.textColors
    private val layoutBackground = vDepositTerm.background

    override fun show(data: String, position: Int, totalSize: Int, isLast: Boolean) {
        vDepositTerm.text = data
        // Only the chosen term's position (0 at first) keeps the layout's own style. Every other
        // position gets gray text and the white shape.
        if (position != selectedPosition()) {
            vDepositTerm.setTextColor(ContextCompat.getColor(itemView.context, R.color.add_account_gray_text))
            vDepositTerm.setBackgroundResource(R.drawable.add_account_white_shape)
        } else {
            vDepositTerm.setTextColor(layoutTextColors)
            vDepositTerm.background = layoutBackground
        }
        // The listener is set again on each bind, so a recycled view reports its current position
        // and title.
        vDepositTerm.setOnClickListener { onItemClickListener(position, data) }
    }
}
