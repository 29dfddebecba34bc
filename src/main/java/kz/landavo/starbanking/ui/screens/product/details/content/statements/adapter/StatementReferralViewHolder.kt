/*
 * Binds one referral entry of a statement list into a row with an icon, title, subtitle, amount
 * and call button. show fills the texts, then uses the entry's status to pick an icon, a
 * background tint and which of the amount and call button are visible. It also wires two click
 * handlers: the call button dials the number held in the subtitle after a phone-call permission
 * check, and tapping the row hands the entry to onItemClicked.
 */
package kz.landavo.starbanking.ui.screens.product.details.content.statements.adapter

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.base.images.toImageRequestBuilder
import kz.landavo.starbanking.ui.screens.products.referral.ReferralStatementAdapterItem
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.PermissionsUtils
import kz.landavo.starbanking.utils.extension.getActivity
import kz.landavo.starbanking.utils.extension.getColorCompat

class StatementReferralViewHolder(
    viewGroup: ViewGroup,
    val onItemClicked: (item: StatementAdapterItem) -> Unit
) : StrongAdapter.ViewHolder<ReferralStatementAdapterItem>(R.layout.statements_referral_item, viewGroup) {
    /**
     * Each getter looks its view up in containerView again on every access, and returns null while
     * containerView is null, which the !! uses in show turn into a crash.
     */
    private val vIcon get() = containerView?.findViewById<IconView>(R.id.statements_referral_item_icon)
    private val vTitle get() = containerView?.findViewById<AppCompatTextView>(R.id.statements_referral_item_title)
    private val vAmount get() = containerView?.findViewById<AppCompatTextView>(R.id.statements_referral_item_amount)
    private val vSubtitle get() = containerView?.findViewById<AppCompatTextView>(R.id.statements_referral_item_subtitle)
    private val vCall get() = containerView?.findViewById<AppCompatImageView>(R.id.statements_referral_item_call)

    override fun show(data: ReferralStatementAdapterItem, position: Int, totalSize: Int, isLast: Boolean) {
        // A null amount sets empty text, so a reused row does not keep the previous amount; the
        // amount is formatted with the accent colour.
        vAmount!!.text = data.amount?.formattedAmount(containerView!!.context.getColorCompat(R.color._colorAccent)) ?: ""

        vTitle!!.text = data.title
        vSubtitle!!.text = data.subTitle
        // Only ACCEPTED shows the amount and only PENDING shows the call button, while REJECTED
        // hides both; every branch sets both flags so a recycled row keeps nothing from its last
        // entry.
        when(data.status){
            ReferralStatementAdapterItem.Status.PENDING -> {
                vIcon!!.loadImage {
                    R.drawable.ic_time_24_yellow.toImageRequestBuilder().into(it)
                }
                vIcon!!.setRoundedColoredBg(Color.parseColor("#1Aefaa21"))
                vAmount!!.isVisible = false
                vCall!!.isVisible = true
            }

            ReferralStatementAdapterItem.Status.ACCEPTED -> {
                vIcon!!.loadImage {
                    R.drawable.ic_check_accent.toImageRequestBuilder().into(it)
                }
                vIcon!!.setRoundedColoredBg(Color.parseColor("#1A00a755"))
                vAmount!!.isVisible = true
                vCall!!.isVisible = false
            }

            ReferralStatementAdapterItem.Status.REJECTED -> {
                vIcon!!.loadImage {
                    R.drawable.ic_cancel_red.toImageRequestBuilder().into(it)
                }
                vIcon!!.setRoundedColoredBg(Color.parseColor("#1Aff3b30"))
                vAmount!!.isVisible = false
                vCall!!.isVisible = false
            }
        }

        // Both listeners are set again on every bind so they capture the current data, not the
        // entry the reused row showed before.
        vCall!!.setOnClickListener {
            // Without the permission a tap only shows the request popup, with 0 as the request
            // code; the call is placed on a later tap once the permission is granted.
            if (!PermissionsUtils.isGranted(it.getActivity(), Manifest.permission.CALL_PHONE)) {
                PermissionsUtils.showRequestPopup(
                    it.getActivity(),
                    0,
                    Manifest.permission.CALL_PHONE
                )
            } else {
                // The subtitle text is used as the number, so a subtitle of 12345 gives the URI
                // tel:12345.
                val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.subTitle))
                // If getActivity returns null, nothing is started.
                it.getActivity()?.startActivity(callIntent)
            }
        }
        itemView.setOnClickListener {
            onItemClicked.invoke(data)
        }

    }

}
