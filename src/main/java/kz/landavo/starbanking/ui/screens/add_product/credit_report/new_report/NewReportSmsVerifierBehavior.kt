/*
 * Registers a new credit report through SMS confirmation. sendSms asks the user profile use case
 * for a one-time code, and confirm sends the entered code with a fixed action through the
 * universal use case. A successful response maps to a VmAction that clears the back stack and
 * shows the credit report screen, and any other response maps to an empty action. The only state
 * is accountId, which is also the only value put into and taken out of a Parcel, so the behavior
 * can travel as a Parcelable.
 */
package kz.landavo.starbanking.ui.screens.add_product.credit_report.new_report

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.credit_report.CreditReportFragment
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.usecase.universal.UniversalUseCase
import kz.landavo.starbanking.utils.extension.replaceFragment
import kz.landavo.starbanking.utils.extension.toSingle

class NewReportSmsVerifierBehavior(private val accountId: String): SmsVerifierBehavior {

    private val userProfileUseCase: UserProfileUseCase =  injector.userProfileUseCaseImpl
    private val universalUseCase: UniversalUseCase =  injector.universalUseCaseImpl

    override fun sendSms(): Completable {
        val param = hashMapOf<String, String>().apply { prepareParams(this) }
        return userProfileUseCase.sendOtp(param).toCompletable()
    }

    /**
     * Shared by sendSms and confirm, so both requests name the same account. An empty accountId
     * adds no ACCOUNT_ID key at all, rather than an empty value.
     */
    private fun prepareParams(fields: HashMap<String, String>) {
        if (accountId.isNotEmpty()) {
            fields["ACCOUNT_ID"] = accountId
        }
    }

    override fun confirm(code: String): Single<VmAction> {
        val param = hashMapOf<String, String>().apply {
            prepareParams(this)
            put("ACTION", "FCO_REGISTER_REPORT")
            // An empty code is left out of the request instead of being sent as an empty
            // VERIFY_CODE.
            if (code.isNotEmpty()) {
                put("VERIFY_CODE", code)
            }
        }

        // When isSuccess is false, the Single still emits a do-nothing action rather than failing.
        // Errors from request itself pass through flatMap unchanged.
        return universalUseCase.request(param).flatMap { response ->
            if (response.isSuccess) openMainScreen() else VmAction { }.toSingle()
        }
    }

    private fun openMainScreen(): Single<VmAction> = VmAction {
        // Clear the whole back stack before showing the report screen
        val fragmentManager = it.supportFragmentManager
        // Pops one entry at a time until the count reaches 0, so no earlier screen stays on the
        // back stack beneath the report screen.
        while (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStackImmediate()
        }
        it.replaceFragment(
            CreditReportFragment.newInstance(CreditReportFragment.Launcher(true))
        )
    }.toSingle()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only accountId is written, and createFromParcel reads that one string back to rebuild
        // the behavior.
        parcel.writeString(accountId)
    }


    companion object CREATOR : Parcelable.Creator<NewReportSmsVerifierBehavior> {
        override fun createFromParcel(parcel: Parcel): NewReportSmsVerifierBehavior {
            return NewReportSmsVerifierBehavior(parcel.readString())
        }

        override fun newArray(size: Int): Array<NewReportSmsVerifierBehavior?> {
            return arrayOfNulls(size)
        }
    }


}
