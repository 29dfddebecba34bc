package kz.landavo.starbanking.ui.screens.products.junior

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spaceDp between the cards of a horizontal list (none before the first one).
 */
class HorizontalSpaceItemDecoration(private val spaceDp: Int = 8) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = (spaceDp * view.resources.displayMetrics.density).toInt()
        }
    }
}
