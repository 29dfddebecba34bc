/*
 * Shows a titled section that the user can expand. Its body lists one inflated row per home item.
 * Tapping the title flips the section open or shut and writes that state back into the
 * ExpandableItem. Rebinding therefore restores it. Tapping a row passes that row's item to the
 * caller's callback.
 */
package kz.landavo.starbanking.ui.screens.products.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import kz.landavo.starbanking.databinding.ItemExpandableBinding
import kz.landavo.starbanking.databinding.ViewProductExpandableItemBinding

class ProductExpandableItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayoutCompat(context, attributeSet) {

    /**
     * Inflates with attachToParent true, so the layout becomes this view's children.
     */
    private val binding: ViewProductExpandableItemBinding =
        ViewProductExpandableItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    private val vTitle by lazy { binding.title }
    private val vList by lazy { binding.items }

    fun bind(item: ExpandableItem, onItemClicked: (HomeItemDvo) -> Unit) {
        with(vTitle) {
            setText(item.title)
            // The listener changes isSelected, item.isExpand and the list's visibility together,
            // so a rebind shows the same state.
            setOnClickListener {
                isSelected = !isSelected
                item.isExpand = isSelected
                vList.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
            isSelected = item.isExpand
        }

        with(vList) {
            visibility = if (item.isExpand) View.VISIBLE else View.GONE
            // Clearing first keeps repeated bind calls from stacking duplicate rows.
            removeAllViews()

            val inflater = LayoutInflater.from(this@ProductExpandableItemView.context)

            item.items.forEach { dvo ->
                val binding = ItemExpandableBinding.inflate(inflater)
                binding.title.setText(dvo.title)
                binding.subTitle.setText(dvo.subTitle)
                binding.amount.setText(dvo.amount.formattedAmount())
                binding.root.setOnClickListener { onItemClicked(dvo) }
                addView(binding.root)
            }
        }
    }
}
