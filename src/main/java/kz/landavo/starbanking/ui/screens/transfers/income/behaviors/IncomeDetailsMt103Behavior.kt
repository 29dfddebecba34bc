/*
 * Supplies the details screen for one income transfer, keeping only id, comment, credit account id
 * and currency so the object can be parcelled. getRows looks the transfer up by id in the
 * IncomingTransferUseCase stream and maps it to rows. The comment row and account picker come from
 * stored fields. Unlike IncomeDetailsMt100Behavior, it shows no country, kbe, knp or narrative
 * rows but turns all three container flags on.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.behaviors

import android.content.Context
import io.reactivex.Single
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.transfers.IncomingTransferModel
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.income.IncomeMt103AccountsBehavior
import kz.landavo.starbanking.ui.screens.transfers.income.IncomeItemDivider
import kz.landavo.starbanking.ui.screens.transfers.income.IncomeItemDvo
import kz.landavo.starbanking.ui.screens.transfers.income.IncomeRowDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.transfers.IncomingTransferUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.decoro.CARD_MASK
import kz.landavo.starbanking.utils.decoro.MaskUtils
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * currency is used only to build the account picker; the amount row takes the transfer's own
 * currency.
 */
@Parcelize
class IncomeDetailsMt103Behavior(
    private val incomeTransId: Long,
    val comment: String,
    val accountCrId: Long,
    val currency: String
) : IncomeDetailsBehavior {

    private val context: Context
        get() = getInjector().context()

    /**
     * The picker receives both the credit account id and the stored currency.
     */
    override fun getAccountsBehavior(): Single<AccountsPickerBehavior> = Single.just(
        IncomeMt103AccountsBehavior(accountCrId, currency)
    )

    override fun getIncomeTransId(): Long = incomeTransId

    /**
     * An empty comment yields an empty Optional, so no comment row is produced.
     */
    override fun getComments(): Single<Optional<IncomeRowDvo>> =
        if (comment.isNotEmpty()) {
            IncomeRowDvo(
                Localizer.getString(R.string.income_transfer_bank_comment_hint),
                comment
            ).optional().toSingle()
        } else {
            Single.just(Optional.empty<IncomeRowDvo>())
        }

    private val incomeUseCase: IncomingTransferUseCase
        get() = getInjector().incomingTransferUseCase

    /**
     * Searches each emitted transfer list for incomeTransId; firstOrError fails the Single if the
     * stream completes before a match passes filterOutOptional.
     */
    override fun getRows(): Single<List<IncomeItemDvo>> =
        incomeUseCase.observeIncomeTransfers()
            .map { it.firstOrNull { it.id == incomeTransId }.optional() }
            .filterOutOptional()
            .firstOrError()
            .map { rows(it) }

    /**
     * Builds six items in order: sender, divider, beneficiary with accountCr.value, IIN/BIN masked
     * with CARD_MASK, divider, then amount in the transfer's currency.
     */
    private fun rows(transfer: IncomingTransferModel): MutableList<IncomeItemDvo> {
        val rows = mutableListOf<IncomeItemDvo>()
        rows.add(IncomeRowDvo(Localizer.getString(R.string.shared_sender), transfer.name))
        rows.add(IncomeItemDivider())
        rows.add(
            IncomeRowDvo(Localizer.getString(R.string.shared_beneficiary),
            transfer.accountCr.name,
            transfer.accountCr.value)
        )
        rows.add(
            IncomeRowDvo(Localizer.getString(R.string.income_transfer_iin_bin),
                MaskUtils.maskValue(CARD_MASK, transfer.accountCr.iin)
            )
        )
        rows.add(IncomeItemDivider())
        rows.add(
            IncomeRowDvo(
                Localizer.getString(R.string.payments_amount),
                Amount(transfer.amount, transfer.currency).formattedAmount().toString()
            )
        )
        return rows
    }

    /**
     * All three containers are shown for this type.
     */
    override fun isCountryContainerVisible(): Single<Boolean> = Single.just(true)

    override fun isSectorContainerVisible(): Single<Boolean> = Single.just(true)

    override fun isResidentVisible(): Single<Boolean> = Single.just(true)

}
