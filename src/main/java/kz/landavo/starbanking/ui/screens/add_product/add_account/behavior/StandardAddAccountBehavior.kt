/*
 * Supplies the default add-account variant: black header, five currencies centred, and an open
 * action that sends the user to SMS verification instead of making any request itself. The
 * AddAccountNavigation given to the constructor is handed on to the SMS verifier behavior and is
 * the only state written to a Parcel.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_account.behavior

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.add_account.AddAccountNavigation
import kz.landavo.starbanking.ui.screens.add_product.add_account.AddAccountSmsVerifierBehavior
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.localization.getStringLocalized

class StandardAddAccountBehavior(private val navigation: AddAccountNavigation) : AddAccountBehavior() {

    override fun headerBgColor(): Int {
        return context.getColorCompat(R.color.colorCardBlack)
    }

    override fun title(): String {
        return context.getStringLocalized(R.string.account_open_header_tv)
    }

    override fun name(): String {
        return context.getStringLocalized(R.string.account_open_secondary_header_tv)
    }

    override fun currencyList(): List<String> {
        return listOf("KZT", "EUR", "USD", "RUB", "GBP")
    }

    override fun openAccount(currency: String): Single<VmAction> {
        // No request is made here; when run, the action wraps currency and navigation in an SMS
        // verifier fragment and adds it to the back stack under the fragment's name, so going back
        // returns to this screen.
        return VmAction {
            val smsVerifierBehavior = AddAccountSmsVerifierBehavior(currency, navigation)
            val smsVerifier = SmsLauncher(smsVerifierBehavior)
            val fragment = SmsVerifierFragment.newInstance(smsVerifier)
            it.addFragment(fragment) {
                addToBackStack(fragment.name())
            }
        }.toSingle()
    }

    override fun agreementText(): String {
        // The two localized paragraphs are joined with an HTML line break tag, so the caller has
        // to render the text as HTML.
        return "${Localizer.getString(R.string.account_open_check_requirements)}<br>${Localizer.getString(R.string.account_open_check_requirements_additional)}"
    }

    override fun openBtnText(): String {
        return Localizer.getString(R.string.account_open_online)
    }

    override fun currencyListGravity(): Int {
        // Centred, unlike the multicard variant, which aligns its currency list to the start.
        return Gravity.CENTER
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StandardAddAccountBehavior> = object : Parcelable.Creator<StandardAddAccountBehavior> {
            // Restores navigation with this class's class loader, matching the single
            // writeParcelable call in writeToParcel.
            override fun createFromParcel(source: Parcel): StandardAddAccountBehavior =
                    StandardAddAccountBehavior(source.readParcelable<AddAccountNavigation>(StandardAddAccountBehavior::class.java.classLoader))

            override fun newArray(size: Int): Array<StandardAddAccountBehavior?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * navigation is written as a Parcelable, and the flags are passed through to it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(this@StandardAddAccountBehavior.navigation, flags)
    }
}
