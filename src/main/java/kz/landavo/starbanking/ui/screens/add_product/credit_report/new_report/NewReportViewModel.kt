/*
 * Backs the new credit report screen. On creation it asks the credit report use case whether the
 * report is free and publishes the answer in isReport. When the user requests a report for an
 * account, it pushes an SMS verification fragment onto the back stack, and that fragment's
 * behaviour carries the account id.
 */
package kz.landavo.starbanking.ui.screens.add_product.credit_report.new_report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongViewModel
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.usecase.credit_report.CreditReportUseCase
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name

class NewReportViewModel(private val mCreditReportUseCase: CreditReportUseCase) : StrongViewModel() {

    private val userProfileUseCase: UserProfileUseCase

    val progress = MutableLiveData<Boolean>()
    val isReport = MutableLiveData<Boolean>()

    init {
        userProfileUseCase = injector.userProfileUseCaseImpl

        // The check runs once per instance, at construction, so the screen only has to observe
        // isReport.
        isFreeReport()
    }

    private fun isFreeReport() {
        // progress goes true before the request, and doFinally resets it to false whether the call
        // succeeds or fails.
        progress.value = true
        mCreditReportUseCase.fcoIsFreeReport()
                .scheduleOnApi()
                .doOnSuccess { isReport.value = it.isFreeReport }
                .doFinally { progress.value = false }
                .bindSubscribe(tag = "isFreeReport")
    }

    fun newReport(accountId : String) {
        invokeAction(
                VmAction { activity ->

                    val fragment = SmsVerifierFragment.newInstance(SmsLauncher(NewReportSmsVerifierBehavior(accountId)))
                    activity.addFragment(fragment) { addToBackStack(fragment.name()) }
                }
        )

    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val creditReportUseCase = injector.provideCreditReportUseCase()

            // modelClass is not checked, so a NewReportViewModel is returned whatever T is asked
            // for.
            @Suppress("UNCHECKED_CAST")
            return NewReportViewModel(creditReportUseCase) as T
        }
    }
}
