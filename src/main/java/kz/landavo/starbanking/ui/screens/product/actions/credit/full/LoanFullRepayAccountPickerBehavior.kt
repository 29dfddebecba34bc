/*
 * Builds the account picker for full loan repayment. It turns the products use case stream into a
 * sectioned list of cards and current accounts that allow debit, and then picks a default entry
 * from that list. Each dependency is fetched from the injector every time its property is read. A
 * new list is emitted each time the use case emits data. requestUpdates does no work, so any
 * refresh depends on that upstream stream.
 */
package kz.landavo.starbanking.ui.screens.product.actions.credit.full

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import kz.landavo.starbanking.R
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.ui.dvo.TitleDvo
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.extension.filterOutOptional
import kz.landavo.starbanking.utils.extension.toObservable
import kz.landavo.starbanking.utils.localizer.Localizer

/**
 * When productId is set, it chooses the default entry by id. canClickable is emitted once as the
 * picker's clickable state.
 */
class LoanFullRepayAccountPickerBehavior(val productId: Long? = null, private val canClickable: Boolean = true) :
	AccountsPickerBehavior {

	// region Dependencies

	private val context: Context
		get() = Any().injector.context()

	/**
	 * These getters cache nothing, so each access asks the injector again.
	 */
	private val accountsUseCase: ProductsContentUseCase
		get() = Any().injector.provideProductsContentUseCase()

	private val accountMapper: AccountItemDvoMapper
		get() = Any().injector.provideAccountItemDvoMapper()

	// endregion

	// region Implementation

	override fun observeClickable(): Observable<Boolean> = canClickable.toObservable()

	override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> {
		return accountsUseCase.observe()
			.filterOutOptional()
			.map { data ->
				// "00" is the active card status
				val cards = data.cardEntities
					.filter { it.cardStatus == "00" && it.isFullAccess() && !it.hasInstallment && !it.isJunior && it.allowDb }
					.map { accountMapper.mapCard(it) }
				// Accounts only need debit permission and full access. The card-only checks on
				// status, installment and junior don't apply to them.
				val accounts = data.accountEntities
					.filter {
						it.allowDb && it.isFullAccess()
					}
					.map { accountMapper.mapAccount(it) }
				// A section gets its title header only when it has entries. For example, 2 cards
				// and 0 accounts give [card title, card, card]. With nothing eligible, the list is
				// empty.
				return@map mutableListOf<AccountsPickerAdapterItem>().apply {
					if (cards.isNotEmpty()) {
						add(TitleDvo(Localizer.getString(R.string.products_card)))
						addAll(cards)
					}

					if (accounts.isNotEmpty()) {
						add(TitleDvo(Localizer.getString(R.string.products_current_account)))
						addAll(accounts)
					}
				}
			}
	}

	override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> {
		// Without productId, the interface's default choice applies. Otherwise the first item
		// whose id, converted to Long, equals productId is chosen, or an empty optional if none
		// matches. Title rows are skipped by filterIsInstance.
		return if (productId == null) super.detectDefaultAccount(it) else
			optional(it.filterIsInstance<AccountItemDvo>().firstOrNull {
				it.id.toLong() == productId
			})
	}

	/**
	 * Nothing to reload here; it completes at once.
	 */
	override fun requestUpdates(): Completable = Completable.complete()

	// endregion
}
