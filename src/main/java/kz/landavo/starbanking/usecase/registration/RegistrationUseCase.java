/*
 * Declares the remote-registration flow as four numbered steps plus a resend of step two, along
 * with the one-time-code sign-in pair sendOtpAuth and confirmAuth. The implementation in this
 * package carries a key from each step into the next.
 */
package kz.landavo.starbanking.usecase.registration;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationFirstStepResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationSecondStepResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationThirdStepResponse;
import kz.landavo.starbanking.data.model.api.auth.SignInResponse;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface RegistrationUseCase extends BaseUseCase {

    Single<RemoteRegistrationFirstStepResponse> remoteRegistrationFirstStep(String card, String iin, String captcha);

    /**
     * Takes no key because the implementation supplies the one kept from step one, so this must
     * follow a successful first step.
     */
    Single<RemoteRegistrationSecondStepResponse> remoteRegistrationSecondStep(String phone);

    Single<RemoteRegistrationThirdStepResponse> remoteRegistrationThirdStep(String password);

    /**
     * Returns a raw Response and takes the amount as a boxed Double.
     */
    Single<Response> remoteRegistrationForthStep(Double amount);

    Single<Response<String>> sendOtpAuth(String key);

    Single<SignInResponse> confirmAuth(String login, String code);

    /**
     * Repeats step two with the phone number remembered from the last step-two call.
     */
    Single<RemoteRegistrationSecondStepResponse> secondStepResend();
}
