/*
 * Declares a two-step password reset whose second step takes only an amount and relies on state
 * kept from the first.
 */
package kz.landavo.starbanking.usecase.reset_password;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.auth.ResetPasswordFirstStepResponse;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface ResetPasswordUseCase extends BaseUseCase {

    Single<ResetPasswordFirstStepResponse> resetPasswordFirstStep(String iin, String mPin, String captcha);

    Single<String> resetPasswordSecondStep(double blockAmount);
}
