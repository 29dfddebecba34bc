/*
 * Binds one partner row: name, category, an optional icon, and either cashback or instalment text,
 * chosen by the type string that the adapter passes in. The show method always hides the divider.
 * The bindShadow method then shows it on every row except the last, so the final divider state
 * depends on which of the two runs last.
 */
package kz.landavo.starbanking.ui.screens.product.details.instalments.partners.adapter

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerAdapterItem
import kz.landavo.starbanking.ui.screens.product.details.instalments.partners.PartnerDvo
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.utils.extension.visible

class PartnerViewHolder(
    private val onItemClicked: (PartnerAdapterItem) -> Unit,
    private val type: String?,
    viewGroup: ViewGroup
) : StrongAdapter.ViewHolder<PartnerDvo>(R.layout.partners_item, viewGroup) {

    /**
     * Each view is found on first use and kept for the holder's lifetime, so later rebinds skip
     * the search; the `!!` throws if containerView is null at that moment.
     */
    private val vIcon by lazy { containerView!!.findViewById<IconView>(R.id.partner_icon) }
    private val vTitle by lazy { containerView!!.findViewById<AppCompatTextView>(R.id.partner_title) }
    private val vSubtitle by lazy { containerView!!.findViewById<AppCompatTextView>(R.id.partner_subtitle) }
    private val vPeriod by lazy { containerView!!.findViewById<AppCompatTextView>(R.id.partner_period) }
    private val vCashback by lazy { containerView!!.findViewById<AppCompatTextView>(R.id.partner_cashback) }
    private val vDivider by lazy { containerView!!.findViewById<DividerView>(R.id.partner_divider) }

    override fun show(data: PartnerDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vTitle.text = data.name
        vSubtitle.text = data.category
        // With type "cashback", this line shows data.cashback and the cashback view is visible.
        // Any other type, including null, shows data.installment and hides the cashback view.
        vPeriod.text = if (type == "cashback") data.cashback else data.installment
        vCashback.visible(type == "cashback")
        // The image is loaded only when the partner has an icon; else a reused row's one is cleared.
        if (data.icon == null) vIcon.setImageBitmap(null)
        data.icon?.also { vIcon.loadImage { load -> it.into(load) } }

        // The listener is replaced on every bind, so a click reports the item currently bound
        // rather than one from an earlier bind.
        itemView.setOnClickListener { onItemClicked(data) }
        vDivider.visible(false)
    }

    override fun bindShadow(isFirst: Boolean, isLast: Boolean) {
        super.bindShadow(isFirst, isLast)
        vDivider.visible(!isLast)
    }

}
