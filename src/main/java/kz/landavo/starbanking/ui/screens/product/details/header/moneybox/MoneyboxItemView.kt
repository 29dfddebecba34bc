/*
 * Fills one pager page from a HomeItemDvo: the money-box name, the balance, a remaining-amount or
 * goal-reached line, and an optional image. It also wires two clicks to the given callback as
 * string keys. Items of any other type leave the page unchanged.
 */
package kz.landavo.starbanking.ui.screens.product.details.header.moneybox

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.utils.localizer.Localizer

class MoneyboxItemView(context: Context, attr: AttributeSet?) : LinearLayout(context, attr) {

    private val vTitle: TextView
        get() = findViewById(R.id.moneybox_detail_title)

    private val vAmount: TextView
        get() = findViewById(R.id.text_moneybox_amount)

    private val vRemainingAmount: TextView
        get() = findViewById(R.id.text_moneybox_remaining_amount)

    private val vImage: AppCompatImageView
        get() = findViewById(R.id.image_moneybox)

    private val vReplenish: AppCompatButton
        get() = findViewById(R.id.button_moneybox_replenish)

    /**
     * The moneyBoxHeaderAdapter delegate calls this on every bind. Each call replaces both click
     * listeners, so a reused page only calls the newest callback.
     */
    fun bind(dvo: ProductsAdapterItem, onActionClickListener: (String) -> Unit) {
        if (dvo is HomeItemDvo) {
            vTitle.text = dvo.moneybox?.name
            vAmount.text = dvo.amount.formattedAmount()
            val moneyBoxInfo = dvo.moneybox
            // A null moneybox also takes the else branch, so it shows the goal-achieved text.
            vRemainingAmount.text = if (moneyBoxInfo != null && !moneyBoxInfo.isGoalEnd) {
                Localizer.getString(
                    R.string.moneybox_remaining_amount_until,
                    moneyBoxInfo.remainingAmount.formattedAmount().toString()
                )
            } else {
                Localizer.getString(R.string.moneybox_goal_achieved)
            }
            // The image view is hidden when there is no image; otherwise it is shown and the image
            // is loaded into it below.
            vImage.visibility = if (dvo.moneybox?.image == null) {
                GONE
            } else {
                VISIBLE
            }
            dvo.moneybox?.image?.into(vImage)
            // The replenish button sends "product replenish", and the title sends "moneybox info".
            vReplenish.setOnClickListener {
                onActionClickListener("product replenish")
            }
            vTitle.setOnClickListener {
                onActionClickListener("moneybox info")
            }
        }
    }
}
