/*
 * Shows a block's loading or retry state. show delegates to update, which can also be called
 * directly to refresh a bound row. update sets both views and passes the block type to
 * onRetryClicked on a retry tap.
 */
package kz.landavo.starbanking.ui.screens.products.adapter.view_holder

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.products.adapter.ProductAdapterBlockItem

class HelperViewHolder(
    @LayoutRes layoutId: Int,
    viewGroup: ViewGroup,
    var onRetryClicked: (blockType: Int) -> Unit = {}
) : StrongAdapter.ViewHolder<ProductAdapterBlockItem>(layoutId, viewGroup) {

    private val vProgress: View by lazy { itemView.findViewById(R.id.account_helper_item_progress) }

    private val vRetry: View by lazy { itemView.findViewById(R.id.account_helper_item_retry) }

    // Both views start hidden so nothing shows before the first bind.
    init {
        vRetry.visibility = View.GONE
        vProgress.visibility = View.GONE
    }

    override fun show(data: ProductAdapterBlockItem, position: Int, totalSize: Int, isLast: Boolean) {
        update(data)
    }

    fun update(data: ProductAdapterBlockItem) {
        // The two flags are independent, so both views can show at once.
        vProgress.visibility = if (data.isProgressState) View.VISIBLE else View.GONE
        vRetry.visibility = if (data.isRetryState) View.VISIBLE else View.GONE
        // Rebound on every update so the callback gets the current block type.
        vRetry.setOnClickListener { onRetryClicked(data.blockType) }
    }
}
