/*
 * Builds two list adapter delegates for IAdapterItem lists: one draws InvestsTitleDvo headings,
 * the other draws InvestsPaperDvo rows and passes taps to a callback from the caller. Each binds
 * an item into its inflated layout. The item's isHead and isFoot flags choose the margins and the
 * shadow background from StrongAdapter.ViewHolder.bindShadowBackground. A title with isOutOfGroup
 * set is drawn gray, with no divider and a transparent background.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest

import androidx.core.view.ViewCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateLayoutContainer
import kotlinx.android.synthetic.main.item_invests_paper.*
import kotlinx.android.synthetic.main.item_invests_title.*
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.setMargins
import kz.landavo.starbanking.ui.base.adapter.IAdapterItem
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.InvestsPaperDvo
import kz.landavo.starbanking.ui.screens.bcc_invest.bag.InvestsTitleDvo
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.extension.px
import kz.landavo.starbanking.utils.extension.visibility

fun adapterForTitle(): AdapterDelegate<List<IAdapterItem>> {
    return adapterDelegateLayoutContainer<InvestsTitleDvo, IAdapterItem>(
        R.layout.item_invests_title
    ) {

        bind {
            item_invests_title.text = item.title

            item_invests_title.setTextColor(
                context.getColorCompat(
                    when {
                        item.isOutOfGroup -> R.color.gray
                        else -> R.color.textColor
                    }
                )
            )

            item_invests_divider.visibility(!item.isOutOfGroup)

            // Only head or out-of-group titles get a top gap of 16.px. A head title gets 16 and a
            // mid-group title gets 0.
            containerView.setMargins(
                0,
                if (item.isHead.or(item.isOutOfGroup)) 16.px(containerView.context) else 0,
                0,
                0
            )


            // Out-of-group titles skip the elevation and the shadow. In-group titles are raised by
            // 1f.px and get the shadow shape that isHead and isFoot choose.
            when (item.isOutOfGroup) {
                true -> {
                    containerView.setBackgroundColor(context.getColorCompat(android.R.color.transparent))
                }
                false -> {
                    ViewCompat.setTranslationZ(itemView, 1f.px(itemView.context))
                    StrongAdapter.ViewHolder.bindShadowBackground(containerView, item.isHead, item.isFoot)
                }
            }
        }
    }
}

fun adapterForInvestsPaperDvo(
    onClick: (InvestsPaperDvo) -> Unit
): AdapterDelegate<List<IAdapterItem>> {
    return adapterDelegateLayoutContainer<InvestsPaperDvo, IAdapterItem>(
        R.layout.item_invests_paper
    ) {
        bind {
            item_invests_paper_title.text = item.title
            item_invests_paper_subTitle.text = item.subTitle
            // The subtitle is hidden when its text is empty.
            item_invests_paper_subTitle.visibility(item.subTitle.toString().length > 0)
            item_invests_paper_amount.text = item.count
            item_invests_paper_sub_amount.text = item.pricePerOne
            item_invests_paper_sub_amount.visibility(item.pricePerOne.length > 0)

            // The icon is loaded only when a request is present. With a null icon the view is
            // hidden.
            item.icon?.let { request ->
                item_invests_paper_icon.loadImage { request.into(it) }
            }
            item_invests_paper_icon.visibility(item.icon != null)

            // The divider shows on middle rows and on a foot row that is not also the head, so a
            // one-row group (both head and foot) has none.
            divider.visibility(item.isMid || ( item.isFoot && !item.isHead))

            // The listener is set again on each bind, so a tap reports the item bound at that
            // moment.
            containerView.setOnClickListener { onClick(item) }

            // Only the foot row gets a 16.px bottom margin, which spaces its group from the next.
            containerView.setMargins(
                0,
                0,
                0,
                if (item.isFoot) 16.px(containerView.context) else 0
            )

            ViewCompat.setTranslationZ(itemView, 1f.px(itemView.context))
            StrongAdapter.ViewHolder.bindShadowBackground(containerView, item.isHead, item.isFoot)
        }
    }
}
