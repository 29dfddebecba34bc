/*
 * Describes one label-and-value row of the payment confirmation list and builds its view.
 * createView inflates the row layout and writes the title, the value and the optional subValue. It
 * sets the gravity of the title's container and the text size of the value. It then chooses which
 * of two icon slots may show icon. Finally it splits the row's width between its first two
 * children by layout weight, giving all of it to the second child when the title is empty.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.confirmation

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible

import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.utils.extension.loadImage
import kz.landavo.starbanking.utils.extension.thenTake

data class PaymentConfirmationRowDvo(
    val title: String,
    val value: CharSequence,
    val subValue: CharSequence = "",
    val icon: ImageLoader.RequestBuilder? = null,
    val titleGravity: Int = Gravity.TOP,
    val highFont: Boolean = false,
    val action: VmAction? = null
) : PaymentConfirmationItemDvo {

    override val typePaymentConfirmationItemDvo: Int = PaymentConfirmationItemDvo.TYPE_ROW

    override fun createView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.payment_confirmation_row_item, parent, false).apply {

                findViewById<TextView>(R.id.payment_confirmation_row_item_title).text = title
                findViewById<TextView>(R.id.payment_confirmation_row_item_value).text = value
                //change payment confirmation title gravity
                (findViewById<FrameLayout>(R.id.payment_confirmation_row_item_title_gravity).layoutParams as? LinearLayout.LayoutParams)?.gravity = titleGravity
                findViewById<TextView>(R.id.payment_confirmation_row_item_subvalue).text = subValue
                // An empty subValue makes its TextView GONE, so a row without one takes no extra
                // height.
                findViewById<TextView>(R.id.payment_confirmation_row_item_subvalue).isVisible = subValue.isNotEmpty()
                // Both icon slots are hidden first, so setIcon only has to reveal the chosen one
                // and the other stays gone.
                findViewById<AppCompatImageView>(R.id.payment_confirmation_row_item_subtitleicon).isGone = true
                findViewById<AppCompatImageView>(R.id.payment_confirmation_row_item_icon).isGone = true
                // The size is in sp: 20 when highFont yields a value through thenTake, otherwise
                // the 16 fallback.
                findViewById<TextView>(R.id.payment_confirmation_row_item_value).setTextSize(TypedValue.COMPLEX_UNIT_SP, highFont.thenTake { 20f } ?: 16f)

                // With a subValue, the icon goes into the subtitle slot beside it; without one, it
                // goes into the main icon slot.
                val imageView = if (subValue.isNotEmpty()) findViewById<ImageView>(R.id.payment_confirmation_row_item_subtitleicon)
                else findViewById<ImageView>(R.id.payment_confirmation_row_item_icon)

                setIcon(imageView)

                val rowItem = findViewById<LinearLayout>(R.id.payment_confirmation_row_item)
                // Example: a titled row gets weights 1.3 and 1.7, about 43% and 57% of the width.
                // An empty title gives 0 and 3, so the second child fills the row.
                if (findViewById<TextView>(R.id.payment_confirmation_row_item_title).text.isEmpty()) {
                    (rowItem.getChildAt(0).layoutParams as LinearLayout.LayoutParams).weight = 0f
                    (rowItem.getChildAt(1).layoutParams as LinearLayout.LayoutParams).weight = 3f
                } else {
                    (rowItem.getChildAt(0).layoutParams as LinearLayout.LayoutParams).weight = 1.3f
                    (rowItem.getChildAt(1).layoutParams as LinearLayout.LayoutParams).weight = 1.7f
                }
                // The weights were changed on the existing params objects, so a layout pass is
                // requested for them to take effect.
                rowItem.requestLayout()
            }

    }

    private fun setIcon(image: ImageView) {
        // A null icon leaves the image untouched and hides the view.
        icon?.let { image.loadImage(it) }
        image.isVisible = icon != null
    }
}
