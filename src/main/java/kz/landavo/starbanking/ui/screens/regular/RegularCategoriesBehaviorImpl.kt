/*
 * Supplies the tiles of the regular-transfer menu and turns a tap on a tile into the matching
 * transfer screen. observeCategories emits a fixed list of three tiles keyed by the ids
 * OWN_TRANSFER, ACCOUNT_TRANSFER and PHONE_TRANSFER, and onItemClicked switches on those same
 * strings, so the two must be changed together. Each click builds a TransferBehavior from a Cr and
 * a Db account behavior and passes it to TransferActivity with isRegular set. The class keeps no
 * state and reads its dependencies from the injector on every access, which is why it can be
 * parcelled as a single int and rebuilt fresh.
 */
package kz.landavo.starbanking.ui.screens.regular

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.payments.PaymentNewBehavior
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryAdapterItem
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryDvo
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferByPhoneBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferByRequisiteBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferOwnBehavior
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferOwnCrFilter
import kz.landavo.starbanking.ui.screens.regular.behaviors.RegularTransferOwnDbFilter
import kz.landavo.starbanking.ui.screens.transfers.TransferActivity
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferDefaultDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountsDbBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferPhoneDbAccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.filter.TransferDefaultDbFilter
import kz.landavo.starbanking.ui.screens.transfers.behaviors.requisite.TransferRequisitesPickerBehavior
import kz.landavo.starbanking.ui.screens.transfers.request.receiver.phone.TransferPhoneAccountCrBehavior
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

class RegularCategoriesBehaviorImpl : PaymentNewBehavior {
    /**
     * These getters go back to the injector on every read instead of caching, so the instance
     * holds no fields that would have to survive parcelling.
     */
    private val imageLoader get() = injector.provideImageLoader()
    private val context: Context get() = injector.context()
    private val transferUseCase: TransfersUseCase get() = injector.transfersUseCase
    private val makeTransferUseCase: MakeTransferUseCase get() = injector.makeTransferUseCase

    override val title: String get() = Localizer.getString(R.string.regular_tranfers)

    /**
     * Shared padding for all three tiles.
     */
    private val iconPaddingDp = 8

    /**
     * Observable.just evaluates its argument at call time, so strings and icons are resolved once
     * per call and the stream emits that one list, then completes. The requisite title is
     * lowercased and then has its first character capitalized, so "BY REQUISITES" would become "By
     * requisites".
     */
    override fun observeCategories(): Observable<List<PaymentCategoryAdapterItem>> {
        return Observable.just(listOf(
            PaymentCategoryDvo("OWN_TRANSFER",
                title = Localizer.getString(R.string.transfers_own_title),
                subTitle = Localizer.getString(R.string.transfers_own_subtitle),
                icon = imageLoader.load(R.drawable.ic_transfer_own),
                iconPadding = iconPaddingDp
            ),
            PaymentCategoryDvo("ACCOUNT_TRANSFER",
                title = Localizer.getString(R.string.transfers_by_requisite_title).toLowerCase().capitalize(),
                subTitle = Localizer.getString(R.string.transfers_by_requisite_subtitle),
                icon = imageLoader.load(R.drawable.ic_transfer_by_requisite),
                iconPadding = iconPaddingDp
            ),
            PaymentCategoryDvo("PHONE_TRANSFER",
                title = Localizer.getString(R.string.transfers_by_phone_title),
                subTitle = Localizer.getString(R.string.transfers_by_phone_subtitle),
                icon = imageLoader.load(R.drawable.ic_transfer_by_phone),
                iconPadding = iconPaddingDp
            )
        ))
    }

    /**
     * The returned Completable finishes when getKnps completes. getKbes is called only after that,
     * and an error from getKnps skips it.
     */
    override fun requestUpdates(): Completable {
        return transferUseCase.getKnps().toCompletable().doOnComplete { transferUseCase.getKbes() }
    }

    /**
     * The tap is wrapped in a VmAction that runs later against the activity passed to it, so
     * nothing starts until the caller invokes the action.
     */
    override fun onItemClicked(item: PaymentCategoryAdapterItem): Single<VmAction> {
        return if (item is PaymentCategoryDvo) {
            VmAction {
                // An id matching none of the three branches starts no screen. The requisite and
                // phone flows use the same Db filter, TransferDefaultDbFilter(true, true), while
                // the own-accounts flow uses its regular-specific filters on both sides.
                when (item.id) {
                    "OWN_TRANSFER" -> it.startActivity(
                        RegularTransferOwnBehavior(
                            TransferOwnAccountsCrBehavior(
                                RegularTransferOwnCrFilter()
                            ),
                            TransferOwnAccountsDbBehavior(
                                transferFilter = RegularTransferOwnDbFilter()
                            )
                        )
                    )
                    "ACCOUNT_TRANSFER" -> it.startActivity(
                        RegularTransferByRequisiteBehavior(
                            accountCrBehavior = TransferRequisitesPickerBehavior(),
                            accountDbBehavior = TransferDefaultDbAccountsBehavior(
                                transferFilter = TransferDefaultDbFilter(true, true)
                            )
                        )
                    )
                    "PHONE_TRANSFER" -> it.startActivity(
                        RegularTransferByPhoneBehavior(
                            accountCrBehavior = TransferPhoneAccountCrBehavior(),
                            accountDbBehavior = TransferPhoneDbAccountsBehavior(
                                transferFilter = TransferDefaultDbFilter(true, true)
                            )
                        )
                    )
                }
            }.toSingle()
        } else {
            // Items that are not PaymentCategoryDvo still yield an action, but one that does
            // nothing, so callers always receive a value.
            VmAction {}.toSingle()
        }
    }

    /**
     * Every flow from this menu goes through this helper, so each one opens TransferActivity with
     * a TransferLauncher whose isRegular flag is true.
     */
    private fun StrongActivity.startActivity(behavior: TransferBehavior) {
        startNewActivity(TransferActivity::class, TransferActivity.args(
            TransferLauncher(
                behavior,
                isRegular = true
            )
        ))
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    // Stateless: only a marker int is written to the parcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The value written here must be read back by createFromParcel below so the parcel
        // position stays aligned.
        out.writeInt(1)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<RegularCategoriesBehaviorImpl> {
            override fun createFromParcel(parcel: Parcel): RegularCategoriesBehaviorImpl {
                // The marker is read only to consume it. The new instance needs no data because
                // all dependencies come from the injector.
                parcel.readInt()
                return RegularCategoriesBehaviorImpl()
            }

            // Returns an array of nulls, as the Parcelable.Creator contract expects.
            override fun newArray(size: Int): Array<RegularCategoriesBehaviorImpl?> {
                return arrayOfNulls(size)
            }
        }
    }
}
