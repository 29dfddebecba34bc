/*
 * A RecyclerView adapter base that keeps its own mutable item list instead of the list held by
 * ListAdapter, and hands each row its position, the total count and a last-row flag. Subclasses
 * build ViewHolder instances, usually through the layout-inflating constructor. They override show
 * to fill a row. They can call bindShadow to give a card-like group of rows rounded top and bottom
 * backgrounds plus elevation.
 */
package kz.landavo.starbanking.ui.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.extension.px

@Deprecated("use adapterDelegateLayoutContainer")
abstract class StrongListAdapter<T : Any>(
        itemCallback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, StrongListAdapter.ViewHolder<T>>(itemCallback) {

    /**
     * Every count and bind reads this list, so changes made through the methods below are what the
     * RecyclerView shows.
     */
    val items = mutableListOf<T>()

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        // The last-row flag is worked out here so holders can pick the bottom background or hide a
        // divider without knowing the list.
        holder.show(items[position], position, itemCount, position == itemCount - 1)
    }

    override fun getItemCount(): Int = items.size

    open fun isEmpty() = items.size == 0

    open fun isNotEmpty() = items.size > 0

    /**
     * Replaces the whole content and rebinds every row with notifyDataSetChanged, so the DiffUtil
     * callback does no work on this path.
     */
    open fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    open fun addItems(items: List<T>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The index must lie between 0 and the current size, or the list add throws
     * IndexOutOfBoundsException.
     */
    open fun addItem(index: Int, item: T) {
        items.add(index, item)
        notifyDataSetChanged()
    }

    @Throws(RuntimeException::class)
    protected fun throwUnsupportedType(type: Int): ViewHolder<T> {
        throw RuntimeException("Adapter ${this::class.java.canonicalName} is not supporting type $type")
    }

    open class ViewHolder<T>(override val containerView: View)
        : RecyclerView.ViewHolder(containerView), LayoutContainer {

        @DrawableRes protected open val topDrawableId: Int = R.drawable.bg_white_top_shape
        @DrawableRes protected open val topBottomDrawableId: Int = R.drawable.bg_white_shape
        @DrawableRes protected open val bottomDrawableId: Int = R.drawable.bg_white_bottom_shape
        @DrawableRes protected open val middleDrawableId: Int = R.drawable.bg_white_middle_shape

        /**
         * attachToRoot is false because the RecyclerView attaches the row itself; the parent is
         * passed only for layout params.
         */
        constructor(@LayoutRes layoutId: Int, viewGroup: ViewGroup) : this(LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false))

        open fun show(data: T, position: Int, totalSize: Int, isLast: Boolean = false) {}
        open fun showDivider(visible: Boolean) {}

        open fun bindShadow(isFirst: Boolean, isLast: Boolean) {
            containerView.apply {
                bindBackground(this, isFirst, isLast)
                // Lifts the row by one unit converted through px so the shaped background casts a
                // shadow.
                ViewCompat.setTranslationZ(this, 1f.px(context))
            }
        }

        private fun bindBackground(currentView: View, isFirst: Boolean, isLast: Boolean) {
            // With a single row, both flags are true, so it gets the fully rounded topBottom
            // shape. With three rows, the middle one gets the middle shape.
            val drawableId = when {
                isFirst && isLast -> topBottomDrawableId
                isFirst -> topDrawableId
                isLast -> bottomDrawableId
                else -> middleDrawableId
            }
            currentView.background = currentView.context.getDrawableCompat(drawableId)
        }
    }
}
