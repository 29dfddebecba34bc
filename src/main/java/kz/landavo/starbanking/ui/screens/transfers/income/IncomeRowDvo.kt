/*
 * Row entry for income lists. It inflates the payment confirmation row layout and fills in the
 * title, value and optional sub-value. The sub-value view is set to GONE when subValue is empty,
 * and both icon views are always set to GONE. The split of width between the title and value
 * columns depends on whether the title is empty.
 */
package kz.landavo.starbanking.ui.screens.transfers.income

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.utils.extension.visible

data class IncomeRowDvo(
  val title: String,
  val value: CharSequence,
  val subValue: CharSequence = "",
  val icon: ImageLoader.RequestBuilder? = null,
  val titleGravity: Int = Gravity.TOP
) : IncomeItemDvo {

    override fun createView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.payment_confirmation_row_item, parent, false)
            .also {
                it.findViewById<TextView>(R.id.payment_confirmation_row_item_title).text = title
                it.findViewById<TextView>(R.id.payment_confirmation_row_item_value).text =value
            // Gravity is applied only when the title container's params are LinearLayout params;
            // otherwise the as? cast yields null and nothing changes.
            it
                .findViewById<FrameLayout>(R.id.payment_confirmation_row_item_title_gravity)
                .layoutParams
                .apply {
                    (this as? LinearLayout.LayoutParams)?.gravity = titleGravity
                }

            it.findViewById<TextView>(R.id.payment_confirmation_row_item_subvalue).text = subValue
            it.findViewById<TextView>(R.id.payment_confirmation_row_item_subvalue)
                .visible(subValue.isNotEmpty(), View.GONE)
            it.findViewById<AppCompatImageView>(R.id.payment_confirmation_row_item_subtitleicon)
                .visible(false, View.GONE)

            it.findViewById<AppCompatImageView>(R.id.payment_confirmation_row_item_icon)
                .visible(false, View.GONE)

            // An empty title gives the first child weight 0 and the second weight 3, so the value
            // takes all the weighted space. Otherwise the split is 1.3 to 1.7, about 43% and 57%.
            // These casts throw if a child's params are not LinearLayout params.
            if (it.findViewById<TextView>(R.id.payment_confirmation_row_item_title).text.isEmpty())
            {
                (it.findViewById<LinearLayout>(R.id.payment_confirmation_row_item).getChildAt(0).layoutParams as LinearLayout.LayoutParams)
                    .weight = 0.00f
                (it.findViewById<LinearLayout>(R.id.payment_confirmation_row_item).getChildAt(1).layoutParams as LinearLayout.LayoutParams)
                    .weight = 3.00f
            } else {
                (it.findViewById<LinearLayout>(R.id.payment_confirmation_row_item).getChildAt(0).layoutParams as LinearLayout.LayoutParams)
                    .weight = 1.30f
                (it.findViewById<LinearLayout>(R.id.payment_confirmation_row_item).getChildAt(1).layoutParams as LinearLayout.LayoutParams)
                    .weight = 1.70f
            }
            // The weights were changed on existing params, so requestLayout is needed for them to
            // apply on the next layout pass.
            it.findViewById<LinearLayout>(R.id.payment_confirmation_row_item).requestLayout()
            }
    }

    /**
     * Reports TYPE_ROW so lists can tell rows apart from dividers and other entry types.
     */
    override val typeIncomeItemDvo: Int
        get() = IncomeItemDvo.TYPE_ROW
}
