/*
 * Holds a user's choices for reissuing one card, revalidates them after each change, and starts
 * the confirm-then-SMS flow. Each setter is a Completable that stores one field and then runs
 * doValidation, which pushes the result of isValid into a BehaviorSubject that the screen
 * observes. observeProduct has to emit the matching card before onSendClick, because the
 * confirmation and SMS steps read the lateinit product. All editable state can be written to a
 * Parcel, and CREATOR must read the fields back in exactly the order writeToParcel writes them.
 */
package kz.landavo.starbanking.ui.screens.product.actions.reissue

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.base.StrongActivity
import kz.landavo.starbanking.ui.base.VmAction
import kz.landavo.starbanking.ui.screens.add_product.add_card.form.AddCardSmsVerifiedBehavior
import kz.landavo.starbanking.ui.screens.product.actions.reissue.reasons.CardReissueReasonDvo
import kz.landavo.starbanking.ui.screens.products.ProductDvoMapper
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.ui.screens.sms.SmsLauncher
import kz.landavo.starbanking.ui.screens.sms.SmsVerifierFragment
import kz.landavo.starbanking.ui.screens.transfers.confirmation.TransferConfirmPopup
import kz.landavo.starbanking.ui.widgets.codeword.CodeWordDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.branches.BankBranchDvo
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.usecases.transfers.MakeTransferUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.addFragment
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.name
import kz.landavo.starbanking.utils.extension.thenTake
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * The constructor defaults describe an empty form. productId selects the card, and cardReissueDvo
 * supplies the reason list and the product code.
 */
class CardReissueBehaviorImpl(
    private val productId: Long,
    private var pin: Boolean = false,
    private var codeWord: CodeWordDvo? = null,
    private var accountDb: String = "",
    private var accountDbType:String = "",
    private var branchDvo: BankBranchDvo? = null,
    private var reasonDvo: CardReissueReasonDvo? = null,
    private var isAgreementAccepted: Boolean = false,
    private val cardReissueDvo: CardReissueDvo
) : CardReissueBehavior {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardReissueBehaviorImpl> {
            // Reads fields in the same order writeToParcel writes them. Before each nullable
            // branch and reason, an int flag is read, and 0 means null. The two readString!! calls
            // depend on writeToParcel always writing non-null strings for accountDb and
            // accountDbType.
            override fun createFromParcel(parcel: Parcel) =
                CardReissueBehaviorImpl(
                    productId = parcel.readLong(),
                    pin = parcel.readInt() != 0,
                    codeWord = parcel.readParcelable(CardReissueBehaviorImpl::class.java.classLoader),
                    accountDb = parcel.readString()!!,
                    accountDbType = parcel.readString()!!,
                    branchDvo = if (parcel.readInt() == 0)
                        null
                    else
                        BankBranchDvo.CREATOR.createFromParcel(parcel),
                    reasonDvo = if (parcel.readInt() == 0)
                        null
                    else
                        CardReissueReasonDvo.CREATOR.createFromParcel(parcel),
                    isAgreementAccepted = parcel.readInt() != 0,
                    cardReissueDvo = CardReissueDvo.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int) = arrayOfNulls<CardReissueBehaviorImpl>(size)

        }
    }

    /**
     * Assigned only inside observeProduct when a card with productId is found. Reading it earlier,
     * for example in createConfirmBehavior, throws UninitializedPropertyAccessException.
     */
    private lateinit var product: HomeItemDvo

    /**
     * This property has no backing field, so every read goes back through the injector. The same
     * holds for the other getter-based dependencies below.
     */
    private val makeTransferUseCase: MakeTransferUseCase
        get() = Any().injector.makeTransferUseCase

    /**
     * Starts at false, so the form counts as invalid until the first validation. A new subscriber
     * immediately receives the latest value.
     */
    private val validationSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    private val productsUseCase: ProductsContentUseCase
        get() = Any().injector.provideProductsContentUseCase()

    private val productDvoMapper: ProductDvoMapper
        get() = Any().injector.provideHomeDvoMapper()

    private val context: Context
        get() = Any().injector.context()

    override fun observeTitle(): Observable<String> {
        return Localizer.getString(R.string.product_reissue_card)
                .toObservable()
    }

    override fun observeValidation(): Observable<Boolean> = validationSubject

    /**
     * Maps every card entity to a card item and keeps the one whose id equals productId. If no
     * card matches, an empty Optional is emitted and product is left as it was.
     */
    override fun observeProduct(): Observable<Optional<HomeItemDvo>> {
        return productsUseCase
                .observe()
                .filterOutOptional()
                .map {
                    it.cardEntities
                            .map { productDvoMapper.mapToCardDvo(it) }
                }
                .map {
                    val product = it.firstOrNull { it.id == productId }
                    product?.run { this@CardReissueBehaviorImpl.product = this }
                    product.optional()
                }
    }

    override fun observeReason(): Observable<List<CardReissueReasonDvo>> =
        cardReissueDvo.reissueReasons.toObservable()

    /**
     * The assignment is deferred until subscription, so nothing changes unless the Completable is
     * subscribed. andThen runs validation after the assignment, which means the subject sees the
     * new values. The other setters follow the same pattern.
     */
    override fun setAccountDb(accountItemDvo: AccountItemDvo): Completable {
        return Completable.fromAction {
            accountDb = accountItemDvo.fullAccount
            accountDbType = accountItemDvo.type

        }.andThen(doValidation())
    }

    override fun setBranchDvo(branchDvo: BankBranchDvo): Completable {
        return Completable.fromAction {
                this.branchDvo = branchDvo
            }.andThen(doValidation())
    }

    override fun setCodeWord(codeWord: CodeWordDvo): Completable {
        return Completable.fromAction {
                this.codeWord = codeWord
            }.andThen(doValidation())
    }

    override fun setAgreementAccepted(isAgreementAccepted: Boolean): Completable {
        return Completable.fromAction {
            this.isAgreementAccepted = isAgreementAccepted
        }.andThen(doValidation())
    }

    override fun setPin(pin: Boolean): Completable {
        return Completable.fromAction {
                this.pin = pin
            }.andThen(doValidation())
    }

    override fun setReasonCode(reasonDvo: CardReissueReasonDvo): Completable {
        return Completable.fromAction {
            this.reasonDvo = reasonDvo
        }.andThen(doValidation())
    }


    /**
     * Emits the current validity on validationSubject each time it is subscribed, even when the
     * value has not changed.
     */
    override fun doValidation(): Completable {
        return Completable.fromAction {
            this.validationSubject.onNext(isValid())
        }
    }

    // A debit account is only required when the reissue reason is charged
    private fun isValid(): Boolean =
        (reasonDvo != null && !reasonDvo!!.isFee()
                || accountDb.isNotEmpty() && accountDbType.isNotEmpty())
            && reasonDvo != null
            && branchDvo != null
            && isAgreementAccepted
            && codeWord != null
            && codeWord!!.isValid()

    /**
     * Builds the confirmation data from the current choices, opens a session, and returns an
     * action that shows the confirmation popup. Confirming in the popup opens the SMS verifier.
     * createConfirmBehavior uses !! on the reason, the branch and the code word, so this should
     * only be reachable after validation has passed.
     */
    override fun onSendClick(): Single<VmAction> =
        makeTransferUseCase.createConfirmationSession(createConfirmBehavior())
            .flatMap {
                VmAction {
                    TransferConfirmPopup.start(it) { openSmsVerifier(it) }
                }.toSingle()
            }

    private fun openSmsVerifier(activity: StrongActivity) {
        // The debit account is taken through thenTake on the reason's isFee result. It falls back
        // to an empty string when the reason is null or thenTake yields null. division falls back
        // to an empty string when no branch is chosen. The code word and the reason are
        // dereferenced with !!.
        val smsLauncher = SmsLauncher(
            AddCardSmsVerifiedBehavior(
                currency = product.currency,
                productCode = cardReissueDvo.productCode,
                division = branchDvo?.code ?: "",
                pin = pin,
                codeWord = codeWord!!.value,
                accountDb = reasonDvo
                        ?.isFee()
                        ?.thenTake { accountDb } ?: "",
                reissueReason = reasonDvo!!.type,
                action = "CARD_REISSUE",
                accountId = productId.toString()
                )
        )

        val verifier = SmsVerifierFragment.newInstance(smsLauncher)
        // The verifier is added to the back stack under its own name, so pressing back removes it
        // and returns to the screen underneath.
        activity.addFragment(verifier) {
            addToBackStack(verifier.name())
        }

    }

    /**
     * Uses the same fee-dependent rule for both accountDb and accountDbType that openSmsVerifier
     * uses. For example, a reason where isFee is false passes empty strings, even if an account
     * was selected earlier.
     */
    private fun createConfirmBehavior(): ReissueConfirmationBehavior {
        return ReissueConfirmationBehavior(
            reasonDvo = reasonDvo!!,
            currency = product.currency,
            branchDvo = branchDvo!!,
            accountDb = reasonDvo
                ?.isFee()
                ?.thenTake {accountDb} ?: "",

            accountDbType = reasonDvo
                ?.isFee()
                ?.thenTake {accountDbType} ?: "",

             codeWord = codeWord!!.value,
             productCode = cardReissueDvo.productCode,
             pin = pin
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The order written here must match createFromParcel field for field. For example, with no
     * branch and a chosen reason, the writes are productId, pin, codeWord, accountDb,
     * accountDbType, then 0, then 1 followed by the reason's own fields, then the agreement flag
     * and cardReissueDvo.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(productId)
        out.writeInt(if (pin) 1 else 0)
        out.writeParcelable(codeWord, flags)
        out.writeString(accountDb)
        out.writeString(accountDbType)
        // A 0 or 1 flag goes before the branch so that the reader knows whether BankBranchDvo
        // fields follow.
        if(branchDvo == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            branchDvo!!.writeToParcel(out, flags)
        }
        // The reason uses the same null-flag scheme as the branch.
        if (reasonDvo == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            reasonDvo!!.writeToParcel(out, flags)
        }
        out.writeInt(if (isAgreementAccepted) 1 else 0)
        // Written last because CREATOR reads it last, after the agreement flag.
        cardReissueDvo.writeToParcel(out, flags)
    }
}
