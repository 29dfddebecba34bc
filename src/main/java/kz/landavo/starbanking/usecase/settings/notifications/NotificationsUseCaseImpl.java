/*
 * Wraps the repository's notification calls. Each call runs on the IO scheduler and delivers its
 * result there too. Two switch reads are reduced to booleans, and the rest pass the reply through.
 * getNotifyRcpt also remembers the SMS and e-mail addresses from the recipient list, and the SMS
 * and e-mail change calls send those stored addresses, so the list should be loaded first.
 */
package kz.landavo.starbanking.usecase.settings.notifications;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.settings.ChangeNotifyRcptResponse;
import kz.landavo.starbanking.data.model.api.settings.GetNotifyRcptResponse;
import kz.landavo.starbanking.data.model.api.settings.NotifyRcpt;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class NotificationsUseCaseImpl extends BaseUseCaseImpl implements NotificationsUseCase{

    /**
     * Address of the last recipient of type NOTIFY_SMS seen by getNotifyRcpt; it stays null until
     * then.
     */
    private String mPhone;
    /**
     * Address of the last NOTIFY_EMAIL recipient seen by getNotifyRcpt; it stays null until then.
     */
    private String mEmail;

    @Inject
    public NotificationsUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<Boolean> isEmailLogin() {
        // A reason of 1 maps to true and any other value maps to false, so a reply with reason 0
        // gives false.
        return mDataRepository
                .isEmailLogin()
                .map(integerResponse -> integerResponse.getReason() == 1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> setEmailLogin(boolean fl) {
        return mDataRepository
                .setEmailLogin(fl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> isNotifyPassword() {
        return mDataRepository
                .isNotifyPassword()
                .map(integerResponse -> integerResponse.getReason() == 1)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> changeNotifyPassword(boolean fl) {
        return mDataRepository
                .changeNotifyPassword(fl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<ChangeNotifyRcptResponse> changeNotifyEmail(boolean fl) {
        // mEmail is read when this method is called, not when the Single is subscribed, so an
        // address loaded by a later getNotifyRcpt does not reach this request.
        return mDataRepository
                .changeNotifyEmail(fl, mEmail)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<ChangeNotifyRcptResponse> changeNotifySms(boolean fl) {
        return mDataRepository
                .changeNotifySms(fl, mPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<ChangeNotifyRcptResponse> changeNotifySystem(boolean fl) {
        return mDataRepository
                .changeNotifySystem(fl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetNotifyRcptResponse> getNotifyRcpt() {
        return mDataRepository
                .getNotifyRcpt()
                .map(notifyRcptResponse -> {
                    // Remember the SMS and e-mail addresses for later change requests
                    for (NotifyRcpt notifyRcpt : notifyRcptResponse.getRecipients()) {
                        // If several recipients share a type, the later one overwrites the
                        // earlier, so only the last SMS address and the last e-mail address are
                        // kept; recipients of other types are ignored.
                        if (notifyRcpt.getType().equals("NOTIFY_SMS")) {
                            mPhone = notifyRcpt.getAddress();
                        } else if (notifyRcpt.getType().equals("NOTIFY_EMAIL")) {
                            mEmail = notifyRcpt.getAddress();
                        }
                    }
                    return notifyRcptResponse;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
