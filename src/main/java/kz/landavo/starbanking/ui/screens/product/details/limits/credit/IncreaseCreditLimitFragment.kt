/*
 * Lets the user request a higher credit limit for one card. The card id comes from the fragment's
 * Launcher and is passed to the view model factory. The typed amount is checked against fixed
 * bounds and the current limit, then handed to the view model's onSend. View model live data
 * drives the progress overlay, the already-done panel with its date, and the hint that shows the
 * current limit. The Launcher carries the card id through a Parcel.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits.credit

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.models.Currency
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.ui.widgets.AmountView
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.utils.extension.closeKeyboard
import kz.landavo.starbanking.utils.extension.visibility
import kz.landavo.starbanking.utils.localizer.Localizer

class IncreaseCreditLimitFragment : StrongFragment() {

    override val layoutId = R.layout.fragment_increase_credit_limit_manual

    /**
     * The factory takes the card id from launcher(), so a Launcher must have been attached first,
     * as newInstance does; any other launcher type makes the cast throw.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> {
        return mapOf(vmCreator(IncreaseCreditLimitViewModel::class,
            IncreaseCreditLimitViewModelFactory((launcher() as Launcher).cardId)
        ))
    }

    /**
     * Each getter runs findViewById on every access and returns null while no view exists; the !!
     * uses below assume they are only reached while the view is alive.
     */
    val vToolbar: BaseToolbar? get() = view?.findViewById(R.id.vtoolbar)
    val vHint: AppCompatTextView? get() = view?.findViewById(R.id.fragment_increase_credit_limit_manual_hint)
    val vAlreadyDone: LinearLayout? get() = view?.findViewById(R.id.fragment_increase_credit_limit_manual_already_done)
    val vDate: AppCompatTextView? get() = view?.findViewById(R.id.fragment_increase_credit_limit_manual_next_date)
    val vAmount: AmountView? get() = view?.findViewById(R.id.fragment_increase_credit_limit_manual_amount)
    val vSend: AppCompatButton? get() = view?.findViewById(R.id.fragment_increase_credit_limit_manual_send)
    val vProgress: FullProgressView? get() = view?.findViewById(R.id.progress)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vToolbar!!.setupToolbar(Localizer.getString(R.string.product_settings_credit_limit_increase))
        vAmount!!.setAmount(Amount.ZERO)
        // Send starts disabled because the amount is zero. The watcher then enables it only for a
        // positive value, and a null value counts as 0.0.
        vSend!!.isEnabled = false
        vAmount!!.setTextWatcher {
            vSend!!.isEnabled = (it ?: 0.0) > 0.0
        }
        // The checks run in order: below 20000 shows the minimum error, above 3000000 shows the
        // maximum error, equal to the current limit just goes back with no request, and below the
        // current limit shows the decrease error. With a current limit of 500000, typing 300000
        // passes the bounds but gets the decrease error, while typing 500000 simply closes the
        // screen. Each error disables send until the watcher sees the next edit. A missing current
        // limit counts as zero.
        vSend!!.setOnClickListener {
            val amount = vAmount!!.getAmount()
            val currentLimit = vm<IncreaseCreditLimitViewModel>().currentLimit.value?.value ?: BigDecimal.ZERO
            if (amount.value < 20000.0.toBigDecimal()) {
                vAmount!!.error = requireContext().getString(R.string.product_settings_credit_limit_increase_min_cardcard) + " - " + Amount(20000.0, Currency.KZT.shortName).formattedAmount()
                vSend!!.isEnabled = false
                return@setOnClickListener
            }
            if (amount.value > 3000000.0.toBigDecimal()) {
                vAmount!!.error = requireContext().getString(R.string.product_settings_credit_limit_increase_max_cardcard) + " - " + Amount(3000000.0, Currency.KZT.shortName).formattedAmount()
                vSend!!.isEnabled = false
                return@setOnClickListener
            }
            if (amount.value == currentLimit) {
                activity?.onBackPressed()
                return@setOnClickListener
            }
            if (amount.value < currentLimit) {
                vAmount!!.error = requireContext().getString(R.string.product_settings_credit_limit_increase_decrese_error)
                vSend!!.isEnabled = false
                return@setOnClickListener
            }
            vAmount!!.closeKeyboard()
            vm<IncreaseCreditLimitViewModel>().onSend(vAmount!!.getAmount())
        }

        vm<IncreaseCreditLimitViewModel> {
            progress.observe(viewLifecycleOwner) {
                vProgress!!.visibility(it)
            }
            // When this is true, the done panel shows and the input and button hide; when it is
            // false, the reverse happens.
            alreadyDone.observe(viewLifecycleOwner) {
                vAlreadyDone!!.visibility(it)
                vSend!!.visibility(!it)
                vAmount!!.visibility(!it)
            }
            date.observe(viewLifecycleOwner) {
                vDate!!.text = Localizer.getString(R.string.product_settings_credit_limit_increase_already_message) + " " + it
            }
            currentLimit.observe(viewLifecycleOwner) {
                // The hint is the static text, a newline, then the label and the formatted current
                // limit. The amount is made bold and 1.3 times larger. Two spans are pushed, so
                // two pops close them.
                vHint!!.text = Truss()
                    .append(Localizer.getString(R.string.product_settings_credit_limit_increase_hint))
                    .append("\n")
                    .append(Localizer.getString(R.string.product_settings_credit_limit_increase_current))
                    .append(": ")
                    .pushSpan(RelativeSizeSpan(1.3f))
                    .pushSpan(StyleSpan(Typeface.BOLD))
                    .append(it.formattedAmount().toString())
                    .popSpan()
                    .popSpan()
                    .build()
            }
        }
    }

    class Launcher(
        val cardId: String
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * The Parcel holds only cardId, and createFromParcel reads it back in the same order. A
         * null string makes the read throw.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(cardId)
        }

        companion object CREATOR : Parcelable.Creator<Launcher> {
            override fun createFromParcel(parcel: Parcel): Launcher = Launcher(
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Launcher?> = arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This attaches the launcher that provideViewModel later reads for the card id.
         */
        fun newInstance(launcher: Launcher) =
            IncreaseCreditLimitFragment().launcher(launcher)
    }
}
