/*
 * Opens a deposit after SMS confirmation. sendSms asks for a one-time code, and confirm sends the
 * deposit request together with that code. Both build their fields through prepareParams, so the
 * code request and the confirmation carry the same product, account, amount, period and currency
 * values. On success, confirm returns an action that clears the fragment back stack and shows a
 * new add-product screen; on failure it returns an action that does nothing. The object is
 * Parcelable, so writeToParcel and createFromParcel must keep the same field order.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_deposit.deposit_calculator

import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Single
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.AddProductFragment
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.usecase.universal.UniversalUseCase
import kz.landavo.starbanking.utils.extension.replaceFragment
import kz.landavo.starbanking.utils.extension.toSingle

class AddDepositSmsBehavior(private val productCode: String,
                            private val accountDb: String,
                            private val amount: String,
                            private val period: String,
                            private val currency: String,
                            private val withReward: Boolean,
                            private val accountCr: String?,
                            private val productCodeCr: String?) : SmsVerifierBehavior, Parcelable {
    /**
     * These use cases are taken from the injector when the object is built, not from the parcel,
     * so an instance rebuilt by createFromParcel fetches them again.
     */
    private val userProfileUseCase: UserProfileUseCase = injector.getUserProfileUseCaseImpl()
    private val universalUseCase: UniversalUseCase = injector.getUniversalUseCaseImpl()

    override fun sendSms(): Completable {
        val params = HashMap<String, String>()
        prepareParams(params)

        return userProfileUseCase.sendOtp(params).toCompletable()
    }

    override fun confirm(code: String): Single<VmAction> {
        val params = HashMap<String, String>()
        prepareParams(params)

        // Set after prepareParams, so the action depends on withReward: true gives
        // "DEPOSIT_OPEN_CRD", false gives "DEPOSIT_OPEN".
        params["ACTION"] = if (withReward) "DEPOSIT_OPEN_CRD" else "DEPOSIT_OPEN"

        // With an empty code, VERIFY_CODE is left out of the request rather than sent blank.
        if (code.isNotEmpty()) {
            params["VERIFY_CODE"] = code
        }

        return universalUseCase.request(params).flatMap {
            // A failed response maps to an empty action, so the current screen stays as it is.
            if (it.isSuccess) openMainScreen() else VmAction {}.toSingle()
        }
    }

    private fun prepareParams(fields: HashMap<String, String>) {
        fields["PRODUCT_CODE"] = productCode
        fields["ACCOUNT_DB"] = accountDb
        fields["AMOUNT"] = amount
        // The month count gets an "M" suffix, so a period of "6" is sent as "6M".
        fields["PERIOD"] = "${period}M"
        fields["CURRENCY"] = currency

        // Credit fields are added only when withReward is true, and each one only if it is
        // non-null.
        if (withReward) {
            accountCr?.let { fields["ACCOUNT_CR"] = it }
            productCodeCr?.let { fields["PRODUCT_CODE_CRD"] = it }
        }
    }

    private fun openMainScreen(): Single<VmAction> {
        return VmAction { processAction ->
            val fm = processAction.supportFragmentManager
            // Pops every entry at once, so the replacement below starts from an empty back stack.
            while (fm.backStackEntryCount > 0) {
                fm.popBackStackImmediate()
            }

            val launcher = AddProductFragment.Launcher(true)

            processAction.replaceFragment(AddProductFragment.newInstance(launcher))
        }.toSingle()
    }

    companion object CREATOR : Parcelable.Creator<AddDepositSmsBehavior> {
        override fun createFromParcel(parcel: Parcel): AddDepositSmsBehavior {
            // Reads fields in the same order writeToParcel writes them; any non-zero int becomes
            // withReward = true.
            return AddDepositSmsBehavior(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddDepositSmsBehavior?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productCode)
        parcel.writeString(accountDb)
        parcel.writeString(amount)
        parcel.writeString(period)
        parcel.writeString(currency)
        // Parcel has no direct boolean write here, so the flag is stored as 1 or 0 and read back
        // as non-zero.
        parcel.writeInt(if (withReward) 1 else 0)
        parcel.writeString(accountCr)
        parcel.writeString(productCodeCr)
    }
}
