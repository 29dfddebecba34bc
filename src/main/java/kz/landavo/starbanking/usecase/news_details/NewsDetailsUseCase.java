/*
 * Declares one call that loads the detail record for a news item by its integer id, returned as an
 * RxJava Single.
 */
package kz.landavo.starbanking.usecase.news_details;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.info.GetNewsDetailResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface NewsDetailsUseCase extends BaseUseCase {

    Single<GetNewsDetailResponse> getNewsDetails(int id);
}
