/*
 * Shows the outcome of a credit limit increase, using the amount and full name passed in through a
 * Launcher. The launcher constructor stores the Launcher, and onViewCreated reads it back to fill
 * the title, subtitle and details texts. The close button logs an analytics event and pops three
 * back-stack entries. A back press is routed through that same button. Launcher is Parcelable and
 * writes the amount and then the name, reading them back in the same order.
 */
package kz.landavo.starbanking.ui.screens.product.details.limits.credit

import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.misc.Truss
import kz.landavo.starbanking.utils.extension.getColorCompat
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.AnalyticProvider
import kz.landavo.startbanking.core.analytics.AnalyticEvents
import kotlin.reflect.KClass

class ResultIncreaseCreditLimitFragment : StrongFragment {

    /**
     * The error-level deprecation makes direct calls fail to compile, so callers must use the
     * Launcher constructor.
     */
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor()

    constructor(launcher: Launcher) : super() {
        this.launcher(launcher)
    }

    override val layoutId = R.layout.fragment_increase_credit_limit_result

    /**
     * This screen needs no view model, so the map is empty.
     */
    override fun provideViewModel() = emptyMap<KClass<*>, () -> StrongViewModel>()

    /**
     * These getters return null while there is no view, and onViewCreated dereferences them with
     * !!.
     */
    val vClose
        get() = view?.findViewById<AppCompatButton>(R.id.fragment_increase_credit_limit_result_close)

    val vTitle
        get() = view?.findViewById<AppCompatTextView>(R.id.fragment_increase_credit_limit_result_title)

    val vSubTitle
        get() = view?.findViewById<AppCompatTextView>(R.id.fragment_increase_credit_limit_result_sub_title)

    val vDetails
        get() = view?.findViewById<AppCompatTextView>(R.id.fragment_increase_credit_limit_result_details)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vClose!!.setOnClickListener {
            AnalyticProvider.log(AnalyticEvents.CRED_LIM_CLOSE_BUTTON)

            // Close this screen together with the preceding screens of the flow
            activityStrong?.supportFragmentManager?.apply {
                // Three pops remove this result screen and two earlier entries of the flow.
                popBackStack()
                popBackStack()
                popBackStack()
            }
        }

        launcher<Launcher>().also { launcher ->

            vDetails!!.text = Localizer.getString(R.string.product_settings_credit_limit_increase_result_more)
            vTitle!!.text = Localizer.getString(R.string.product_settings_credit_limit_increase_result_title) + " " + launcher.fullName

            // The leading space is part of the separator used below, so that space is styled along
            // with the amount.
            val amount = " " + launcher.amount.formattedAmount()

            // Amount inside the subtitle is highlighted in accent color and bold
            vSubTitle!!.text =
                Localizer
                    .getString(R.string.product_settings_credit_limit_increase_result_subtitle)
                    .replace("<ATTR1>", amount)
                    .let {
                        // Example: "Raised by <ATTR1>." with amount " 500 ₸" becomes "Raised by
                        // 500 ₸.", which splits into "Raised by " and ".". The first piece is
                        // appended plain, then the styled amount, then the rest.
                        val msgSplit = it.split(amount).toMutableList()
                        Truss().apply {
                            append(msgSplit.removeAt(0))
                            // The two pushed spans are popped right after the amount, so the
                            // remaining pieces stay unstyled.
                            pushSpan(ForegroundColorSpan(requireContext().getColorCompat(R.color.accent)))
                                .pushSpan(StyleSpan(Typeface.BOLD))
                                .append(amount)
                                .popSpan()
                                .popSpan()

                            msgSplit.forEach {
                                append(it)
                            }
                        }
                    }
                    .build()
        }
    }

    override fun handleActivityBackPressed(): Boolean {
        // Returning true marks the back press as handled after the close logic has run.
        vClose!!.callOnClick()
        return true
    }

    class Launcher(
        val amount: Amount,
        val fullName: String
    ) : Parcelable {
        override fun writeToParcel(p: Parcel, flags: Int) {
            p.writeParcelable(amount, flags)
            p.writeString(fullName)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Launcher> {
                // Fields are read in the same order writeToParcel writes them, and both are
                // asserted non-null.
                override fun createFromParcel(p: Parcel) = Launcher(
                    amount = p.readParcelable(Launcher::class.java.classLoader)!!,
                    fullName = p.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<Launcher>(size)
            }
        }
    }

}
