/*
 * Keeps an in-memory copy of the user's products in a BehaviorSubject and fills it from the
 * accounts-info calls of ProductsUseCase. The screens then edit that copy locally. Each mutator
 * reads the cached ProductsEntity, changes entities inside its lists in place, and re-emits that
 * same object, so subscribers of observe() see the edit. The cache is emptied by remove() and
 * whenever the authorization stream emits anything other than true. Junior cards live in a
 * separate subject that only requestJuniorCards() fills.
 */
package kz.landavo.starbanking.usecases.products

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import kz.landavo.starbanking.data.mapper.AccountsMapper
import kz.landavo.starbanking.data.model.entity.CardEntity
import kz.landavo.starbanking.data.model.entity.ProductsEntity
import kz.landavo.starbanking.di.component.injector
import kz.landavo.starbanking.repository.remote.SessionManager
import kz.landavo.starbanking.ui.screens.products.adapter.HomeItemDvo
import kz.landavo.starbanking.usecase.products.ProductsUseCase
import kz.landavo.starbanking.utils.Optional
import kz.landavo.starbanking.utils.extension.toSingle
import kz.landavo.starbanking.utils.optional

/**
 * When no infoUseCase is passed in, the one from the injector is used.
 */
class ProductsContentUseCaseImpl(
    private val productsUseCase: ProductsUseCase,
    sessionManager: SessionManager,
    private val infoUseCase: AccountsInfoUseCase = Any().injector.accountsInfoUseCase
) : ProductsContentUseCase {
    /**
     * Seeded with an empty Optional, so observe() emits empty until products are requested or
     * isHasDefaultAccount() succeeds.
     */
    private val subject = BehaviorSubject.createDefault(Optional.empty<ProductsEntity>())
    /**
     * Seeded with an empty list, so observeJuniorCards() emits [] until the first junior request
     * succeeds.
     */
    private val juniorCards = BehaviorSubject.createDefault(listOf<CardEntity>())
    private val productsUpdateDelegate = ProductsUpdateDelegate()
    private val accountsMapper : AccountsMapper = AccountsMapper()

    init {
        // Drop cached products whenever the session is no longer authorized
        sessionManager.observeAuthorization()
                .doOnEach {
                    // doOnEach also sees error and completion notifications, whose value is null,
                    // so those clear the cache just like an explicit false.
                    if (it.value != true) {
                        subject.onNext(Optional.empty<ProductsEntity>())
                    }
                }
                .subscribe()
    }

    /**
     * Returns the subject itself, so each new subscriber immediately gets the latest cached value.
     */
    override fun observe(): Observable<Optional<ProductsEntity>> {
        return subject
    }

    override fun requestProducts(): Single<ProductsEntity> {
        return productsUseCase.accountsInfo()
                .map { ProductsEntity(it.accountsInfo) }
                .flatMap {
                    // The same entity wrapped as a Single, returned directly or after the
                    // installment refresh.
                    val data = it.toSingle()

                    // The cache is published before any installment refresh, so observers get the
                    // new products without waiting for fetchAccountsInfo.
                    subject.onNext(it.optional())
                    if (it.cardEntities.any { it.hasInstallment }) {
                        // A failing installment refresh is swallowed by onErrorComplete, so the
                        // products are still returned.
                        infoUseCase.fetchAccountsInfo()
                                .onErrorComplete { true }
                                .andThen(data)
                    } else {
                        data
                    }
                }
    }

    override fun remove(): Completable {
        // fromCallable defers the clearing until the Completable is subscribed.
        return Completable.fromCallable {
            subject.onNext(Optional.empty<ProductsEntity>())
        }
    }

    override fun deleteToken(productId: Long): Completable {
        return Completable.fromCallable {
            val data = subject
                    .value
                    ?.get()
            // With no cached data this is a fresh empty list, so nothing is removed.
            val tokens = data?.otherCardEntities ?: arrayListOf()
            // Removes every token with this id, duplicates included.
            tokens.removeAll { it.id == productId }
            subject.onNext(data.optional())
        }
    }

    override fun setDirectCredit(productId: Long, isDirectCredit: Boolean): Completable {
        return Completable.fromCallable {
            val data = subject.value
                    ?.get()
            val cards = data?.cardEntities ?: arrayListOf()
            val accounts = data?.accountEntities ?: arrayListOf()

            // Only the first flagged card and the first flagged account are cleared. Example: card
            // 5 is flagged and setDirectCredit(7, true) is called. Card 5 becomes false and card 7
            // becomes true. With isDirectCredit false, the old flag is cleared and none is set.
            val prevCardIndex = cards.indexOfFirst {
                it.isDirectCredit
            }
            val prevAccountIndex = accounts.indexOfFirst {
                it.isDirectCredit
            }

            // The id is searched in both lists, and a match in each list is updated.
            val cardIndex = cards.indexOfFirst { it.id == productId }
            val accountIndex = accounts.indexOfFirst { it.id == productId }

            if (prevCardIndex > -1) {
                cards[prevCardIndex].isDirectCredit = false
            }
            if (prevAccountIndex > -1) {
                accounts[prevAccountIndex].isDirectCredit = false
            }

            if (cardIndex > -1) {
                cards[cardIndex].isDirectCredit = isDirectCredit
            }
            if (accountIndex > -1) {
                accounts[accountIndex].isDirectCredit = isDirectCredit
            }
            subject.onNext(data.optional())
        }
    }

    override fun blockCard(homeItemDvo: HomeItemDvo): Completable {
        return Completable.fromCallable {
            val data = subject.value
                    ?.get()
            val cards = data?.cardEntities ?: arrayListOf()
            // An unknown id leaves the cards unchanged, but the cache is still re-emitted.
            val index = cards.indexOfFirst {  it.id == homeItemDvo.id }
            if (index > -1) {
                cards[index].changeBlockedStatus()
            }
            subject.onNext(data.optional())
        }
    }

    override fun setAccessLevel(homeItemDvo: HomeItemDvo): Completable {
        // The cached entity is read when this method is called, not on subscription. A refresh in
        // between means the older object is edited and emitted.
        val data = subject
                .value
                ?.get()
        return Completable.fromCallable {
            data?.let {
                productsUpdateDelegate.setAccessLevel(homeItemDvo, it)
            }
            subject.onNext(data.optional())
        }
    }

    override fun updateNote(homeItemDvo: HomeItemDvo): Completable {
        // Same timing as setAccessLevel: the snapshot is taken at call time.
        val data = subject
                .value
                ?.get()
        return Completable.fromCallable {
            data?.let {
                productsUpdateDelegate.setName(homeItemDvo, it)
            }
            subject.onNext(data.optional())
        }
    }

    override fun renameToken(newName: String, id: Long): Completable {
        return Completable.fromCallable {
            val data = subject.value?.get()
            val tokens = data?.otherCardEntities
            val token = tokens?.firstOrNull {
                it.id == id
            }
            // The note is changed on the cached token itself; the indexed assignment stores the
            // same object back.
            if (tokens != null && token != null) {
                token.note = newName
                tokens[tokens.indexOf(token)] = token
            }
            subject.onNext(data.optional())
        }
    }

    /**
     * Also refreshes the cache as a side effect. The result is true if any card or account is
     * direct credit, or if both lists are empty. Example: one card with no flag gives false.
     */
    override fun isHasDefaultAccount(): Single<Boolean> {
        return productsUseCase.accountsInfo()
                .map { ProductsEntity(it.accountsInfo) }
                .doOnSuccess { subject.onNext(it.optional()) }
                .map {
                    when {
                        it.cardEntities.any { it.isDirectCredit } -> true
                        it.accountEntities.any { it.isDirectCredit } -> true
                        it.cardEntities.isEmpty()
                                && it.accountEntities.isEmpty() -> true
                        else -> false
                    }
                }
    }

    override fun requestJuniorCards(): Single<List<CardEntity>> {
        return productsUseCase.juniorAccountsInfo()
            .map {
                // A null card list maps to empty. apply pushes the mapped list to juniorCards
                // before it is returned.
                it.accountsInfo.cards.orEmpty().map { accountsMapper.mapToCardEntity(it) }.apply {
                    juniorCards.onNext(this)
                }
            }
    }

    override fun observeJuniorCards(): Observable<List<CardEntity>> {
        return juniorCards
    }

    override fun setProlongFl(productId: Long, isProlong: Boolean): Completable {
        return Completable.fromCallable {
            val data = subject.value
                ?.get()
            val deps = data?.depositEntities ?: arrayListOf()
            val depIndex = deps.indexOfFirst {
                it.id == productId
            }
            if (depIndex > -1) {
                // Only the first deposit with this id is changed.
                deps[depIndex].prolong = isProlong
            }
            subject.onNext(data.optional())
        }
    }

    /**
     * Passes straight through and leaves the cache untouched.
     */
    override fun getBankDetails(account: String): Single<File> = productsUseCase.getBankDetails(account)

    override fun setAlias(productId: Long, isAlias: Boolean): Completable {
        return Completable.fromCallable {
            val data = subject.value
                ?.get()
            val cards = data?.cardEntities ?: arrayListOf()
            val cardIndex = cards.indexOfFirst {
                it.id == productId
            }
            // Aliases are cleared on all cards only when the target exists. After a call with
            // true, exactly that card carries the alias.
            if (cardIndex > -1) {
                cards.forEach {
                    it.isAlias = false
                }
                cards[cardIndex].isAlias = isAlias
            }
            subject.onNext(data.optional())
        }
    }

}
