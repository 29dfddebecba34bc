/*
 * Wraps the repository's order, card-product and call-request endpoints, and caches the latest
 * filtered card-type list for observers. requestCardsProducts fetches card products, drops types
 * that have no products, and pushes the result into a subject that observeCardsProducts exposes.
 * Callers therefore subscribe first and start the fetch separately.
 */
package kz.landavo.starbanking.usecase.orders;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.account.GetOrderListResponse;
import kz.landavo.starbanking.data.model.api.account_and_cards.CardReissue;
import kz.landavo.starbanking.data.model.api.products_card.ProductType;
import kz.landavo.starbanking.data.model.api.user.GetCardProductsResponse;
import kz.landavo.starbanking.data.model.entity.products.CardTypesEntity;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class OrdersUseCaseImpl extends BaseUseCaseImpl implements OrdersUseCase {

    /**
     * Replays the last list pushed by requestCardsProducts to each new subscriber. Until one
     * request succeeds, subscribers receive nothing.
     */
    private BehaviorSubject<List<CardTypesEntity>> cards = BehaviorSubject.create();

    @Inject
    public OrdersUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<GetOrderListResponse> getOrdersList(Date startDate, Date endDate, String type) {
        return mDataRepository.getOrdersList(startDate, endDate, type);
    }

    @Override
    public Single<GetCardProductsResponse> getCardProducts() {
        return mDataRepository.getCardProducts();
    }

    @Override
    public Single<CardReissue> getCardProducts(String accountId, String productCode) {
        // Both arguments are sent in a map under the keys ACCOUNT_ID and PRODUCT_CODE. The work
        // runs on IO, and the result is delivered on the Android main thread.
        HashMap<String, String> body = new HashMap<>();
        body.put("ACCOUNT_ID", accountId);
        body.put("PRODUCT_CODE", productCode);
        return mDataRepository.getCardProducts(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CardTypesEntity>> observeCardsProducts() {
        return cards;
    }

    @Override
    public Completable requestCardsProducts() {
        return getCardProducts()
                .map(getCardProductsResponse -> {
                    // The list is sized to the full type count, which is an upper bound. For
                    // example, three types where one has an empty product list yield two entries.
                    List<CardTypesEntity> cardTypesEntities = new ArrayList<>(getCardProductsResponse.getCards().size());
                    for (ProductType productType : getCardProductsResponse.getCards()) {
                        if (productType.getProducts() != null && !productType.getProducts().isEmpty())
                            cardTypesEntities.add(CardTypesEntity.Companion.newInstance(productType));
                    }

                    return cardTypesEntities;
                })
                .doOnSuccess(cardTypesEntities -> cards.onNext(cardTypesEntities))
                .toCompletable();
    }

    @Override
    public Single<Response> requestCall(String cardType) {
        return mDataRepository.requestCall(cardType);
    }
}
