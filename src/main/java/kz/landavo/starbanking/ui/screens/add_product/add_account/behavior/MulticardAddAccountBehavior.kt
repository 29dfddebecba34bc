/*
 * Supplies the add-account variant that links a new currency account to an existing multicard
 * identified by cardIdn. Texts and the teal header come from localized resources. openAccount
 * calls the multicard use case directly, reloads products, then returns an action that shows the
 * returned message and leaves the screen. Only cardIdn goes into a Parcel; every other field is
 * fetched again from the injectors whenever an instance is built, including on restore.
 */
package kz.landavo.starbanking.ui.screens.add_product.add_account.behavior

import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.coreui.ext.getColorCompat
import kz.landavo.starbanking.coreui.ext.showAlert
import kz.landavo.starbanking.di.component.injector as componentInjector
import kz.landavo.starbanking.domain.useCase.MulticardUseCase
import kz.landavo.starbanking.injector.injector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.add_account.ApplicationHistoryNavigation
import kz.landavo.starbanking.ui.screens.product.details.multicard.open.OpenMulticardAccountSmsVerifierBehavior
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.startbanking.core.localization.getStringLocalized
import kz.landavo.startbanking.core.navigation.Router

class MulticardAddAccountBehavior(private val cardIdn: String) : AddAccountBehavior() {

    /**
     * These dependencies are resolved at construction from injectors, not passed in, so they are
     * not part of the parcelled state.
     */
    private val makeTransferUseCase: MakeTransferUseCase = Any().componentInjector.makeTransferUseCase
    private val multicardUseCase: MulticardUseCase = injector.domainComponent.multicardUseCase
    private val navigation = ApplicationHistoryNavigation()
    private val productsContentUseCase: ProductsContentUseCase = componentInjector.provideProductsContentUseCase()
    internal val router: Router = injector.router

    override fun headerBgColor(): Int {
        return context.getColorCompat(R.color.teal_400)
    }

    override fun title(): String {
        return context.getStringLocalized(R.string.multicard_open_acc)
    }

    override fun name(): String {
        return context.getStringLocalized(R.string.multicard_card_acc)
    }

    override fun currencyList(): List<String> {
        // The list keeps this fixed order, and the chosen string is passed unchanged to
        // cardLinkAcc.
        return listOf("USD", "EUR", "RUB")
    }

    override fun openAccount(currency: String): Single<VmAction> {
        // The suspend call runs inside rxSingle, and its result msg becomes the alert text; an
        // exception from it fails the Single, so no product reload or alert follows.
        return rxSingle { multicardUseCase.cardLinkAcc(cardIdn, "LINK", "", currency) }
            .flatMap { msg ->
                productsContentUseCase.requestProducts().map {
                    // The action is built only after requestProducts emits, so products are
                    // reloaded before the message appears. The receiver is cast to
                    // AppCompatActivity, the alert is shown non-cancelable, and its positive
                    // button calls router.exit() to leave the screen.
                    VmAction { (it as AppCompatActivity).showAlert(cancelable = false, message = msg, positiveCallback = { router.exit() }) }
                }
            }
    }

    /**
     * Builds an SMS verifier for the given currency and this cardIdn and adds its fragment to the
     * activity's back stack under the fragment's name.
     */
    private fun openSms(currency: String, activity: StrongActivity) {
        val smsVerifierBehavior = OpenMulticardAccountSmsVerifierBehavior(currency, cardIdn)
        val smsVerifier = SmsLauncher(smsVerifierBehavior)
        val fragment = SmsVerifierFragment.newInstance(smsVerifier)
        activity.addFragment(fragment) {
            addToBackStack(fragment.name())
        }
    }

    override fun agreementText(): String {
        return "${Localizer.getString(R.string.account_agreement_multi)}<br>${Localizer.getString(R.string.account_open_check_requirements_additional)}"
    }

    override fun openBtnText(): String {
        return Localizer.getString(R.string.shared_open)
    }

    override fun currencyListGravity(): Int {
        return Gravity.START

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MulticardAddAccountBehavior> = object : Parcelable.Creator<MulticardAddAccountBehavior> {
            // Reads back the one string written by writeToParcel; both sides must keep the same
            // fields in the same order.
            override fun createFromParcel(source: Parcel): MulticardAddAccountBehavior = MulticardAddAccountBehavior(source.readString())
            override fun newArray(size: Int): Array<MulticardAddAccountBehavior?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@MulticardAddAccountBehavior.cardIdn)
    }
}
