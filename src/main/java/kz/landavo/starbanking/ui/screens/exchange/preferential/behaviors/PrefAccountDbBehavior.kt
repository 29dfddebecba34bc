/*
 * Builds the grouped list of accounts that a preferential exchange can debit, and picks the
 * preselected one. Each emission from the products use case is handled, with empty Optionals
 * dropped. Cards, current accounts and deposits are filtered by access, debit permission and the
 * configured currency, then mapped to picker items. Each non-empty group goes under a localized
 * title, in the order cards, current accounts, deposits. detectDefaultAccount then searches that
 * built list.
 */
package kz.landavo.starbanking.ui.screens.exchange.preferential.behaviors

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Observable
import kz.landavo.starbanking.FeatureToggle
import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.AccountEntity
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
import kz.landavo.starbanking.utils.localizer.Localizer

class PrefAccountDbBehavior(
	val currency: String? = "",
	val accountId: String = ""
) : AccountsPickerBehavior {

	/**
	 * These getters run on every access, so the injector is queried again each time rather than
	 * once per instance.
	 */
	private val context: Context get() = Any().injector.context()
	private val accountsUseCase: ProductsContentUseCase get() = Any().injector.provideProductsContentUseCase()
	private val accountMapper: AccountItemDvoMapper get() = Any().injector.provideAccountItemDvoMapper()

	override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> =
		accountsUseCase.observe().filterOutOptional().map {
			mutableListOf<AccountsPickerAdapterItem>().apply {
				// Active full-access cards, followed by the accounts attached to every card
				val cards = mutableListOf<AccountItemDvo>().apply {
					// A card passes only with status "00", full access and a matching currency,
					// and only if it is neither junior nor credit; it must also support ext
					// conversion, but only while the extConversion toggle is on.
					addAll(it.cardEntities.filter { it.cardStatus == "00" && it.isFullAccess() && currencyFilter(it.currency) && !it.isJunior && !it.isCredit &&
						(if (FeatureToggle.extConversion.isEnable) it.isExtConversion else true) }.map(accountMapper::mapCard))
				}.apply {
					// Multi-accounts are taken from every card, including cards dropped by the
					// filter above, and pass the same rules as current accounts.
					addAll(it.cardEntities.map { filterAccounts(it.multiaccs) }.flatten())
				}
				val accounts = filterAccounts(it.accountEntities)
				// A deposit passes with full access or access level 1, and also needs allowDb and
				// a matching currency.
				val deposits = it.depositEntities.filter { (it.isFullAccess || it.accessLevel == 1) &&
					it.allowDb && currencyFilter(it.currency) }.map(accountMapper::mapDeposit)
				if (cards.isNotEmpty()) {
					add(TitleDvo(Localizer.getString(R.string.products_cards)))
					addAll(cards)
				}
				if (accounts.isNotEmpty()) {
					add(TitleDvo(Localizer.getString(R.string.products_current_accounts)))
					addAll(accounts)
				}
				if (deposits.isNotEmpty()) {
					add(TitleDvo(Localizer.getString(R.string.products_deposits)))
					addAll(deposits)
				}
			}
		}

	private fun filterAccounts(accounts: List<AccountEntity>): List<AccountItemDvo> =
		accounts.filter { it.isFullAccess() && currencyFilter(it.currency) && it.allowDb }.map(accountMapper::mapAccount)

	// null accepts any currency, an empty one accepts everything but KZT
	private fun currencyFilter(curr: String?): Boolean {
		if (currency == null) return true
		else {
			// With a set currency such as "USD", only an exact match passes, so "EUR" or a null
			// currency is rejected.
			return if (currency.isEmpty()) {
				curr != "KZT"
			} else curr == currency
		}
	}

	override fun detectDefaultAccount(list: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> =
		list.asSequence().filterIsInstance<AccountItemDvo>().firstOrNull {
			it.id == accountId
		}.optional()

	/**
	 * No refresh is triggered here; the returned Completable finishes at once.
	 */
	override fun requestUpdates(): Completable = Completable.complete()

}
