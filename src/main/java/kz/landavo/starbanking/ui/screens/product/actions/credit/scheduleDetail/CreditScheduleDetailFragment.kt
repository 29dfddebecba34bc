/*
 * Shows one credit schedule entry in detail. The fragment takes a CreditScheduleItemDvo from its
 * launcher and fills the toolbar, payment date, principal, interest, total and status. It needs no
 * view model, so provideViewModel returns an empty map. Callers must use the constructor that
 * takes a launcher; the no-argument constructor stays so the framework can recreate the fragment.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.scheduleDetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.common.models.toAmount
import kz.landavo.starbanking.coreui.utils.formattedAmount
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.simpleFormat

class CreditScheduleDetailFragment : StrongFragment {

    override val layoutId: Int = R.layout.fragment_credit_schedule_detail

    // Kept for recreation by the framework; callers use the launcher constructor
    @Deprecated("", level = DeprecationLevel.ERROR)
    constructor()

    /**
     * Hands the launcher to the base class. The launcher getter below reads it back.
     */
    constructor(launcher: CreditScheduleDetailLauncher) {
        launcher(launcher)
    }

    private val vToolbar: Toolbar?
        get() = view?.findViewById(R.id.fragment_credit_schedule_toolbar)

    private val vDate: TextView?
        get() = view?.findViewById(R.id.fragment_credit_schedule_pay_date)

    private val vMainAmount: TextView?
        get() = view?.findViewById(R.id.fragment_credit_schedule_main_amount)

    private val vPercentAmount: TextView?
        get() = view?.findViewById(R.id.fragment_credit_schedule_percent_amount)

    private val vPayAmount: TextView?
        get() = view?.findViewById(R.id.fragment_credit_schedule_pay_amount)

    private val vStatus: TextView?
        get() = view?.findViewById(R.id.fragment_credit_schedule_status)

    /**
     * Casts whatever the base class stored. Any other launcher type fails here with a
     * ClassCastException.
     */
    private val launcher
        get() = launcher() as CreditScheduleDetailLauncher

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel?> = emptyMap()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemDvo = launcher.itemDvo
        // The title is the localized "for payment" text, a space, and the payment month formatted
        // with pattern LLLL, which gives the full stand-alone month name.
        setupToolbar(vToolbar!!, Localizer.getString(R.string.cr_for_payment) + " " + itemDvo.dateTimeMillis.simpleFormat("LLLL"))
        // The full date uses day.month.year with two-digit day and month and a four-digit year.
        vDate!!.text = itemDvo.dateTimeMillis.simpleFormat("dd.MM.yyyy")
        // Raw string value -> numeric value -> Amount in the default currency
        vMainAmount!!.text = itemDvo.debt.toAmount().toAmount().formattedAmount().toString()
        // Interest goes through the same string, number, Amount chain as the principal above.
        vPercentAmount!!.text = itemDvo.percent.toAmount().toAmount().formattedAmount().toString()
        // The total is shown as stored in the item, with no formatting, unlike debt and percent.
        vPayAmount!!.text = itemDvo.amount
        vStatus!!.text = itemDvo.formattedStatusName
    }
}
