/*
 * Supplies the transfer section of the new-payments screen: the category tiles, what a tapped tile
 * opens, a toolbar info button and which tab to show. Tile ids created in listOfPaymentCategories
 * are matched again in onItemClicked, so both must change together. observeNavigation reads the
 * shared transfer session from MakeTransferUseCase and clears it when present. Dependencies are
 * fetched from the injector on each property access rather than held. Parcelling writes a single
 * int and rebuilds a fresh instance, so no state is carried across.
 */
package kz.landavo.starbanking.ui.screens.payments.categories.transfer

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.base.images.ImageLoader
import kz.landavo.starbanking.ui.screens.exchange.ExchangeFragment
import kz.landavo.starbanking.ui.screens.exchange.ExchangeLauncher
import kz.landavo.starbanking.ui.screens.exchange.info.ExchangeInfoBehaviorImpl
import kz.landavo.starbanking.ui.screens.exchange.info.ExchangeInfoBottomSheet
import kz.landavo.starbanking.ui.screens.exchange.info.ExchangeInfoLauncher
import kz.landavo.starbanking.ui.screens.payments.PaymentNewBehavior
import kz.landavo.starbanking.ui.screens.payments.PaymentsTabNavigation
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryAdapterItem
import kz.landavo.starbanking.ui.screens.payments.categories.PaymentCategoryDvo
import kz.landavo.starbanking.ui.screens.payments.categories.ToolbarMenuItemDvo
import kz.landavo.starbanking.ui.screens.transfers.TransferActivity
import kz.landavo.starbanking.ui.screens.transfers.TransferLauncher
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferByPhoneBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferByRequisiteBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferOwnBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.TransferP2pBehavior
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountsCrBehavior
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressDvoLauncher
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressTransferActivity
import kz.landavo.starbanking.ui.screens.transfers.express.ExpressTransferDvo
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.usecases.transfers.TransfersUseCase
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.fadeAnimations
import kz.landavo.starbanking.utils.extension.nextFragment
import kz.landavo.starbanking.utils.extension.startNewActivity
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.optional

class TransferCategoriesBehaviorImpl : PaymentNewBehavior {

    /**
     * Passed as iconPadding to every tile, so changing it affects all categories at once.
     */
    private val iconPaddingDp = 8

    override val title: String
        get() = Localizer.getString(R.string.payments_new)

    /**
     * The list is built when this method is called, so feature flags and localized strings are
     * read at that moment.
     */
    override fun observeCategories(): Observable<List<PaymentCategoryAdapterItem>> {
        return listOfPaymentCategories().toObservable()
    }

    /**
     * Completion of the returned Completable follows getKnps; toCompletable discards its result
     * and keeps only success or error.
     */
    override fun requestUpdates(): Completable {
        return transferUseCase
                .getKnps()
                .toCompletable()
                .doOnComplete {
                    transferUseCase
                        .getKbes()
                }
    }

    /**
     * Only PaymentCategoryDvo items get a real action; any other adapter item yields an empty
     * VmAction, so callers always receive a Single. Ids not listed in the when fall into the empty
     * else branch and do nothing.
     */
    override fun onItemClicked(item: PaymentCategoryAdapterItem): Single<VmAction> = if (item is PaymentCategoryDvo) {
        VmAction {
            when (item.id) {
                "OWN_TRANSFER" -> it.startActivity(TransferOwnBehavior(TransferOwnAccountsCrBehavior()))
                "CARD_TRANSFER" -> it.startActivity(TransferP2pBehavior())
                "PHONE_TRANSFER" -> it.startActivity(TransferByPhoneBehavior())
                "ACCOUNT_TRANSFER" -> it.startActivity(TransferByRequisiteBehavior())
                "EXPRESS_TRANSFER" -> it.startNewActivity(
                    ExpressTransferActivity::class,
                    ExpressTransferActivity.newInstance(ExpressDvoLauncher(ExpressTransferDvo.New))
                )
                // Unlike the other tiles, exchange opens as a fragment in the current activity
                // with fade animations; the deferred-order flag is read at click time, not when
                // the list was built.
                TYPE_EXCHANGE -> {
                    it.nextFragment(
                        ExchangeFragment.newInstance(
                            ExchangeLauncher(),
                            FeatureToggle.deferredOrder.isEnable()
                        )
                    ) { fadeAnimations() }
                }
                else -> {
                }
            }
        }.toSingle()
    } else VmAction { }.toSingle()

    /**
     * Each session value becomes a tab constant: a present session yields HISTORY and an empty one
     * yields DEFAULT.
     */
    override fun observeNavigation(): Observable<Int> {
        return makeTransferUseCase
            .observeTransferSession()
            .map {
                // The session clear runs on the io scheduler and is not awaited; HISTORY is
                // returned at once, and both success and error of the clear are ignored.
                if (it.isPresent()) {
                    // clear session
                    makeTransferUseCase.createConfirmationSession(null)
                        .subscribeOn(Schedulers.io())
                        .subscribe({

                        }, {
                        })
                    PaymentsTabNavigation.HISTORY // history tab
                } else {
                    PaymentsTabNavigation.DEFAULT // default tab
                }
            }
    }

    /**
     * Every toolbar menu click opens the exchange info bottom sheet; the passed item is not
     * inspected.
     */
    override fun onToolbarMenuClicked(toolbarMenuItemDvo: ToolbarMenuItemDvo): Single<VmAction> = VmAction {
        ExchangeInfoBottomSheet.start(
            it,
            ExchangeInfoLauncher(ExchangeInfoBehaviorImpl())
        )
    }.toSingle()

    /**
     * Always emits a present item with empty strings and the info icon, so the toolbar button is
     * shown for this section.
     */
    override fun observeToolbarMenu(): Observable<Optional<ToolbarMenuItemDvo>> =
        optional(
            ToolbarMenuItemDvo("", "", R.drawable.ic_info_outline_grey)
        ).toObservable()


    /**
     * Each access asks the injector again; nothing is cached in the instance.
     */
    private val imageLoader: ImageLoader
        get() = injector.provideImageLoader()

    private val context: Context
        get() = injector.context()

    private val transferUseCase: TransfersUseCase
        get() = injector.transfersUseCase

    private val makeTransferUseCase: MakeTransferUseCase
        get() = injector.makeTransferUseCase


    /**
     * Wraps the behavior in a TransferLauncher, turns it into TransferActivity arguments and
     * starts that activity, so every tile except express and exchange opens the same activity
     * configured by its behavior.
     */
    private fun StrongActivity.startActivity(behavior: TransferBehavior) {
        TransferLauncher(behavior)
            .let { TransferActivity.args(it) }
            .let { startNewActivity(TransferActivity::class, it) }
    }

    /**
     * listOfNotNull drops the express tile when its flag is off, giving five tiles instead of six;
     * order is own, card, account, phone, optional express, exchange.
     */
    private fun listOfPaymentCategories(): List<PaymentCategoryAdapterItem> =
        listOfNotNull(
            PaymentCategoryDvo(
                id = "OWN_TRANSFER",
                title = Localizer.getString(R.string.transfers_own_title),
                subTitle = Localizer.getString(R.string.transfers_own_subtitle),
                bgColor = -1,
                icon = imageLoader.load(R.drawable.ic_transfer_own),
                iconPadding = iconPaddingDp
            ),
            PaymentCategoryDvo(
                id = "CARD_TRANSFER",
                title = Localizer.getString(R.string.transfers_p2p_title),
                subTitle = Localizer.getString(R.string.transfers_p2p_subtitle),
                bgColor = -1,
                icon = imageLoader.load(R.drawable.ic_transfer_p2p),
                iconPadding = iconPaddingDp
            ),
            PaymentCategoryDvo(
                id = "ACCOUNT_TRANSFER",
                title = Localizer.getString(R.string.transfers_by_requisite_title).toLowerCase()
                    .capitalize(),
                subTitle = Localizer.getString(R.string.transfers_by_requisite_subtitle),
                bgColor = -1,
                icon = imageLoader.load(R.drawable.ic_transfer_by_requisite),
                iconPadding = iconPaddingDp
            ),
            PaymentCategoryDvo(
                id = "PHONE_TRANSFER",
                title = Localizer.getString(R.string.transfers_by_phone_title),
                subTitle = Localizer.getString(R.string.transfers_by_phone_subtitle),
                bgColor = -1,
                icon = imageLoader.load(R.drawable.ic_transfer_by_phone),
                iconPadding = iconPaddingDp
            ),
            if (FeatureToggle.westernUnionTransfer.isEnable()) {
                // Shown only while the westernUnionTransfer flag is on; its id routes to
                // ExpressTransferActivity with a new express transfer.
                PaymentCategoryDvo(
                    id = "EXPRESS_TRANSFER",
                    title = Localizer.getString(R.string.wu_urgen_transfer),
                    subTitle = Localizer.getString(R.string.wu),
                    bgColor = -1,
                    icon = imageLoader.load(R.drawable.ic_express_transfer),
                    iconPadding = iconPaddingDp
                )
            } else null,

            PaymentCategoryDvo(
                id = TYPE_EXCHANGE,
                title = Localizer.getString(R.string.convert_operation_with_currencies),
                subTitle = Localizer.getString(R.string.convert_extended).toLowerCase(),
                bgColor = -1,
                icon = imageLoader.load(R.drawable.ic_transfer_exchange),
                iconPadding = iconPaddingDp
            )
        )


    companion object {
        // Used as both the tile id and the match key in onItemClicked.
        const val TYPE_EXCHANGE = "type exchange"

        // Reads back the one int written by writeToParcel so the parcel position stays aligned;
        // the value itself is not checked.
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferCategoriesBehaviorImpl> {
            override fun createFromParcel(parcel: Parcel): TransferCategoriesBehaviorImpl {
                parcel.readInt()
                return TransferCategoriesBehaviorImpl()
            }

            override fun newArray(size: Int): Array<TransferCategoriesBehaviorImpl?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes only a marker; describeContents returns 0 because no file descriptors are
        // written.
        dest.writeInt(1)
    }
}
