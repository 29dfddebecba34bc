/*
 * Declares the single news-list call, which returns the repository's news response as an RxJava
 * Single.
 */
package kz.landavo.starbanking.usecase.news;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.info.GetNewsResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface NewsUseCase extends BaseUseCase {

    Single<GetNewsResponse> getNews();
}
