/*
 * Shows the confirmation step for creating a moneybox. It displays the name, amount, term, rate
 * and options from the launcher, lets the user pick a funding card and type a starting amount, and
 * passes each change to MoneyboxConfirmViewModel. The view model answers through LiveData, which
 * enables the next button, shows progress and flags a short balance. The launcher parcelable is
 * read from the arguments twice, once by the view model factory and once for the summary text.
 * Listeners are wired in setupView before the observers in setupViewModel.
 */
package kz.landavo.starbanking.ui.screens.product.details.moneybox.confirm

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import java.math.BigDecimal
import kotlin.reflect.KClass
import kz.landavo.starbanking.R
import kz.landavo.starbanking.ui.base.StrongFragment
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.widgets.AmountFormatter
import kz.landavo.starbanking.ui.widgets.IconView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.extension.openKeyboard
import kz.landavo.starbanking.utils.extension.toAmount
import kz.landavo.starbanking.utils.extension.visible
import kz.landavo.starbanking.utils.localizer.Localizer

class MoneyboxConfirmFragment: StrongFragment() {

    companion object {
        private const val ARG_LAUNCHER = "ARG_LAUNCHER"

        /**
         * Build the fragment only through this method, because requiredArg later expects the
         * launcher under ARG_LAUNCHER.
         */
        fun newInstance(launcher: MoneyboxConfirmLauncher) =
            MoneyboxConfirmFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_LAUNCHER, launcher)
                }
            }
    }

    override val layoutId = R.layout.moneybox_create_confirm_fragment

    /**
     * Each view getter looks the view up again on every access and returns null when there is no
     * view, so calls made through it are skipped.
     */
    private val vTitle get() = view?.findViewById<AppCompatTextView>(R.id.title)
    private val vBack get() = view?.findViewById<IconView>(R.id.back_icon)

    private val vDot1 get()= view?.findViewById<AppCompatImageView>(R.id.dot_1)
    private val vDot3 get()= view?.findViewById<AppCompatImageView>(R.id.dot_3)

    private val vName get() = view?.findViewById<TextView>(R.id.moneybox_name)
    private val vAmount get() = view?.findViewById<TextView>(R.id.moneybox_amount)
    private val vTerm get() = view?.findViewById<TextView>(R.id.moneybox_term)
    private val vPercent get() = view?.findViewById<TextView>(R.id.moneybox_percent)
    private val vOptions get() = view?.findViewById<TextView>(R.id.moneybox_options)

    private val vAccount get() = view?.findViewById<AccountsPickerView>(R.id.account_picker)
    private val vAmountBegin get() = view?.findViewById<AppCompatEditText>(R.id.moneybox_amount_begin)

    private val vNext get() = view?.findViewById<AppCompatButton>(R.id.moneybox_confirm_next)
    private val vProgress get() = view?.findViewById<FrameLayout>(R.id.progress_container)

    /**
     * This is looked up by the same class key that provideViewModel registers with its factory.
     */
    private val vm: MoneyboxConfirmViewModel
        get() = vm(MoneyboxConfirmViewModel::class)

    override fun provideViewModel(): Map<KClass<*>, () -> StrongViewModel> = mapOf(
        vmCreator(
            MoneyboxConfirmViewModel::class,
            MoneyboxConfirmViewModelFactory(
                requiredArg { getParcelable<MoneyboxConfirmLauncher>(ARG_LAUNCHER) }
            )
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vTitle?.text = Localizer.getString(R.string.moneybox_create_confirm_title)

        vBack?.setOnClickListener { activity?.onBackPressed() }

        vDot1?.setImageResource(R.drawable.gray_circle_shape)
        vDot3?.setImageResource(R.drawable.green_circle_shape)

        setupView()

        setupViewModel()
    }

    private fun setupViewModel() {
        // Each observer ignores a null emission by returning early instead of changing the view.
        vm.accountPickerBehavior.observe(viewLifecycleOwner) {
            vAccount?.applyAccountsBehavior(it ?: return@observe)
        }
        vm.validated.observe(viewLifecycleOwner) {
            vNext?.isEnabled = it ?: return@observe
        }
        vm.progress.observe(viewLifecycleOwner) {
            vProgress?.visible(it ?: return@observe, View.GONE)
        }
        vm.amountBeginError.observe(viewLifecycleOwner) {
            // True shows the balance validation message on the picker, and false clears it by
            // setting an empty string.
            vAccount?.error = if (it ?: return@observe) {
                Localizer.getString(R.string.payments_validation_account_balance)
            } else ""
        }
    }

    private fun setupView() {
        val launcher: MoneyboxConfirmLauncher = requiredArg { getParcelable<MoneyboxConfirmLauncher>(ARG_LAUNCHER) }

        vAccount?.onAccountSelected = {
            vm.onAccountSelected(it)
        }

        vAmountBegin?.apply {
            // The keyboard opens on this field as soon as the view is set up.
            openKeyboard()
            addTextChangedListener(
                AmountFormatter {
                    // The callback reads the field text again on each change; if the text is
                    // missing or toAmount gives null, zero is sent, so clearing the field reports
                    // 0.
                    val sum = vAmountBegin?.text?.toString()?.toAmount() ?: BigDecimal.ZERO
                    vm.onAmountChanged(sum)
                }
            )
        }

        vNext?.setOnClickListener {
            vm.onNext()
        }

        vName?.text = launcher.name
        // The launcher amount is formatted with a new AmountFormatter's formatter, so it matches
        // the style of the input field.
        vAmount?.text = AmountFormatter().formatter.formatText(launcher.amount)
        vTerm?.text = launcher.term
        // The percent is printed followed by a space and a percent sign; for example, a percent of
        // 12 appears as "12 %".
        vPercent?.text = "${launcher.percent} %"
        vOptions?.text = launcher.options
    }
}
