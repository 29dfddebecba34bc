package kz.landavo.starbanking.usecase.universal;

import java.util.Map;

import io.reactivex.Single;

import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

/**
 * Sends a form the caller builds itself, ACTION included, as used by the "confirm by SMS" flows (SEND_OTP, then the
 * operation with VERIFY_CODE).
 */
public interface UniversalUseCase extends BaseUseCase {

    Single<Response> request(Map<String, ?> params);
}
