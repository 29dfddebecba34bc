/*
 * Shows the outcome of a payment inside a PaymentResultView and wires it to
 * PaymentResultViewModel, which is built from the PaymentResultLauncher given to the constructor.
 * Once the view exists, the fragment observes three LiveData streams. Status updates go straight
 * to the result view, and the progress flag toggles a full-screen overlay. Each result builds a
 * body of detail rows and equally wide action buttons, which is then handed to the result view.
 * Sliding the sheet fades a dimming view, while closing it or pressing back can call
 * fetchReviewStatus, guided by the launcher's flags.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.result

import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.exts.then
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition
import kz.landavo.starbanking.utils.extension.loadImage
import kz.landavo.starbanking.utils.extension.thenTake

class PaymentResultFragment : StrongFragment, FadeFragmentTransition {

    override val layoutId: Int = R.layout.payment_result_fragment

    private val vResult get() = view?.findViewById<PaymentResultView>(R.id.payment_result_fragment_result)
    private val vAlphaView get() = view?.findViewById<View>(R.id.payment_result_fragment_alfa)

    private val vProgressDialog get() = view?.findViewById<FullProgressView>(R.id.progress_dialog)

    /**
     * Kotlin callers cannot use this no-argument constructor because of the ERROR level, but the
     * framework can still instantiate the fragment through it.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "")
    constructor() : super()

    /**
     * Passes the launcher to the base class's launcher helper; resultLauncher reads it back by
     * type with launcher<PaymentResultLauncher>().
     */
    constructor(launcher: PaymentResultLauncher) : super() {
        launcher(launcher)
    }

    /**
     * Registers one view model creator keyed by its class, so the vm getter can look it up by that
     * class; the factory receives the launcher.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            PaymentResultViewModel::class,
            PaymentResultViewModel.Factory(resultLauncher)
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Returning true consumes every touch, so while the progress overlay is visible, taps do
        // not reach the views beneath it.
        vProgressDialog!!.setOnTouchListener { _, _ -> true }

        // Closing the result view triggers the same fetchReviewStatus call as a back press when
        // the sheet is neither expanded nor dragging.
        vResult!!.onCloseListener = {
            vm.fetchReviewStatus()
        }

        vResult!!.onSlideListener = { alpha ->
            isAdded.then {
                // Scales the dimming to at most 0.64, e.g. a slide value of 0.5 gives alpha 0.32;
                // the isAdded check skips updates once the fragment is detached.
                vAlphaView!!.alpha = 0.64f * alpha
            }
        }

        vm.run {
            showStatus.observe(viewLifecycleOwner) {
                // Null emissions are ignored, here and in the two observers below.
                it ?: return@observe

                vResult!!.showStatus(it)
            }

            progressFull.observe(viewLifecycleOwner) {
                it ?: return@observe

                vProgressDialog!!.isVisible = it
            }

            result.observe(viewLifecycleOwner) {
                it ?: return@observe

                // A fresh body is inflated without a parent on every result emission.
                val bodyView = View.inflate(context, R.layout.payment_result_content_item, null)
                val vRows = bodyView.findViewById<LinearLayout>(R.id.payment_result_content_item_rows)
                vRows.removeAllViews()

                val vActions = bodyView.findViewById<LinearLayout>(R.id.payment_result_content_item_actions)
                vActions.removeAllViews()
                // Each button gets weight 1 below, so a weight sum equal to the action count
                // splits the row evenly, e.g. three actions take a third each.
                vActions.weightSum = it.actions.size.toFloat()

                it.rows.forEach { item ->
                    vRows.addView(item.createView(vRows))
                }

                it.actions.forEach { item ->
                    @LayoutRes
                    val layoutId = item.fullWidth.thenTake { R.layout.payment_result_action_item_full }
                        ?: R.layout.payment_result_action_item
                    val view = LayoutInflater.from(context).inflate(layoutId, vActions, false).apply {
                        // The borderless ripple attribute is only applied from Lollipop on; the
                        // theme attribute is resolved to a resource id that becomes the button
                        // background.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            val outValue = TypedValue()
                            this@run.context.theme.resolveAttribute(
                                android.R.attr.selectableItemBackgroundBorderless,
                                outValue, true
                            )
                            setBackgroundResource(outValue.resourceId)
                        }
                    }
                    view.findViewById<AppCompatImageView>(R.id.payment_result_action_item_icon).loadImage(item.icon)
                    // The icon's border is red for redStyle actions and green for all others.
                    if (item.redStyle) {
                        view.findViewById<AppCompatImageView>(R.id.payment_result_action_item_icon).background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.button_red_border_selector_16_dp)
                    } else {

                        view.findViewById<AppCompatImageView>(R.id.payment_result_action_item_icon).background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.button_green_border_selector_16_dp)

                    }
                    view.findViewById<TextView>(R.id.payment_result_action_item_title).text = item.name
                    // Disabled actions still get a click listener, but a disabled view does not
                    // deliver clicks from touches.
                    view.isEnabled = item.isEnable
                    view.setOnClickListener {
                        vm.onActionClicked(item)
                    }

                    view.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Zero width with weight 1 overrides MATCH_PARENT, so the LinearLayout
                        // sizes each button purely from its weight share.
                        width = 0
                        weight = 1f
                    }

                    vActions.addView(view)
                }

                vResult!!.postResultView(it.status, bodyView)
            }
        }
    }

    /**
     * Returns true with no further action while no result has arrived, unless onBackClose is set;
     * otherwise the outcome depends on the bottom sheet state and, except while dragging, on
     * resultLauncher.handleBack.
     */
    override fun handleActivityBackPressed(): Boolean = when {
        !resultLauncher.onBackClose && vm.result.value == null -> true
        else -> when (vResult!!.bottomSheet.state) {
            // Back presses during a drag are swallowed.
            STATE_DRAGGING -> true
            STATE_EXPANDED -> {
                // An expanded sheet is closed first.
                vResult!!.closeView()
                resultLauncher.handleBack
            }
            else -> {
                // For any other sheet state, the back press runs the same fetchReviewStatus path
                // as the close listener.
                vm.fetchReviewStatus()
                resultLauncher.handleBack
            }
        }
    }

    private val resultLauncher get() = launcher<PaymentResultLauncher>()

    private val vm inline get() = vm(PaymentResultViewModel::class)
}
