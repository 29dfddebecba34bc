package kz.landavo.starbanking.usecase.offers;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.account.GetOfferListResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

/**
 * Use case for loading the offer list and for registering that an offer was viewed.
 */
public interface OffersUseCase extends BaseUseCase {

    /**
     * Обработчик запроса для получения списка предложений
     */

    Single<GetOfferListResponse> getOfferList();

    /**
     * Регистрация просмотра предложения
     *
     * @param offerId - Идентификатор предложения (может быть получено из {@link GetOfferListResponse})
     */

    Single<Boolean> viewOffer(int offerId);

}
