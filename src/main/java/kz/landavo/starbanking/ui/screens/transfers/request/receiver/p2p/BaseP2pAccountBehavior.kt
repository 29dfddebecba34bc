/*
 * Shared base for the P2P account picker behaviors: it loads products from ProductsContentUseCase,
 * lets a subclass turn them into picker rows in mapAccounts, and pushes the result to observers
 * through a BehaviorSubject. Card-token actions (rename, delete) change both the local store and
 * RemoteRepository. onAccountAdded records a chosen account, then reloads, so the next mapping can
 * place it.
 */
package kz.landavo.starbanking.ui.screens.transfers.request.receiver.p2p

import android.content.Context
import android.os.Parcelable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.remote.RemoteRepository
import kz.landavo.starbanking.ui.screens.transfers.behaviors.accounts.AccountItemDvoMapper
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountActionDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountItemDvo
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerAdapterItem
import kz.landavo.starbanking.ui.widgets.pickers.account.AccountsPickerBehavior
import kz.landavo.starbanking.usecases.products.ProductsContentUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.filterOutOptional

@Suppress("LeakingThis")
abstract class BaseP2pAccountBehavior(
    protected val context: Context = Any().injector.context(),
    protected val accountsUseCase: ProductsContentUseCase = Any().injector.provideProductsContentUseCase(),
    protected val accountMapper: AccountItemDvoMapper = Any().injector.provideAccountItemDvoMapper(),
    protected val remoteRepository: RemoteRepository = Any().injector.remoteRepository
) : AccountsPickerBehavior, Parcelable {

    /**
     * Set by onAccountAdded before the reload, so subclasses read it in mapAccounts.
     */
    protected var addedAccount: AccountItemDvo? = null
    /**
     * Starts as an empty Optional, so observers get a value at once.
     */
    protected var updateEditedAccount = BehaviorSubject.createDefault(Optional.empty<AccountItemDvo>())

    /**
     * Seeded with an empty list, so observeAccounts emits an empty list before the first mapped
     * result arrives.
     */
    private val updateAccountsEvents = BehaviorSubject.createDefault(emptyList<AccountsPickerAdapterItem>())

    override fun observeAccounts(): Observable<List<AccountsPickerAdapterItem>> = updateAccountsEvents

    override fun observeAddedAccount(): Observable<Optional<AccountItemDvo>> = updateEditedAccount

    override fun onActionClicked(actionDvo: AccountActionDvo): Completable = when (actionDvo.id) {
        "edit" -> onAccountAdded(actionDvo.otherCard)
        "rename" -> {
            // The returned Completable tracks only the local rename. The remote rename and its
            // rollback are subscribed on their own, so callers are not told whether the server
            // accepted the name.
            accountsUseCase
                .renameToken(actionDvo.newName, actionDvo.otherCard.id.toLong())
                .doOnComplete {
                    // Roll the local name back if the remote rename fails
                    remoteRepository.renameCardToken(actionDvo.otherCard.id, actionDvo.newName)
                        .firstOrError()
                        .doOnError {
                            // Restores the name the card had before the action.
                            accountsUseCase
                                .renameToken(actionDvo.otherCard.name, actionDvo.otherCard.id.toLong())
                                .subscribe()
                        }
                        .subscribe()
                }
        }
        "delete" -> remoteRepository
            .deleteCardToken(actionDvo.otherCard.id)
            .flatMapCompletable {
                // Runs only after the remote delete emits, so a failed remote delete leaves the
                // local token in place.
                accountsUseCase.deleteToken(actionDvo.otherCard.id.toLong())
            }
        else -> Completable.complete()
    }

    /**
     * Each emission from the use case is mapped and pushed to the accounts subject. Because of
     * ignoreElements, the Completable finishes only when the source stream ends.
     */
    override fun requestUpdates(): Completable = accountsUseCase
        .observe()
        .filterOutOptional()
        .map { mapAccounts(it) }
        .doOnNext(updateAccountsEvents::onNext)
        .ignoreElements()

    override fun onAccountAdded(account: AccountItemDvo): Completable {
        addedAccount = account
        return requestUpdates()
    }

    /**
     * Must build the whole row list, including any slot for addedAccount.
     */
    protected abstract fun mapAccounts(it: ProductsEntity): List<AccountsPickerAdapterItem>

}
