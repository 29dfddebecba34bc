/*
 * Drives the SMS step that links a multicard account in a given currency to a card. sendSms and
 * confirm each build a fresh map through prepareParams, so both requests carry the same card,
 * operation and currency fields. confirm adds the action and the entered code, sends the map
 * through universalUseCase, and only on success reloads products before running
 * ApplicationHistoryNavigation. Only currency and cardIdn travel through a Parcel. The use cases
 * and the navigation are taken again from injector each time an instance is built.
 */
package kz.landavo.starbanking.ui.screens.product.details.multicard.open

import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Single

import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.add_account.ApplicationHistoryNavigation
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierBehavior
import kz.landavo.starbanking.usecase.settings.user_profile.UserProfileUseCase
import kz.landavo.starbanking.usecase.universal.UniversalUseCase
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.extension.toSingle

class OpenMulticardAccountSmsVerifierBehavior(
    private val currency: String,
    private val cardIdn: String
) : SmsVerifierBehavior {

    private val userProfileUseCase: UserProfileUseCase = injector.userProfileUseCaseImpl
    private val universalUseCase: UniversalUseCase = injector.universalUseCaseImpl
    private val navigation = ApplicationHistoryNavigation()
    private val productsContentUseCase: ProductsContentUseCase = injector.provideProductsContentUseCase()

    override fun sendSms(): Completable {
        val map = HashMap<String, String>()
        prepareParams(map)
        // ignoreElement drops the response value, so callers only learn whether the send completed
        // or failed.
        return userProfileUseCase.sendOtp(map).ignoreElement()
    }

    override fun confirm(code: String): Single<VmAction> {
        val map = HashMap<String, String>()
        prepareParams(map)
        map["ACTION"] = "CARD_LINK_ACC"
        map["VERIFY_CODE"] = code
        // The response's isSuccess picks the branch; an error from the request itself propagates
        // as a failed Single and never reaches the else branch.
        return universalUseCase.request(map).flatMap {
            if (it.isSuccess) {
                // Products are requested first so navigation runs only after the fetch succeeds;
                // the product result itself is discarded.
                productsContentUseCase.requestProducts().flatMap {
                    navigation.navigate()
                }
            } else {
                // A non-success answer still emits a value, a VmAction with an empty body, instead
                // of an error.
                VmAction { }.toSingle()
            }
        }
    }

    /**
     * Fills the caller's map in place; both callers rely on this mutation and ignore the returned
     * map.
     */
    private fun prepareParams(fields: HashMap<String, String>): HashMap<String, String> {
        fields["CARD_IDN"] = cardIdn
        fields["OPER_TYPE"] = "LINK"
        fields["ACC_CODE"] = ""
        fields["VAL_CODE"] = currency
        return fields
    }

    override fun describeContents() = 0

    /**
     * The write order, currency then cardIdn, must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currency)
        out.writeString(cardIdn)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenMulticardAccountSmsVerifierBehavior> =
            object : Parcelable.Creator<OpenMulticardAccountSmsVerifierBehavior> {

                // The !! throws if a read returns null, so the Parcel must hold both strings in
                // the order writeToParcel wrote them.
                override fun createFromParcel(source: Parcel): OpenMulticardAccountSmsVerifierBehavior {
                    return OpenMulticardAccountSmsVerifierBehavior(
                        currency = source.readString()!!,
                        cardIdn = source.readString()!!
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<OpenMulticardAccountSmsVerifierBehavior>(size)
            }
    }
}
