/*
 * Drives the referral product's detail screen: a header fed by a bonus-amount state, an empty
 * statements list, three buttons and the navigation each click triggers. getProducts exposes
 * amountState, which starts at a zero amount with its flag set and is replaced when the bonus
 * fetch finishes. The companion's button ids link observeButtons to onButtonsClicked, and each
 * click returns a VmAction whose router call runs only when that action is invoked. Dependencies
 * come from injector getters, and parcelling stores just a marker int, so a restored instance
 * starts again from the default state.
 */
package kz.landavo.starbanking.ui.screens.products.referral

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.injector.injector as appInjector
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.product.details.behavior.ProductsDetailBehavior
import kz.landavo.starbanking.ui.screens.product.details.content.ContentUi
import kz.landavo.starbanking.ui.screens.product.details.content.StatementsView
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderDataDvo
import kz.landavo.starbanking.ui.screens.product.details.header.HeaderUi
import kz.landavo.starbanking.ui.screens.products.ProductsAdapterItem
import kz.landavo.starbanking.ui.screens.products.referral.info.WebViewFragment
import kz.landavo.starbanking.ui.widgets.ProductDetailsButtonDvo
import kz.landavo.starbanking.utils.extension.doOnNextFirst
import kz.landavo.starbanking.utils.extension.setNext
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class ReferralDetailsBehavior() : ProductsDetailBehavior {

    companion object {
        /**
         * These ids are shared by observeButtons and onButtonsClicked, so a new button needs a
         * matching branch in both.
         */
        const val LIDER_BTN = 1
        const val INFO_BTN = 2
        const val REQUISITES = 3

        @JvmField
        val CREATOR = object : Parcelable.Creator<ReferralDetailsBehavior> {
            override fun createFromParcel(parcel: Parcel): ReferralDetailsBehavior {
                // The int is read back so the parcel position matches what writeToParcel wrote;
                // its value is not used.
                parcel.readInt()
                return ReferralDetailsBehavior()
            }

            override fun newArray(size: Int): Array<ReferralDetailsBehavior?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * As a BehaviorSubject it replays the latest item to each new subscriber, so a subscriber
     * first gets the zero amount with the flag true, then for a fetched 1500.0 gets 1500.0 with
     * the flag false.
     */
    private val amountState = BehaviorSubject.createDefault(
        ReferralProductsAdapterItem(
            Amount(0.0), true
        )
    )

    /**
     * Each getter asks the injector again on every access instead of holding a reference, so none
     * of these become instance state.
     */
    protected val context: Context get() = injector.context()
    protected val referralUseCase get() = injector.referralUseCase
    protected val imageLoader: ImageLoader get() = injector.provideImageLoader()
    protected val router get() = appInjector.router

    /**
     * productId is not used, and each state item becomes a header holding a one-element list plus
     * that same item.
     */
    override fun getProducts(productId: Long): Observable<HeaderDataDvo> {
        return amountState
            .map { HeaderDataDvo(listOf(it), it) }
            // the bonus amount is fetched once, on the first emission
            .doOnNextFirst {
                // A failed fetch clears the loading flag and shows a zero amount, and a null amount
                // becomes 0.0.
                referralUseCase.fetchBonus()
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess { dto ->
                        amountState.setNext(
                            ReferralProductsAdapterItem(
                                Amount(dto.amount ?: 0.0),
                                false
                            )
                        )
                    }
                    .subscribe({ }, {
                        // The error path sets the same shape of item as success, so the header
                        // always leaves its initial flag-true state once the call ends.
                        amountState.setNext(
                            ReferralProductsAdapterItem(
                                Amount(0.0),
                                false
                            )
                        )
                    })
            }
    }

    override fun buildHeaderUI(context: Context): HeaderUi {
        return ReferralHeaderUi(context)
    }

    /**
     * Both arguments are ignored, and every action click leads to the invite screen.
     */
    override fun onActionClick(actionId: String, productDvo: ProductsAdapterItem): Single<VmAction> {
        return VmAction { router.navigateTo(Screens.Referral.invite()) }.toSingle()
    }

    override fun buildContentUI(context: Context): ContentUi {
        val view = StatementsView(context)
        // The second argument to setupEmptyState is left null.
        view.setupEmptyState(Localizer.getString(R.string.referral_statements_empty_text), null)
        return view
    }

    /**
     * productId is ignored, and the same three buttons are built each call with icons loaded
     * through imageLoader.
     */
    override fun observeButtons(productId: Long): Observable<List<ProductDetailsButtonDvo>> {
        return listOf(
            ProductDetailsButtonDvo(
                LIDER_BTN,
                Localizer.getString(R.string.referral_actions_lider),
                imageLoader.load(R.drawable.ic_award_green)
            ),
            ProductDetailsButtonDvo(
                INFO_BTN,
                Localizer.getString(R.string.referral_actions_info),
                imageLoader.load(R.drawable.ic_info_outline_green)
            ),
            ProductDetailsButtonDvo(
                REQUISITES,
                Localizer.getString(R.string.referral_tariff_title),
                imageLoader.load(R.drawable.ic_requis_accent)
            )
        ).toObservable()
    }

    override fun onButtonsClicked(productDvo: ProductsAdapterItem, actionId: Int): Single<VmAction> {
        return VmAction {
            // An id other than the three constants matches no branch, so invoking the action does
            // nothing.
            when (actionId) {
                LIDER_BTN -> router.navigateTo(Screens.Referral.leader())
                INFO_BTN -> router.navigateTo(Screens.Referral.info())
                // The tariff screen gets a web view launcher whose title and HTML body both come
                // from string resources, with zoom turned off.
                REQUISITES -> router.navigateTo(
                    Screens.Referral.tariff(
                        WebViewFragment.Launcher(
                            Localizer.getString(R.string.referral_tariff_title),
                            html = Localizer.getString(R.string.referral_tariff_desc),
                            zoom = false
                        )
                    )
                )
            }
        }.toSingle()
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only this marker is written, so amountState is not carried across parcelling.
        out.writeInt(1)
    }
}
