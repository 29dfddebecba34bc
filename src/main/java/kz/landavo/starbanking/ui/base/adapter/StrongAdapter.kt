package kz.landavo.starbanking.ui.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import kz.landavo.starbanking.R
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.extension.px

abstract class StrongAdapter<T> : RecyclerView.Adapter<StrongAdapter.ViewHolder<T>>() {

    protected val items = ArrayList<T>()

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) {
        // For a list of 3, position 2 gets totalSize 3 and isLast true.
        holder.show(items[position], position, itemCount, position == itemCount - 1)
    }

    override fun getItemCount(): Int = items.size

    open fun setItems(items: List<T>) {
        this.items.clear()
        this.items.addAll(items)
        // Rebinds every row with no item animations.
        notifyDataSetChanged()
    }

    open fun addItems(items: List<T>) {
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The index must be in 0..size, or the list throws IndexOutOfBoundsException.
     */
    open fun addItem(index: Int, item: T) {
        this.items.add(index, item)
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself, so later updates show through it.
     */
    fun getItems(): List<T> {
        return items
    }

    /**
     * Declared as returning a ViewHolder so it can stand in a when branch; it always throws.
     */
    protected fun throwUnsupportedType(type: Int): ViewHolder<T> {
        throw RuntimeException("Adapter ${this.javaClass.canonicalName} is not supporting type $type")
    }

    open class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView), LayoutContainer {

        override val containerView: View = this.itemView

        /**
         * attachToRoot is false because RecyclerView attaches the view itself. The parent is still
         * given so layout params resolve.
         */
        constructor(layoutId: Int, viewGroup: ViewGroup) : this(LayoutInflater.from(viewGroup.context).inflate(layoutId, viewGroup, false))

        protected open val topDrawableId: Int = R.drawable.bg_white_top_shape
        protected open val topBottomDrawableId: Int = R.drawable.bg_white_shape
        protected open val bottomDrawableId: Int = R.drawable.bg_white_bottom_shape
        protected open val middleDrawableId: Int = R.drawable.bg_white_middle_shape

        open fun show(data: T, position: Int, totalSize: Int, isLast: Boolean = false) { /*DO NOT NEED TO FIRE*/ }

        open fun showDivider(visible: Boolean) {}

        @Deprecated("", ReplaceWith(expression = "bindShadow(isFirst, isLast, ShadowOptions())", imports = ["kz.landavo.starbanking.ui.base.adapter.ShadowOptions"]))
        open fun bindShadow(isFirst: Boolean, isLast: Boolean) = bindShadow(isFirst, isLast, ShadowOptions())

        open fun bindShadow(isFirst: Boolean, isLast: Boolean, options: ShadowOptions) {
            bindShadowBackground(itemView, isFirst, isLast, options)
            // translationZ lifts the row so its background outline casts a shadow.
            ViewCompat.setTranslationZ(itemView, 1f.px(itemView.context))
        }

        companion object {

            fun bindShadowBackground(itemView: View, isFirst: Boolean, isLast: Boolean, options: ShadowOptions = ShadowOptions()) {
                // A one-row list gets the top-bottom shape. In three rows the order is top,
                // middle, bottom.
                val background: Int = when {
                    isFirst && isLast -> options.topBottomDrawableId
                    isFirst -> options.topDrawableId
                    isLast -> options.bottomDrawableId
                    else -> options.middleDrawableId
                }
                itemView.background = itemView.context.getDrawableCompat(background)
            }
        }
    }
}
