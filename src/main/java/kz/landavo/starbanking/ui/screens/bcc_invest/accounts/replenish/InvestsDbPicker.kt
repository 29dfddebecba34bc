/*
 * Supplies a picker implementing TransferOwnAccountDbPickerBehavior with broker trading accounts,
 * built from the latest invest model and products data. Each item is assembled directly from the
 * broker entity's payment-method fields, and the first item becomes the default selection.
 * Collaborators are resolved from the injectors on each access, leaving the parcelable object
 * stateless.
 */
package kz.landavo.starbanking.ui.screens.bcc_invest.accounts.replenish

import android.content.Context

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import kotlinx.coroutines.rx2.asObservable
import kotlinx.parcelize.Parcelize

import kz.landavo.starbanking.R
import kz.landavo.starbanking.data.model.entity.Amount
import kz.landavo.starbanking.data.model.entity.BrokerEntity
import kz.landavo.starbanking.data.model.invests.BccInvestModel
import kz.landavo.starbanking.domain.useCase.BccInvestUseCase
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.TransferOwnAccountDbPickerBehavior
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.optional
import kz.landavo.starbanking.utils.localizer.Localizer
import kz.landavo.starbanking.injector.injector as appInjector
import kz.landavo.starbanking.di.component.injector as componentInjector

@Parcelize
class InvestsDbPicker : TransferOwnAccountDbPickerBehavior
{
	// The list is recomputed in full whenever either stream emits, and nothing is emitted until
	// both have produced a value.
	override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> =
		Observable.combineLatest(
			bccInvestUseCase.observeBccInvest().asObservable(),
			productsUseCase.observe().map {
				// Missing products data or brokerEntities yields an empty list, which maps to an
				// empty picker list.
				it.getIfNull()?.brokerEntities ?: arrayListOf()
			},
			BiFunction<BccInvestModel, ArrayList<BrokerEntity>, List<AccountsPickerAdapterItem>> { bccInvest, brokers ->
				brokers.map { brokerEntity ->
					// every broker account shows the balance of the first fund
					val balance = bccInvest.fund.firstOrNull()?.let {
						// Null when the invest model has no funds, leaving the item without an
						// amount.
						Amount(it.balance, it.currency)
					}
					// Every item gets the same localized trades title as its name, so items differ
					// only by account and payment-method number. The id and type come from the
					// payment-method fields.
					AccountItemDvo(
						id = brokerEntity.paymentMethodId,
						type = brokerEntity.paymentMethodType,
						name = Localizer.getString(R.string.products_invests_trades_title),
						amount = balance,
						fullAccount = brokerEntity.account,
						pan = brokerEntity.paymentMethodNumber,
						paySys = brokerEntity.paymentMethodIcon
					)
				}
			})

	// Returns an empty Optional when the list holds no AccountItemDvo.
	override fun detectDefaultAccount(it: List<AccountsPickerAdapterItem>): Optional<AccountItemDvo> =
		it.filterIsInstance<AccountItemDvo>().firstOrNull().optional()

	// Completes at once; fresh data comes only through the observed streams.
	override fun requestUpdates(): Completable = Completable.complete()

	val bccInvestUseCase: BccInvestUseCase get() = appInjector.domainComponent.bccInvestUseCase
	val productsUseCase: ProductsContentUseCase get() = componentInjector.provideProductsContentUseCase()

	val context: Context get() = componentInjector.context()
}
