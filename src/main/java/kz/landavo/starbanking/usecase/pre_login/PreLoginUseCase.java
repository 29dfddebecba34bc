/*
 * Declares the one pre-login operation, which fetches rates as a Single.
 */
package kz.landavo.starbanking.usecase.pre_login;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.info.RateEoResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface PreLoginUseCase extends BaseUseCase{
    Single<RateEoResponse> getRates();


}
