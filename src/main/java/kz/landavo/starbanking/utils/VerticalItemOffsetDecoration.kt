package kz.landavo.starbanking.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given offset between the items of a vertical list (none above the first one).
 */
class VerticalItemOffsetDecoration(context: Context, @DimenRes offsetRes: Int) : RecyclerView.ItemDecoration() {
    private val offset = context.resources.getDimensionPixelSize(offsetRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = offset
    }
}
