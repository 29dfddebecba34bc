/*
 * Declares the calls for rates, news and the offer list, each as an RxJava Single; getRates is
 * marked deprecated, so any caller compiles with a warning.
 */
package kz.landavo.starbanking.usecase.more;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.account.GetOfferListResponse;
import kz.landavo.starbanking.data.model.api.info.GetNewsResponse;
import kz.landavo.starbanking.data.model.api.info.RateEoResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface MoreUseCase extends BaseUseCase {

    @Deprecated
    Single<RateEoResponse> getRates();

    Single<GetNewsResponse> getNews();

    Single<GetOfferListResponse> getOfferList();
}
