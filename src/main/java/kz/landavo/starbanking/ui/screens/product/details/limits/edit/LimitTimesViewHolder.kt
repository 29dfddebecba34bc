/*
 * Binds one selectable limit-time option into a row. The title, the check icon and the container
 * selection state all follow the item's isSelected flag. A tap on the row hands the item back
 * through the constructor callback, and the bottom divider is hidden on the final row.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits.edit

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.limits.LimitTimeItemDvo
import kz.landavo.starbanking.utils.extension.visible

class LimitTimesViewHolder(
    @LayoutRes
    val layoutId: Int,

    val viewGroup: ViewGroup,

    private val onItemClickListener: (LimitTimeItemDvo) -> Unit

) : StrongAdapter.ViewHolder<LimitTimeItemDvo>(layoutId, viewGroup) {

    private val vContainer by lazy { itemView.findViewById<LinearLayout>(R.id.limit_time_container) }

    private val vTitle by lazy { itemView.findViewById<TextView>(R.id.text_limit_time_title) }

    private val vIcon by lazy { itemView.findViewById<ImageView>(R.id.image_limit_time_checked) }

    private val vDivider by lazy { itemView.findViewById<View>(R.id.divider) }


    /**
     * The divider check compares position with totalSize rather than using isLast; for example,
     * position 2 with totalSize 3 gives 3 >= 3, so the third row hides its divider.
     */
    override fun show(data: LimitTimeItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        super.show(data, position, totalSize, isLast)
        vContainer.isSelected = data.isSelected

        vTitle.text = data.text
        vTitle.isSelected = data.isSelected
        // The listener is replaced on each bind, so a recycled row reports the item it currently
        // shows and not an earlier one.
        vContainer.setOnClickListener {
            onItemClickListener(data)
        }
        vIcon.visible(data.isSelected, View.GONE)

        val isLastItem = (position + 1 >= totalSize)
        vDivider.visible(!isLastItem, View.GONE)

    }
}
