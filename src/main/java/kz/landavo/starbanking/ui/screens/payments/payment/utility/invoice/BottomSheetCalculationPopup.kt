/*
 * Shows a bottom sheet that splits an invoice's metered charge into up to three tariff tiers (min,
 * mid, max) and a total, all read from the Launcher passed at construction. onViewCreated fills
 * each tier's hint and its "count x tariff = sum" line, hides a tier's rows when that tier is
 * null, and sets the sheet's peek height to its content. The mid hint reads min's maxCount and the
 * max hint reads mid's maxCount, so a mid tier needs a min tier and a max tier needs a mid tier,
 * or the non-null assertions throw.
 */
package kz.landavo.starbanking.ui.screens.payments.payment.utility.invoice

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.reflect.KClass
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongBottomSheetDialogFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.widgets.DividerView
import kz.landavo.starbanking.utils.extension.setOnGlobalLayoutListener
import kz.landavo.starbanking.utils.localizer.Localizer

class BottomSheetCalculationPopup : StrongBottomSheetDialogFragment {

    override val layoutId = R.layout.payment_invoice_calculations_popup

    /** Launcher */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor() : super()
    /**
     * Evaluated on every access rather than cached in a field.
     */
    private val launcher get() = launcher<Launcher>()
    constructor(launcher: Launcher) : super() {
        this.launcher(launcher)
    }
    /** Ui ids */
    private val vClose get() = view?.findViewById<Button>(R.id.payment_invoice_calculations_popup_close)
    /**
     * Each getter looks its view up again and yields null before the view exists or after it is
     * destroyed, so every use is null-safe.
     */
    private val vTitle get() = view?.findViewById<TextView>(R.id.payment_invoice_calculations_popup_title)
    private val vMinHint get() = view?.findViewById<TextView>(R.id.payment_invoice_calculations_popup_min_hint)
    private val vMinValue get() = view?.findViewById<TextView>(R.id.payment_invoice_calculations_popup_min_value)
    private val vMidHint get() = view?.findViewById<TextView>(R.id.payment_invoice_calculations_popup_mid_hint)
    private val vMidValue get() = view?.findViewById<TextView>(R.id.payment_invoice_calculations_popup_mid_value)
    private val vMidDiv get() = view?.findViewById<DividerView>(R.id.payment_invoice_calculations_popup_mid_div)
    private val vMaxHint get() = view?.findViewById<TextView>(R.id.payment_invoice_calculations_popup_max_hint)
    private val vMaxValue get() = view?.findViewById<TextView>(R.id.payment_invoice_calculations_popup_max_value)
    private val vMaxDiv get() = view?.findViewById<DividerView>(R.id.payment_invoice_calculations_popup_max_div)
    private val vTotalAmount get() = view?.findViewById<TextView>(R.id.payment_invoice_calculations_popup_total_amount)

    /**
     * Each null tier hides its rows; totalCount with measure forms the title and totalAmount with
     * currency forms the footer.
     */
    @Parcelize
    class Launcher(val totalCount: BigDecimal,
                   val totalAmount: BigDecimal,
                   val measure: String,
                   val currency: String,
                   val min: TariffDvo? = null,
                   val mid: TariffDvo? = null,
                   val max: TariffDvo? = null
    ) : Parcelable


    /**
     * count is the quantity billed in this tier and tariff its unit price; maxCount is the tier's
     * upper bound and is shown in the hint texts.
     */
    @Parcelize
    class TariffDvo(val count: BigDecimal,
                    val tariff: BigDecimal,
                    val maxCount: BigDecimal? = null
    ) : Parcelable

    /** Register ViewModels */
    override fun provideViewModel() = mapOf<KClass<*>, () -> StrongViewModel>()

    /** Ui controllers */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /* Control layout auto height */
        view.setOnGlobalLayoutListener {
            // Assumes the fragment view's parent is the sheet container that BottomSheetBehavior
            // is attached to.
            val parent = view.parent as View
            val behavior = BottomSheetBehavior.from(parent)
            // Setting the peek height to the laid-out content height makes the sheet open showing
            // all its rows at once.
            behavior.peekHeight = view.height
        }

        /* Close button */
        vClose?.setOnClickListener { dismissAllowingStateLoss() }

        /* Title */
        vTitle?.text = "${Localizer.getString(R.string.shared_settlement)} ${launcher.totalCount.round()} ${launcher.measure}"

        /* Min */
        launcher.min?.let { min ->
            vMinHint?.text = min.tariffTitle { Localizer.getString(R.string.payments_calculation_below,
                    "${min.maxCount?.round()}",
                    "${Amount(min.tariff.round())}")
            }
            // The sum is count times tariff before rounding, then rounded; e.g. count 12.5 and
            // tariff 3.2 give "12.5 x … = " with 40.0 as the amount.
            vMinValue?.text = "${min.count.diffCount()} x ${Amount(min.tariff.round(), launcher.currency).formattedAmountDot()} = ${Amount((min.count * min.tariff).round(), launcher.currency)}"
        } ?: run {
            // With no min tier both min rows are hidden; this tier has no divider to hide.
            vMinHint?.visibility = View.GONE
            vMinValue?.visibility = View.GONE
        }

        /* Mid */
        launcher.mid?.let { mid ->
            vMidHint?.text = Localizer.getString(R.string.payments_calculation_from_to,
                    "${launcher.min!!.maxCount?.round()}",
                    "${mid.maxCount}",
                    "${Amount(mid.tariff.round())}")
            vMidValue?.text = "${mid.count.diffCount()} x ${Amount(mid.tariff.round(), launcher.currency).formattedAmountDot()} = ${Amount((mid.count * mid.tariff).round(), launcher.currency)}"
        } ?: run {
            // The mid and max tiers also hide the divider that belongs to their rows.
            vMidHint?.visibility = View.GONE
            vMidValue?.visibility = View.GONE
            vMidDiv?.visibility = View.GONE
        }

        /* Max */
        launcher.max?.let { max ->
            vMaxHint?.text = StringBuilder(Localizer.getString(R.string.more_than, "${launcher.mid!!.maxCount?.round()}")
                    .capitalize())
                    .append(" - ")
                    .append(Localizer.getString(R.string.payments_invoices_value_tarrif).toLowerCase())
                    .append(" ")
                    .append(Amount(max.tariff.round()))
            // Uses the same format as the min and mid lines, so all three tiers are consistent.
            vMaxValue?.text = "${max.count.diffCount()} x ${Amount(max.tariff.round(), launcher.currency).formattedAmountDot()} = ${Amount((max.count * max.tariff).round(), launcher.currency)}"
        } ?: run {
            vMaxHint?.visibility = View.GONE
            vMaxValue?.visibility = View.GONE
            vMaxDiv?.visibility = View.GONE
        }

        /* Footer */
        vTotalAmount?.text = "${Amount(launcher.totalAmount.round(), launcher.currency).formattedAmountDot()}"
    }

    /**
     * With a maxCount the caller's range text from block is used; without one, a generic tariff
     * title with the formatted price in the launcher currency is used.
     */
    private fun TariffDvo.tariffTitle(
        block: () -> String
    ) =
        maxCount?.let {
            block()
        } ?: "${Localizer.getString(R.string.payments_calculation_tariff)} ${Amount(tariff.round(), launcher.currency).formattedAmountDot()}"

    /**
     * Rounds HALF_UP to two places and then converts to Double, so 12.345 becomes 12.35 and 5
     * prints as "5.0".
     */
    private fun BigDecimal.diffCount() =
        setScale(2, RoundingMode.HALF_UP).toDouble()

    /**
     * Same result as diffCount.
     */
    private fun BigDecimal.round() =
        diffCount()
}
