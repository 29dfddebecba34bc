package kz.landavo.starbanking.usecase.orders;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import kz.landavo.starbanking.data.model.api.account.GetOrderListResponse;
import kz.landavo.starbanking.data.model.api.account_and_cards.CardReissue;
import kz.landavo.starbanking.data.model.api.user.GetCardProductsResponse;
import kz.landavo.starbanking.data.model.entity.products.CardTypesEntity;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface OrdersUseCase extends BaseUseCase {

    /**
     * Запрос списка заявок с фильтром
     *
     * @param startDate - дата начала, {@link Date}
     * @param endDate - дата окончания  {@link Date}
     * @param type - тип заявок
     * @return {@link Single<GetOrderListResponse>}
     */
    Single<GetOrderListResponse> getOrdersList(Date startDate, Date endDate, String type);

    /**
     * Запрос типов карт, для которых можно заказать карту.
     *
     * @return {@link Single<GetCardProductsResponse>}
     */
    Single<GetCardProductsResponse> getCardProducts();

    /**
     * Запрос цены перевыпуска карты.
     *
     * @param accountId   - идентификатор счета, тип currentAccount
     * @param productCode - идентификатор продукта, тип productId
     * @return {@link Single<CardReissue>}
     */
    Single<CardReissue> getCardProducts(String accountId, String productCode);

    /**
     * Stream of card types that can be ordered, filled by requestCardsProducts.
     */
    Observable<List<CardTypesEntity>> observeCardsProducts();

    /**
     * Loads card products and publishes them to observeCardsProducts; it completes without a
     * value.
     */
    Completable requestCardsProducts();

    /**
     * Call request; the type is passed to the repository unchanged.
     */
    Single<kz.landavo.starbanking.repository.remote.Response> requestCall(String type);

}
