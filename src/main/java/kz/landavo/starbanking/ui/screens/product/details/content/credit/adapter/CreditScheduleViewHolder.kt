/*
 * Binds one payment row of the credit schedule from a CreditScheduleItemDvo. It sets fixed
 * localized labels, shows the amount and pay date as given, and picks both the status icon's image
 * and its background from the numeric status. Each bind also resets the row background and
 * replaces the click handler, so a recycled holder reports only the item it last showed.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.credit.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.dvo.creditschedule.CreditScheduleItemDvo
import kz.landavo.starbanking.utils.localizer.Localizer

class CreditScheduleViewHolder(
    layoutId: Int,
    viewGroup: ViewGroup,
    val onItemClickListener: (CreditScheduleItemDvo) -> Unit
) : StrongAdapter.ViewHolder<CreditScheduleItemDvo>(layoutId, viewGroup) {

    private val tvPayStatus by lazy { itemView.findViewById<TextView>(R.id.text_pay_status) }
    private val tvAmount by lazy { itemView.findViewById<TextView>(R.id.text_amount) }
    private val tvPayDate by lazy { itemView.findViewById<TextView>(R.id.text_pay_date) }
    private val ivStatus by lazy { itemView.findViewById<ImageView>(R.id.image_status) }

    override fun show(data: CreditScheduleItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        tvPayStatus.text = Localizer.getString(R.string.payments_invoice_to_pay)
        tvAmount.text = data.amount
        // The pay date appears unformatted, after the localized label and one space.
        val payDate = Localizer.getString(R.string.credit_schedule_pay_date) + " " + data.payDate
        tvPayDate.text = payDate
        // Both lookups throw IllegalArgumentException for any status other than 0, 1 or 2, so an
        // unknown status fails the bind rather than falling back to a default icon.
        ivStatus.setBackgroundResource(getStatusBackgroundResId(data.status))
        ivStatus.setImageResource(getStatusImageResId(data.status))
        itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_white_shape)

        itemView.setOnClickListener {
            onItemClickListener.invoke(data)
        }
    }

    // Status codes: 0 - gray, 1 - green, 2 - red
    private fun getStatusImageResId(status: Int): Int {
        return when (status) {
            2 -> R.drawable.ic_check_red
            1 -> R.drawable.ic_check_green
            0 -> R.drawable.ic_check_gray
            else -> throw IllegalArgumentException("Undefined status: $status handled")
        }
    }

    /**
     * Accepts the same codes as getStatusImageResId, so the icon's image and background always
     * agree.
     */
    private fun getStatusBackgroundResId(status: Int): Int {
        return when (status) {
            2 -> R.drawable.credit_status_red_shape
            1 -> R.drawable.credit_status_green_shape
            0 -> R.drawable.credit_status_gray_shape
            else -> throw IllegalArgumentException("Undefined status: $status handled")
        }
    }
}
