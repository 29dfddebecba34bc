/*
 * Runs the screen for editing a moneybox's accelerator settings: expense and income percent and
 * sum, rounding, and regular monthly and weekly amounts. The fragment gets its
 * AcceleratorEditViewModel from a factory built with the Launcher arguments. User edits go from
 * widget callbacks into the view model's LiveData, and each edit is followed by checkButtonStatus.
 * Observers push LiveData values back into the widgets, and the need…SetText flags skip echoing a
 * user's own edit. Clear and save clicks go to the view model, and the progress state hides the
 * list and both buttons.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.isVisible
import kotlin.DeprecationLevel
import kotlin.reflect.KClass
import kotlinx.parcelize.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.launcher
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types.AcceleratorPercentAndSumView
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types.AcceleratorRegularView
import kz.landavo.starbanking.ui.screens.product.details.moneybox.accelerators.edit.types.AcceleratorRoundView
import kz.landavo.starbanking.coreui.ui.BaseToolbar
import kz.landavo.starbanking.ui.widgets.ProgressView
import kz.landavo.starbanking.uikit.transition.FadeFragmentTransition

class AcceleratorEditFragment : StrongFragment, FadeFragmentTransition {
    override val layoutId = R.layout.fragment_accelerator_edit

    /**
     * The no-argument constructor stays so the framework can re-create the fragment reflectively,
     * but the error-level deprecation makes any call to it from source fail to compile, so callers
     * must pass a Launcher.
     */
    @Deprecated(message = "", level = DeprecationLevel.ERROR)
    constructor()

    /**
     * The Launcher is handed to the base class through launcher(), and later calls read it back
     * with launcher<Launcher>() for the toolbar title and the view model factory.
     */
    constructor(launcher: Launcher) : super() {
        launcher(launcher)
    }

    /**
     * Each getter looks the view up again on every access and throws through !! if called while
     * the fragment has no view, so use them only between onViewCreated and view destruction.
     */
    val vToolbar get() = view?.findViewById<BaseToolbar>(R.id.vtoolbar)!!
    val vProgress get() = view?.findViewById<ProgressView>(R.id.progress)!!
    private val vFullProgress get() = view?.findViewById<FullProgressView>(R.id.fullProgress)!!
    val vList get() = view?.findViewById<LinearLayout>(R.id.fragment_accelerator_edit)!!
    private val vClear get() = view?.findViewById<TextView>(R.id.fragment_accelerator_clear)!!
    private val vSave get() = view?.findViewById<AppCompatButton>(R.id.fragment_accelerator_save)!!
    private val vExpense get() = view?.findViewById<AcceleratorPercentAndSumView>(R.id.accelerator_edit_expense)!!
    private val vRound get() = view?.findViewById<AcceleratorRoundView>(R.id.accelerator_edit_round)!!
    private val vRegular get() = view?.findViewById<AcceleratorRegularView>(R.id.accelerator_edit_regular)!!
    private val vIncome get() = view?.findViewById<AcceleratorPercentAndSumView>(R.id.accelerator_edit_income)!!

    /**
     * The map ties the view model class to a creator, so the factory, and therefore the view
     * model, gets the same Launcher the fragment was built with.
     */
    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> =
        mapOf(vmCreator(AcceleratorEditViewModel::class, AcceleratorEditViewModelFactory(launcher())))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vToolbar.setupToolbar(launcher<Launcher>().cardName)
        vClear.setOnClickListener { vm<AcceleratorEditViewModel>().onClear() }
        vSave.setOnClickListener { vm<AcceleratorEditViewModel>().onSave() }

        // Expense
        vExpense.onSumChanged = {
            vm<AcceleratorEditViewModel>().needExpenseSumSetText = false
            vm<AcceleratorEditViewModel>().expenseSumData.value = it
            vm<AcceleratorEditViewModel>().checkButtonStatus()
        }
        // Percent has its own flag, separate from sum, so an edit to one field never stops the
        // other from being updated.
        vExpense.onPercentChanged = {
            vm<AcceleratorEditViewModel>().needExpensePercentSetText = false
            vm<AcceleratorEditViewModel>().expensePercentData.value = it
            vm<AcceleratorEditViewModel>().checkButtonStatus()
        }
        //Round
        vRound.onChanged = {
            vm<AcceleratorEditViewModel>().roundData.value = it
            vm<AcceleratorEditViewModel>().checkButtonStatus()
        }
        // Regular
        vRegular.onMonthChanged = {
            vm<AcceleratorEditViewModel>().needRegularMonthSetText = false
            vm<AcceleratorEditViewModel>().regularMonthData.value = it
            vm<AcceleratorEditViewModel>().checkButtonStatus()
        }
        vRegular.onWeekChanged = {
            vm<AcceleratorEditViewModel>().needRegularWeekSetText = false
            vm<AcceleratorEditViewModel>().regularWeekData.value = it
            vm<AcceleratorEditViewModel>().checkButtonStatus()
        }
        // Income
        vIncome.onSumChanged = {
            vm<AcceleratorEditViewModel>().needIncomeSumSetText = false
            vm<AcceleratorEditViewModel>().incomeSumData.value = it
            vm<AcceleratorEditViewModel>().checkButtonStatus()
        }
        vIncome.onPercentChanged = {
            vm<AcceleratorEditViewModel>().needIncomePercentSetText = false
            vm<AcceleratorEditViewModel>().incomePercentData.value = it
            vm<AcceleratorEditViewModel>().checkButtonStatus()
        }

        // Every observer is bound to viewLifecycleOwner, so it stops with the view rather than the
        // fragment and is registered again on each onViewCreated.
        vm<AcceleratorEditViewModel> {
            fullProgress.observe(viewLifecycleOwner) { vFullProgress.isVisible = it }
            // While loading, only the progress indicator shows; the list, save and clear are
            // hidden together and shown again when the value turns false.
            progress.observe(viewLifecycleOwner) {
                vProgress.isVisible = it
                vList.isVisible = !it
                vSave.isVisible = !it
                vClear.isVisible = !it
            }

            // Expense
            expenseSumData.observe(viewLifecycleOwner) {
                // Example: the user types 500, so the callback sets the flag false and posts 500.
                // This observer then sees false, leaves the field alone instead of rewriting the
                // text being edited, and sets the flag back to true. A value set elsewhere while
                // the flag is true is written into the widget.
                if (needExpenseSumSetText) vExpense.updateSumData(it)
                else needExpenseSumSetText = true
            }
            expensePercentData.observe(viewLifecycleOwner) {
                if (needExpensePercentSetText) vExpense.updatePercentData(it)
                else needExpensePercentSetText = true
            }

            // Round
            roundData.observe(viewLifecycleOwner) {
                // Round has no flag, so every value is written back into the widget, including the
                // one the user just chose.
                vRound.updateData(it)
            }

            // Regular
            regularMonthData.observe(viewLifecycleOwner) {
                if (needRegularMonthSetText) vRegular.updateMonthData(it)
                else needRegularMonthSetText = true
            }
            regularWeekData.observe(viewLifecycleOwner) {
                if (needRegularWeekSetText) vRegular.updateWeekData(it)
                else needRegularWeekSetText = true
            }

            //Income
            incomeSumData.observe(viewLifecycleOwner) {
                if (needIncomeSumSetText) vIncome.updateSumData(it)
                else needIncomeSumSetText = true
            }
            incomePercentData.observe(viewLifecycleOwner) {
                if (needIncomePercentSetText) vIncome.updatePercentData(it)
                else needIncomePercentSetText = true
            }

            // The save button's enabled state follows buttonStatus, which checkButtonStatus
            // recalculates after each edit callback above.
            buttonStatus.observe(viewLifecycleOwner) { vSave.isEnabled = it }
        }
    }

    /**
     * Parcelize generates the Parcelable code so the launch data can go into a Bundle. This class
     * reads only cardName, and the whole object goes to the view model factory.
     */
    @Parcelize
    class Launcher(
        val id: Long,
        val account: String,
        val cardId: String,
        val cardIban: String,
        val accountCrId: String,
        val cardName: String,
        val productEndDate: String
    ) : Parcelable
}
