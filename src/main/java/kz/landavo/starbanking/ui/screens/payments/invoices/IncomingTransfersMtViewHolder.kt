/*
 * Binds an interbank incoming transfer to a list row with a review button and, for status -1, a
 * reject button and the comment. Both buttons report a TransactWaitAction with the bound item
 * through onTransactWaitActionClicked, and the status also picks the review button's text and
 * background.
 */
package kz.landavo.starbanking.ui.screens.payments.invoices

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.adapter.StrongAdapter
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.localizer.Localizer

class IncomingTransfersMtViewHolder(
    parent: ViewGroup,
    val onTransactWaitActionClicked: (TransactWaitAction, PaymentInvoicesAdapterItem) -> Unit
) : StrongAdapter.ViewHolder<IncomingTransferItemDvo>(R.layout.incoming_transfers_mt_item, parent) {

    private val vName: AppCompatTextView?
        get() = containerView?.findViewById(R.id.incoming_transfer_mt_item_name)
    private val vDate: AppCompatTextView?
        get() = containerView?.findViewById(R.id.incoming_transfer_mt_item_date)
    private val vAmount: AppCompatTextView?
        get() = containerView?.findViewById(R.id.incoming_transfer_mt_item_amount)
    private val vRejectBtn: AppCompatTextView?
        get() = containerView?.findViewById(R.id.incoming_transfer_mt_reject_btn)

    private val vReviewBtn: AppCompatTextView?
        get() = containerView?.findViewById(R.id.incoming_transfer_mt_review_btn)
    private val vCommentHint: AppCompatTextView?
        get() = containerView?.findViewById(R.id.incoming_transfer_mt_item_comment_hint)
    private val vComment: AppCompatTextView?
        get() = containerView?.findViewById(R.id.incoming_transfer_mt_item_comment)

    /**
     * Status -1 shows the reject button, the comment hint and the comment. Every other status
     * hides all three and leaves the review button alone in its row.
     */
    override fun show(data: IncomingTransferItemDvo, position: Int, totalSize: Int, isLast: Boolean) {
        vName?.text = data.name
        vDate?.text = data.dateFormatted(itemView.context)
        vAmount?.text = data.amount.formattedAmountDot()
        vRejectBtn?.isVisible = data.status == -1
        vCommentHint?.isVisible = data.status == -1
        vComment?.isVisible = data.status == -1
        // The comment text is set even while hidden, so the view never keeps text from a
        // previously bound item.
        vComment?.text = data.comment
        // The listeners are set again on every bind so that they pass the item currently shown and
        // not one bound earlier.
        vReviewBtn?.setOnClickListener {
            onTransactWaitActionClicked(
                TransactWaitAction("TYPE_REVIEW",
                1,
                0
                ), data)
        }
        vRejectBtn?.setOnClickListener {
            onTransactWaitActionClicked(
                TransactWaitAction(
                    "TYPE_REJECT_MT",
                    1,
                    0
                ), data
            )
        }
        vReviewBtn?.text = getReviewBtnText(data.status)
        // For status -1 the review button shares the bottom edge with the reject button and takes
        // the right-bottom shape. Otherwise it takes the full bottom shape.
        vReviewBtn?.background = itemView.context.getDrawableCompat(if (data.status == -1) R.drawable.bg_green_right_bottom_shape else R.drawable.bg_green_bottom_shape)
    }

    /**
     * Status -1 gives the shared_repeat string, and every other status gives
     * income_transfer_review.
     */
    private fun getReviewBtnText(status: Int): String {
        return if (status == -1) {
            Localizer.getString(R.string.shared_repeat)
        } else {
            Localizer.getString(R.string.income_transfer_review)
        }
    }
}
