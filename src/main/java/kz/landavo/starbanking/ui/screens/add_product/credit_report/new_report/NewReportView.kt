/*
 * Shows the form for ordering a credit report and ties it to NewReportViewModel. On attach it
 * binds view-model actions, observes the progress and isReport LiveData with the hosting activity
 * as owner, and wires its widgets. isReport switches between free-report mode, with the account
 * picker and amount hidden, and a paid repeat request that shows a fixed amount. Continue is
 * enabled only while the requirements toggle is on, and pressing it runs CreditReportValidator
 * over the amount and picker before calling newReport. On detach, observers are removed from the
 * view model they were added to.
 */
package kz.landavo.starbanking.ui.screens.add_product.credit_report.new_report

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ui.FullProgressView
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongVmViewExt
import kz.landavo.starbanking.ui.widgets.AmountView
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerView
import kz.landavo.starbanking.utils.localizer.Localizer

class NewReportView(context: Context, attrs: AttributeSet?) :
    SwipeRefreshLayout(context, attrs), StrongVmViewExt<NewReportViewModel> {

    private val validator = CreditReportValidator()
    private var isFreeReport: Boolean = false
    /**
     * Whether the requirements are accepted. It starts false and flips on each tap of
     * reportCreditRequirements.
     */
    private var requirements: Boolean = false

    /**
     * This getter and the ones below call findViewById on every access instead of caching the
     * view.
     */
    private val vProgress
        get() = findViewById<FullProgressView>(R.id.progress_dialog)

    private val accountPicker: AccountsPickerView
        get() = findViewById(R.id.credit_report_picker)

    private val creditReportName: TextView
        get() = findViewById(R.id.credit_report_name)

    private val creditReportStatus: TextView
        get() = findViewById(R.id.credit_report_status)

    private val vAmount: AmountView
        get() = findViewById(R.id.credit_report_amount_container)

    private val reportCreditRequirements: AppCompatImageView
        get() = findViewById(R.id.report_credit_requirements)

    private val continueBtn: Button
        get() = findViewById(R.id.report_credit_btn)

    private val localRepository: LocalRepository
        get() = injector.provideLocalRepository()


    override val viewModelProvider by lazy {
        vmCreator(NewReportViewModel::class, NewReportViewModel.Factory())
    }

    /** The view model the observers were added to; vm at detach may name another fragment's. */
    private var observedVm: NewReportViewModel? = null

    /**
     * A null value is ignored, so the progress view keeps its current visibility until a real
     * Boolean arrives.
     */
    private val progressObserver = Observer<Boolean?> { isVisible ->
        if (isVisible == null) return@Observer
        vProgress.isVisible = isVisible
    }

    private val isReportObserver = Observer<Boolean?> {
        if (it == null) return@Observer
        updateView(it)
        isFreeReport = it
    }

    /**
     * Runs on every attach. LiveData ignores re-adding the same observer for the same owner, and
     * detach removes them in any case.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindVmActions()
        configViewModel()
        initView()

    }

    /**
     * Both calls do nothing when configViewModel found no activity or vm, because observedVm is
     * then still null.
     */
    override fun onDetachedFromWindow() {
        observedVm?.progress?.removeObserver(progressObserver)
        observedVm?.isReport?.removeObserver(isReportObserver)
        super.onDetachedFromWindow()
    }

    private fun initView() {
        accountPicker.applyAccountsBehavior(NewReportAccountBehavior())

        creditReportName.text = localRepository.fio

        // Toggles acceptance of the requirements; continuing is allowed only when accepted
        reportCreditRequirements.setOnClickListener {
            // Example: the first tap sees false, so it sets the green background and check mark,
            // makes requirements true and enables continue. A second tap restores the disabled
            // shape, clears the image and disables continue again.
            when (requirements) {
                true -> {
                    reportCreditRequirements.background = ContextCompat.getDrawable(
                        context, R.drawable.add_account_disabled_shape
                    )
                    reportCreditRequirements.setImageBitmap(null)
                    requirements = false
                }
                false -> {
                    reportCreditRequirements.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.green_shape_8
                    )
                    reportCreditRequirements.setImageResource(R.drawable.ic_check_mark_white)
                    requirements = true
                }
            }
            continueBtn.isEnabled = requirements
        }

        continueBtn.setOnClickListener {
            // Whatever value validate gives its callback is passed to newReport. If vm is null,
            // nothing is sent.
            validator.validate(vAmount, accountPicker) {
                vm?.newReport(it)
            }
        }

        // The amount is fixed at 600.0 and the field is disabled, so the user cannot change the
        // price shown for a repeat request.
        vAmount.setAmount(Amount(600.0))
        vAmount.isEnabled = false
    }

    private fun configViewModel() {
        // Observing needs both an activity as lifecycle owner and a vm. If either is missing, no
        // observer is added.
        activity?.let { activity ->

            vm?.let { vm ->
                observedVm = vm
                vm.progress.observe(activity, progressObserver)

                vm.isReport.observe(activity, isReportObserver)
            }

        }
    }

    private fun updateView(status: Boolean) {
        // True means a free report, so the payment account picker and amount are hidden. False
        // shows the repeat-request text in its own colour and shows both again.
        if (status) {
            creditReportStatus.text = Localizer.getString(R.string.free_report)
            creditReportStatus.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
            accountPicker.isVisible = false
            vAmount.isVisible = false

        } else {
            creditReportStatus.text = Localizer.getString(R.string.repeat_request)
            creditReportStatus.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.credit_report_repeat_request
                )
            )
            accountPicker.isVisible = true
            vAmount.isVisible = true
        }
    }

}
