/*
 * Fills the generic transfer confirmation flow for linking an alias to a chosen card. The
 * confirmation screen shows the user's login as the phone number and the card, and pressing
 * transfer opens AliasResultFragment. The result content is built in requestTransferResultDvo and
 * is read from transferResultSubject through observeTransferResultDvo. Closing, or the single done
 * action on the result, navigates to the Main screen through the router. Only the three card
 * fields are parcelled; the repository and router are taken from the injectors again when CREATOR
 * rebuilds the object.
 */
package kz.landavo.starbanking.ui.screens.visaAlias.selectCard.behavior

import android.os.Parcel
import android.os.Parcelable
import android.text.style.AbsoluteSizeSpan
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.R
import kz.landavo.starbanking.Screens
import kz.landavo.starbanking.common.exts.dp
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.injector.getInjector as getAppInjector
import kz.landavo.starbanking.repository.local.LocalRepository
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.base.images.toImageRequestBuilder
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationDivider
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationRowDvo
import kz.landavo.starbanking.ui.screens.payments.payment.confirmation.PaymentConfirmationTitle
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultActionItemDvo
import kz.landavo.starbanking.ui.screens.payments.payment.result.PaymentResultDvo
import kz.landavo.starbanking.ui.screens.transfers.confirmation.behaviors.TransferConfirmationBehavior
import kz.landavo.starbanking.ui.screens.transfers.result.TransferResultLauncher
import kz.landavo.starbanking.ui.screens.visaAlias.AliasResultFragment
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.next
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer.getString
import kz.landavo.startbanking.core.navigation.Router

class LinkAliasConfirmationBehavior(
    private val cardName: String,
    private val cardNumber: String,
    private val cardPsys: ImageLoader.RequestBuilder?
) : TransferConfirmationBehavior {
    private val localRepository: LocalRepository = getInjector().provideLocalRepository()
    private val router : Router = getAppInjector().router

    /**
     * Starts with an empty Optional, so observers get "no result yet" at once and then the filled
     * result after requestTransferResultDvo runs.
     */
    private var transferResultSubject = BehaviorSubject.createDefault(Optional.empty<PaymentResultDvo>())

    override fun observeTitle(): Observable<String> {
        return Observable.just(getString(R.string.shared_confirmation))
    }

    /**
     * Produces two rows in order, the phone number and then the card. Values are read from the
     * repository at the moment of the call.
     */
    override fun observeConfirmationRows(): Observable<List<PaymentConfirmationItemDvo>> {
        val rows: MutableList<PaymentConfirmationItemDvo> = mutableListOf()

        rows.add(
            PaymentConfirmationRowDvo(
                title = getString(R.string.phone_number_ads),
                value = localRepository.login
            )
        )

        rows.add(
            PaymentConfirmationRowDvo(
                title = getString(R.string.card_ads),
                value = cardName,
                subValue = cardNumber,
                icon = cardPsys
            )
        )

        return rows.toObservable()
    }

    /**
     * Does not submit anything here. It only returns an action that adds AliasResultFragment over
     * the current screen with fade animations. It goes on the back stack under the fragment's
     * canonical class name, so back returns to confirmation.
     */
    override fun onTransferClicked(launcher: TransferResultLauncher): Single<VmAction> {
        return VmAction{activity ->
            activity.addFragment(AliasResultFragment(launcher)){
                addToBackStack(AliasResultFragment::class.java.canonicalName)
                fadeAnimations()
            }
        }.toSingle()
    }

    /**
     * Regular transfers have no meaning in this flow, so the action is empty.
     */
    override fun onRegularClicked(launcher: TransferResultLauncher): Single<VmAction> = VmAction {}.toSingle()

    override fun observeTransferResultDvo(): Observable<Optional<PaymentResultDvo>> =
        this.transferResultSubject

    /**
     * The result is built lazily, when the Completable is subscribed, not when this method is
     * called.
     */
    override fun requestTransferResultDvo(): Completable {
        return Completable.fromAction {
            // Rows in order: a bold 18.dp "done" title with no margin, a divider, the card row,
            // then the client's fio. There are no checks and one full-width ACTION_DONE button.
            transferResultSubject.next = PaymentResultDvo(
                status = null,
                rows = mutableListOf<PaymentConfirmationItemDvo>().apply {
                    add(
                        PaymentConfirmationTitle(
                            title = buildSpannedString {
                                bold {
                                    inSpans(AbsoluteSizeSpan(18.dp)) {
                                        append(getString(R.string.done_ads_visa))
                                    }
                                }
                            },
                            marginDp = 0
                        )
                    )
                    add(PaymentConfirmationDivider())
                    add(
                        PaymentConfirmationRowDvo(
                            title = getString(R.string.card_ads),
                            value = cardName,
                            subValue = cardNumber,
                            icon = cardPsys
                        )
                    )
                    add(
                        PaymentConfirmationRowDvo(
                            title = getString(R.string.shared_fio),
                            value = localRepository.fio
                        )
                    )
                },
                checks = emptyList(),
                actions = listOf(
                    PaymentResultActionItemDvo(
                        id = ACTION_DONE,
                        name = getString(R.string.ads_done),
                        icon = R.drawable.ic_check_accent.toImageRequestBuilder(),
                        fullWidth = true
                    )
                )
            ).optional()
        }
    }

    override fun onRepeatClicked(): Single<VmAction> {
        return VmAction {}.toSingle()
    }

    override fun onCloseClicked(): Single<VmAction> {
        return VmAction(::close).toSingle()
    }

    /**
     * The activity argument is unused; the router alone moves to Main. Its signature matches
     * VmAction so it can be passed as ::close.
     */
    internal fun close(act: StrongActivity): Unit {
        router.navigateTo(Screens.Main())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkAliasConfirmationBehavior> {
            override fun createFromParcel(parcel: Parcel): LinkAliasConfirmationBehavior {
                // Reads in the same order writeToParcel writes: name, number, then the optional
                // payment-system image. The !! makes a missing name or number throw.
                return LinkAliasConfirmationBehavior(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readParcelable(LinkAliasConfirmationBehavior::class.java.classLoader)
                )
            }
            override fun newArray(size: Int): Array<LinkAliasConfirmationBehavior?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Id that ties the result screen's button to onActionClicked.
         */
        const val ACTION_DONE = "ACTION_DONE"

    }

    /**
     * Only ACTION_DONE closes to Main; any other id gives an action that does nothing.
     */
    override fun onActionClicked(id: String): Single<VmAction> {
        return VmAction { activity ->
            if (id == ACTION_DONE) close(activity)
        }.toSingle()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must stay in step with CREATOR.createFromParcel; cardPsys may be null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardName)
        parcel.writeString(cardNumber)
        parcel.writeParcelable(cardPsys, flags)
    }
}
