/*
 * Supplies the details screen for one income transfer, keeping only its id, comment and credit
 * account id so the object can be parcelled. getRows looks the transfer up by id in the
 * IncomingTransferUseCase stream and maps it to ordered label/value rows and dividers. The comment
 * row, account picker and flags come straight from stored fields, and all three flags are false.
 */
package kz.landavo.starbanking.ui.screens.transfers.income.behaviors

import android.content.Context
import io.reactivex.Single
import kotlinx.android.parcel.Parcelize
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.transfers.IncomingTransferModel
import kz.landavo.starbanking.di.component.getInjector
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.income.IncomeMt100AccountsBehavior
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

@Parcelize
class IncomeDetailsMt100Behavior(
    private val incomeTransId: Long,
    val comment: String,
    val accountCrId: Long
) : IncomeDetailsBehavior {

    private val context: Context
        get() = getInjector().context()

    override fun getIncomeTransId(): Long = incomeTransId

    /**
     * An empty comment gives an empty Optional rather than a row with a blank value.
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

    override fun getAccountsBehavior(): Single<AccountsPickerBehavior> = Single.just(
        IncomeMt100AccountsBehavior(accountCrId)
    )

    private val incomeUseCase: IncomingTransferUseCase
        get() = getInjector().incomingTransferUseCase

    /**
     * Each emitted list is searched for incomeTransId: ids 5 and 7 with incomeTransId 7 give the
     * second transfer, and with 9 an empty optional. firstOrError takes the first emission passing
     * filterOutOptional and fails the Single if the stream completes before one arrives.
     */
    override fun getRows(): Single<List<IncomeItemDvo>> =
        incomeUseCase.observeIncomeTransfers()
            .map { it.firstOrNull { it.id == incomeTransId }.optional() }
            .filterOutOptional()
            .firstOrError()
            .map { rows(it) }

    /**
     * Builds ten items in a fixed order: sender and country, a divider, beneficiary, IIN/BIN and
     * kbe of the credit account, a divider, then knp, narrative and amount.
     */
    private fun rows(transfer: IncomingTransferModel): MutableList<IncomeItemDvo> {
        val rows = mutableListOf<IncomeItemDvo>()
        rows.add(IncomeRowDvo(Localizer.getString(R.string.shared_sender), transfer.name))
        rows.add(IncomeRowDvo(Localizer.getString(R.string.shared_country), transfer.country.name))
        rows.add(IncomeItemDivider())
        // The beneficiary row carries the account name plus accountCr.value as a third argument.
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
        rows.add(
            IncomeRowDvo(
                Localizer.getString(R.string.transfer_kbe_picker_hint),
                transfer.accountCr.kbe)
        )
        rows.add(IncomeItemDivider())
        rows.add(IncomeRowDvo(Localizer.getString(R.string.transfer_knp_picker_hint), transfer.knp))
        rows.add(IncomeRowDvo(Localizer.getString(R.string.income_transfer_narrative_text), transfer.narrative))
        // The amount is paired with the transfer's own currency before formatting.
        rows.add(
            IncomeRowDvo(
                Localizer.getString(R.string.payments_amount),
                Amount(transfer.amount, transfer.currency).formattedAmount().toString()
            )
        )
        return rows
    }

    /**
     * Country, sector and resident containers stay hidden for this type.
     */
    override fun isCountryContainerVisible(): Single<Boolean> = Single.just(false)

    override fun isSectorContainerVisible(): Single<Boolean> = Single.just(false)

    override fun isResidentVisible(): Single<Boolean> = Single.just(false)

}
