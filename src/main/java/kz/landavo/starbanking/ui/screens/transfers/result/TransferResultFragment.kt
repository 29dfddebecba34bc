/*
 * Shows the outcome of a transfer in a bottom-sheet result view, driven by a
 * TransferResultViewModel built from the launcher given to the constructor. Once the view exists,
 * the fragment observes the view model's progress flag and result. Each result becomes a freshly
 * inflated content view with detail rows and an evenly weighted row of action buttons, which is
 * handed to the result view together with its status. Taps on rows and actions go to the view
 * model, and closing the sheet or pressing back asks it for the review status.
 */
package kz.landavo.starbanking.ui.screens.transfers.result

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.then
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultView
import kz.landavo.starbanking.utils.extension.getDrawableCompat
import kz.landavo.starbanking.utils.extension.loadImage
import kz.landavo.starbanking.utils.extension.thenTake

class TransferResultFragment : StrongFragment {

    /**
     * The framework re-creates fragments through a no-argument constructor, and the ERROR level
     * stops source code from calling this one, so new instances must go through the launcher
     * constructor.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()

    constructor(launcher: TransferResultLauncher) : super() {
        this.launcher(launcher)
    }

    /**
     * Read back by type on each access from what the constructor stored through launcher(...).
     */
    private val launcher get() = launcher<TransferResultLauncher>()

    /**
     * These getters look the view up on every access, and the !! throws if the view is absent, so
     * they are only usable while the fragment's view exists.
     */
    private val vProgressDialog get() = view?.findViewById<FullProgressView>(R.id.progress_dialog)!!
    private val vAlphaView get() = view?.findViewById<View>(R.id.payment_result_fragment_alfa)!!
    private val vResult get() = view?.findViewById<PaymentResultView>(R.id.payment_result_fragment_result)!!

    override val layoutId: Int = R.layout.payment_result_fragment

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel?> =
        mapOf(vmCreatorr(TransferResultViewModel::class, TransferResultViewModelFactory(launcher)))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress overlay swallows all touches so nothing behind it reacts
        vProgressDialog.setOnTouchListener { v, event -> true }
        // If the vm call with a block yields null, the activity's back press runs instead.
        vResult.onCloseListener = { vm(TransferResultViewModel::class) { fetchReviewStatus() } ?: activity?.onBackPressed() }
        // The overlay's alpha is scaled to at most 0.64 of the sheet's slide, so an offset of 0.5
        // gives 0.32. The isAdded check stops a late callback from reaching the throwing
        // vAlphaView getter.
        vResult.onSlideListener = { slideOffset -> isAdded.then { vAlphaView.alpha = slideOffset * 0.64f } }
        vm(TransferResultViewModel::class).apply {
            progressFull.observe(viewLifecycleOwner, Observer { it ?: return@Observer; vProgressDialog.isVisible = it })
            result.observe(viewLifecycleOwner, Observer { it ?: return@Observer
                // A new content view is inflated without a parent for every result and then passed
                // to postResultView.
                val content = View.inflate(context, R.layout.payment_result_content_item, null)
                val vRows = content.findViewById<LinearLayout>(R.id.payment_result_content_item_rows)
                val vActions = content.findViewById<LinearLayout>(R.id.payment_result_content_item_actions)
                val vRegularTitle = content.findViewById<AppCompatTextView>(R.id.regular_container_title)
                val vRegularDate = content.findViewById<AppCompatTextView>(R.id.regular_container_date)
                val vRegularType = content.findViewById<AppCompatTextView>(R.id.regular_container_type)
                val vDivider = content.findViewById<View>(R.id.divider)
                vRows.removeAllViews()
                it.rows.forEach { row ->
                    val itemView = row.createView(vRows).apply {
                        vRows.addView(this)
                    }
                    // Only confirmation rows react to taps, and a row whose action is null does
                    // nothing. this@apply is the view model.
                    if (row is PaymentConfirmationRowDvo) {
                        itemView.setOnClickListener {
                            row.action?.let {
                                this@apply.invokeAction(it)
                            }
                        }
                    }

                }
                vActions.removeAllViews()
                // The weight sum equals the action count, and each button gets weight 1 with zero
                // width, so three actions each take a third of the row.
                vActions.weightSum = it.actions.size.toFloat()
                it.actions.forEach { item ->
                    val view = LayoutInflater.from(context).run {
                        // When fullWidth is false, thenTake yields null and the regular layout is
                        // used. The view is inflated against vActions but not attached, and it is
                        // added below.
                        inflate(item.fullWidth.thenTake { R.layout.payment_result_action_item_full } ?: R.layout.payment_result_action_item, vActions, false)
                    }
                    // On API 21 and later, the theme's borderless ripple becomes the foreground of
                    // a CardView and the background of any other view.
                    if (Build.VERSION.SDK_INT >= 21) {
                        val outValue = TypedValue()
                        view.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
                        (view as? CardView)?.run {
                            foreground = view.context.getDrawableCompat(outValue.resourceId)
                        } ?: view.setBackgroundResource(outValue.resourceId)
                    }
                    view.findViewById<AppCompatImageView>(R.id.payment_result_action_item_icon).apply {
                        loadImage(item.icon)
                    }
                    view.findViewById<TextView>(R.id.payment_result_action_item_title).apply {
                        text = item.name
                    }
                    view.setOnClickListener {
                        vm(TransferResultViewModel::class).onActionClicked(item)
                    }
                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        width = 0
                        weight = 1f
                    }
                    vActions.addView(view)
                }
                vResult.postResultView(it.status, content)

                // Dropping the old observers first keeps each new result from stacking another
                // pair that would still write to the previous content's views.
                this.regularInfoDvo.removeObservers(viewLifecycleOwner)
                this.regularVisibility.removeObservers(viewLifecycleOwner)
                this.regularInfoDvo.observe(viewLifecycleOwner, Observer {
                    it ?: return@Observer
                    vRegularTitle.text = it.title
                    vRegularDate.text = it.date
                    vRegularType.text = it.type
                })
                this.regularVisibility.observe(viewLifecycleOwner, Observer {
                    it ?: return@Observer
                    vRegularTitle.isVisible = it
                    vRegularDate.isVisible = it
                    vRegularType.isVisible = it
                    vDivider.isVisible = it

                    // The action row is hidden whenever the regular-payment details are shown.
                    vActions.isGone = it
                })

            })
        }
    }

    /**
     * Always consumes the press. An expanded sheet closes, a dragging sheet ignores it, and any
     * other state asks for the review status.
     */
    override fun handleActivityBackPressed(): Boolean {
        when (vResult.bottomSheet.state) {
            BottomSheetBehavior.STATE_EXPANDED -> vResult.closeView()
            BottomSheetBehavior.STATE_DRAGGING -> {}
            else -> vm(TransferResultViewModel::class).fetchReviewStatus()
        }
        return true
    }

}
