/*
 * Declares notification settings operations: reading and setting the e-mail-login and
 * password-notification switches, changing the e-mail, SMS and system recipients, and fetching the
 * recipient list. The two is-methods answer with a boolean, while the other calls return the reply
 * object.
 */
package kz.landavo.starbanking.usecase.settings.notifications;

import io.reactivex.Single;

import kz.landavo.starbanking.data.model.api.settings.ChangeNotifyRcptResponse;
import kz.landavo.starbanking.data.model.api.settings.GetNotifyRcptResponse;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface NotificationsUseCase extends BaseUseCase {
    Single<Boolean> isEmailLogin();
    Single<Response> setEmailLogin(boolean fl);
    Single<Boolean> isNotifyPassword();
    Single<Response> changeNotifyPassword(boolean fl);
    Single<ChangeNotifyRcptResponse> changeNotifyEmail(boolean fl);
    Single<ChangeNotifyRcptResponse> changeNotifySms(boolean fl);
    Single<ChangeNotifyRcptResponse> changeNotifySystem(boolean fl);
    Single<GetNotifyRcptResponse> getNotifyRcpt();
}
