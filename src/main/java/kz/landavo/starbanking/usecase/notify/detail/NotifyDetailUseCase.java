/*
 * Declares one call that sends a notification code together with a map of named parameters, and
 * returns the repository's generic Response as an RxJava Single.
 */
package kz.landavo.starbanking.usecase.notify.detail;

import io.reactivex.Single;

import java.util.Map;

import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface NotifyDetailUseCase extends BaseUseCase {

    Single<Response> addIdentifier(String notifyCode, Map<String, Object> paramsMap);
}
