/*
 * Implements the app's DataSource by sending each request either to the remote API source or to
 * the local store, and by combining the two in a few calls. Most remote calls come back as
 * Observables and become Singles through Single.fromObservable, which fails when the stream is
 * empty or emits more than one item; some use firstOrError or return the remote Single unchanged.
 * signIn and confirmAuth write the returned profile into the local store, mark the session
 * authorized and start a background connect whose session code goes to the P2P interceptor.
 * Translations, language, ATM and branch filters, display toggles, PIN and the attempt counter
 * live in the local store, and the ATM and branch lookups apply those filters when each response
 * arrives.
 */
package kz.landavo.starbanking.repository;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.rx2.RxSingleKt;

import kz.landavo.starbanking.data.model.api.DisputCheckDto;
import kz.landavo.starbanking.data.model.api.DisputSendDto;
import kz.landavo.starbanking.data.model.api.DisputesDto;
import kz.landavo.starbanking.data.model.api.account.AccountFavoritePayServiceResponse;
import kz.landavo.starbanking.data.model.api.account.AccountInfoResponse;
import kz.landavo.starbanking.data.model.api.account.GetAccountTransactionsResponse;
import kz.landavo.starbanking.data.model.api.account.GetBalanceResponse;
import kz.landavo.starbanking.data.model.api.account.GetOfferListResponse;
import kz.landavo.starbanking.data.model.api.account.GetOrderListResponse;
import kz.landavo.starbanking.data.model.api.account.GetThirdAccountResponse;
import kz.landavo.starbanking.data.model.api.account.GetThirdCardResponse;
import kz.landavo.starbanking.data.model.api.account_and_cards.CardReissue;
import kz.landavo.starbanking.data.model.api.auth.ConnectResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationFirstStepResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationSecondStepResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationThirdStepResponse;
import kz.landavo.starbanking.data.model.api.auth.ResetPasswordFirstStepResponse;
import kz.landavo.starbanking.data.model.api.auth.SignInResponse;
import kz.landavo.starbanking.data.model.api.card.CardBlockAmountResponse;
import kz.landavo.starbanking.data.model.api.card.CardBlockResponse;
import kz.landavo.starbanking.data.model.api.card.CreateTokenResponse;
import kz.landavo.starbanking.data.model.api.card.GetCardLimitResponse;
import kz.landavo.starbanking.data.model.api.card.StatementsResponse;
import kz.landavo.starbanking.data.model.api.card.TransactListResponse;
import kz.landavo.starbanking.data.model.api.cardcard.CardCardDesignResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditInformationResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditIsFreeReport;
import kz.landavo.starbanking.data.model.api.credit.CreditReportResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditScheduleResponse;
import kz.landavo.starbanking.data.model.api.credit.LoanRepayResponse;
import kz.landavo.starbanking.data.model.api.deposit.issue.AvailableDepositsResponse;
import kz.landavo.starbanking.data.model.api.file.UploadResponse;
import kz.landavo.starbanking.data.model.api.gps.GetAtmResponse;
import kz.landavo.starbanking.data.model.api.gps.GetBranchResponse;
import kz.landavo.starbanking.data.model.api.gps.GetMainDivisionResponse;
import kz.landavo.starbanking.data.model.api.info.GetDivisionListResponse;
import kz.landavo.starbanking.data.model.api.info.GetExchangeRateResponse;
import kz.landavo.starbanking.data.model.api.info.GetNewsDetailResponse;
import kz.landavo.starbanking.data.model.api.info.GetNewsResponse;
import kz.landavo.starbanking.data.model.api.info.RateEoResponse;
import kz.landavo.starbanking.data.model.api.invoice.GetNotifyServicesResponse;
import kz.landavo.starbanking.data.model.api.otp.OtpOperation;
import kz.landavo.starbanking.data.model.api.pay.PayloadData;
import kz.landavo.starbanking.data.model.api.payment_counters.CheckOnlineCountersResponse;
import kz.landavo.starbanking.data.model.api.payments.CheckFeeOnlineContractResponse;
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineContractResponse;
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineOnayResponse;
import kz.landavo.starbanking.data.model.api.payments.CheckOnlineResponse;
import kz.landavo.starbanking.data.model.api.payments.GetCommissionResponse;
import kz.landavo.starbanking.data.model.api.payments.GetServiceByPhoneResponse;
import kz.landavo.starbanking.data.model.api.payments.GetTaxPayerResponse;
import kz.landavo.starbanking.data.model.api.payments.GetTransactionStatusResponse;
import kz.landavo.starbanking.data.model.api.payments.PaymentResponse;
import kz.landavo.starbanking.data.model.api.payments.pay_service.GetPayServiceResponse;
import kz.landavo.starbanking.data.model.api.payments.search.PaymentSearchResponse;
import kz.landavo.starbanking.data.model.api.products_card.LastAccountBranchResponse;
import kz.landavo.starbanking.data.model.api.products_card.gallery.GalleryRoot;
import kz.landavo.starbanking.data.model.api.safe.GetProlongationFeeResponse;
import kz.landavo.starbanking.data.model.api.settings.ChangeNotifyRcptResponse;
import kz.landavo.starbanking.data.model.api.settings.CheckNotice;
import kz.landavo.starbanking.data.model.api.settings.GetDeviceListResponse;
import kz.landavo.starbanking.data.model.api.settings.GetDivisionsResponse;
import kz.landavo.starbanking.data.model.api.settings.GetIdentifiersResponse;
import kz.landavo.starbanking.data.model.api.settings.GetNotifiesResponse;
import kz.landavo.starbanking.data.model.api.settings.GetNotifyRcptResponse;
import kz.landavo.starbanking.data.model.api.transfers.GetTransferCommissionResponse;
import kz.landavo.starbanking.data.model.api.transfers.IncomingTransfersResponse;
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse;
import kz.landavo.starbanking.data.model.api.user.GetAllTranslateResponse;
import kz.landavo.starbanking.data.model.api.user.GetCardProductsResponse;
import kz.landavo.starbanking.data.model.api.user.GetFioDetailResponse;
import kz.landavo.starbanking.data.model.api.user.GetFioResponse;
import kz.landavo.starbanking.data.model.api.user.GetLatinFioResponse;
import kz.landavo.starbanking.data.model.api.user.GetUserForTransfer3PResponse;
import kz.landavo.starbanking.data.model.entity.Contact;
import kz.landavo.starbanking.di.component.Injector;
import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.local.LocalSourceImpl;
import kz.landavo.starbanking.repository.remote.P2pInterceptor;
import kz.landavo.starbanking.repository.remote.RemoteRepository;
import kz.landavo.starbanking.repository.remote.RemoteSource;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.repository.remote.SessionManager;
import kz.landavo.starbanking.usecases.SyncUseCase;
import kz.landavo.starbanking.util.DateUtils;
import kz.landavo.starbanking.util.FilterUtils;
import kz.landavo.starbanking.utils.ImageHelper;
import kz.landavo.starbanking.utils.extension.OkHttpExtKt;
import kz.landavo.startbanking.core.AnalyticProvider;
import kz.landavo.startbanking.core.CrashLoggerProvider;
import kz.landavo.startbanking.core.PushTokenProvider;
import kz.landavo.startbanking.core.analytics.AnalyticEvents;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * One instance holds the six injected collaborators and keeps no mutable state of its own;
 * anything that changes between calls lives in the local store or the session manager. Almost
 * every method builds a lazy Single, so its work starts only on subscription. Methods that use
 * Single.just, check a flag before returning or write before returning act at call time instead.
 */
public class DataRepository implements DataSource {

    /**
     * Declared as the RemoteSource interface although the constructor receives the concrete
     * RemoteRepository; the methods here reach the server API through this field.
     */
    private final RemoteSource mRemoteRepository;

    /**
     * Holds login, profile fields, language and translations, map filters, display toggles, PIN
     * and the attempt counter; many lambdas below read it when a response arrives, not when the
     * method was called.
     */
    private final LocalRepository mLocalRepository;

    private final CrashLoggerProvider crashLoggerProvider;

    /**
     * Holds the authorized flag. signIn and confirmAuth set it to true on a verified response, and
     * connect and changeLanguage read it to decide whether to call the server.
     */
    private final SessionManager mSessionManager;

    /**
     * Receives the session code from each successful background connect that signIn and
     * confirmAuth start.
     */
    private final P2pInterceptor mP2pInterceptor;

    /**
     * Supplies the push token through a suspend function; getPushToken adapts that function to a
     * Single.
     */
    private final PushTokenProvider pushTokenProvider;

    /**
     * Value the local attempt counter is reset to on each signIn subscription and each setPin;
     * setNumberOfAttempts can store any other count.
     */
    private static final int NUMBER_OF_ATTEMPTS = 3;

    /**
     * Constructed through javax.inject injection; it only stores references and starts no work.
     */
    @Inject
    public DataRepository(RemoteRepository mRemoteRepository, LocalRepository mLocalRepository, SessionManager mSessionManager,
                          CrashLoggerProvider crashLoggerProvider, PushTokenProvider pushTokenProvider, P2pInterceptor p2pInterceptor) {
        this.mRemoteRepository = mRemoteRepository;
        this.mLocalRepository = mLocalRepository;
        this.crashLoggerProvider = crashLoggerProvider;
        this.mSessionManager = mSessionManager;
        this.mP2pInterceptor = p2pInterceptor;
        this.pushTokenProvider = pushTokenProvider;
    }

    /**
     * Fetches the push token, stores the login settings and the token, then signs in with them
     * plus the Android id and OS from the local store. Only a verified response triggers side
     * effects: a background connect, the authorized flag, profile and push fields, a reset of
     * per-user data when the login changed, and a background user-data sync. The response is
     * returned unchanged in both cases, so callers must check isVerified themselves.
     */
    @Override
    public Single<SignInResponse> signIn(String username, String password, boolean isLoginSave, String fintech, String fintechKey, String latitude, String longitude) {

        // Read when signIn is called, before the doOnSuccess below overwrites the stored login
        // with username, so it still holds the previous session's login for the comparison further
        // down.
        final String previousLogin = mLocalRepository.getLogin();

        // The token is awaited first because the sign-in request carries it; if the token provider
        // fails, nothing is stored and no request is sent.
        return getPushToken()
                .doOnSuccess(pushToken -> {

                    Timber.d("FCM token %s", pushToken);
                    // These writes happen before the server answers, so a rejected or failed
                    // sign-in still leaves the new login, save flag and token stored.
                    mLocalRepository.setLoginSave(isLoginSave);
                    mLocalRepository.setLogin(username);
                    mLocalRepository.setFcmToken(pushToken);
                    // Resets the attempt counter as soon as the token arrives; for example, a
                    // counter left at 1 from an earlier session is back to 3 here, whatever the
                    // server then answers.
                    mLocalRepository.setNumberOfAttempts(NUMBER_OF_ATTEMPTS);

                }).flatMap(fcmToken -> mRemoteRepository.signIn(username, password, mLocalRepository.getAndroidId(), mLocalRepository.getOs(), fcmToken, fintech, fintechKey, latitude, longitude)

                        .firstOrError().map(response -> {
                            // Unverified responses skip every write below and go straight to the
                            // return.
                            if (response.isVerified()) {
                                // connectHelp is used rather than connect because the authorized
                                // flag is only set a few lines later, and connect would emit an
                                // empty ConnectResponse while the flag is false. The connect runs
                                // on its own subscription and may finish after signIn has already
                                // emitted.
                                connectHelp().doAfterSuccess(connect -> {
                                            String sessionCode = connect.getSessionCode();
                                            // Runs in doAfterSuccess, so setSessionCode is called
                                            // only when connect succeeds; on failure it is not
                                            // called at all.
                                            mP2pInterceptor.setSessionCode(sessionCode);
                                        }
                                ).subscribe((connect, e) -> {
                                    // A connect failure is only logged; it does not fail the
                                    // sign-in.
                                    if (e != null) crashLoggerProvider.log(e);
                                });

                                // Set synchronously inside the map, so subscribers already see the
                                // flag as true when they receive a verified response.
                                mSessionManager.setAuthorized(true);
                                mLocalRepository.setIin(response.getIin());
                                mLocalRepository.setFio(response.getName());
                                mLocalRepository.setFirstName(response.getFirstName());
                                mLocalRepository.setLastName(response.getLastName());
                                mLocalRepository.setEmail(response.getEmail());
                                // A missing push flag is stored as 0. pushFlExpired on the next
                                // line is passed through as it came, with no default.
                                int pushFlValue = response.pushFl == null ? 0 : response.pushFl;
                                mLocalRepository.setPushFl(pushFlValue);
                                mLocalRepository.setPushFlExpired(response.pushFlExpired);

                                // Another user signed in: drop the previous user's filters, PIN and stored images
                                if (!previousLogin.equals(username)) {
                                    // Compares the login captured at call time with the new
                                    // username. For example, a previous login of a and a new one
                                    // of b reset the history filters to last week, with empty
                                    // dates, operation, amount and identifier and product 0.
                                    // Signing in again as a keeps them.
                                    mLocalRepository.setHistoryTimeFilterType(LocalSourceImpl.HistoryTimeFilterType.LAST_WEEK);
                                    mLocalRepository.setHistoryTimeFilterDateFrom("");
                                    mLocalRepository.setHistoryTimeFilterDateTo("");
                                    mLocalRepository.setHistoryOperationFilter("");
                                    mLocalRepository.setHistoryProductFilter(0);
                                    mLocalRepository.setHistoryProductNameFilter("");
                                    mLocalRepository.setHistoryAmountFilter("");
                                    mLocalRepository.setHistoryIdentifierFilter("");
                                    // The PIN and the login method are reset together, so the
                                    // stored method never names PIN login while the stored PIN is
                                    // empty.
                                    mLocalRepository.setPin("");
                                    mLocalRepository.setLoginMethod(LocalSourceImpl.LoginMethods.LOGIN_PASSWORD);
                                    // Removes the four stored image files by their fixed paths
                                    // inside the map, before the response is emitted.
                                    ImageHelper.INSTANCE.deleteFile("/startbanking/selfie.jpg");
                                    ImageHelper.INSTANCE.deleteFile("/startbanking/document_front.jpg");
                                    ImageHelper.INSTANCE.deleteFile("/startbanking/document_back.jpg");
                                    ImageHelper.INSTANCE.deleteFile("/startbanking/document_front_back.jpg");
                                }

                                // The sync is subscribed on its own and not chained, so signIn
                                // emits without waiting for it; its errors only go to the crash
                                // logger.
                                syncUseCase().userData()
                                        .subscribe(() -> {
                                        }, e -> {
                                            crashLoggerProvider.log(e);
                                        });
                            }
                            // Returned unchanged for verified and unverified results alike.
                            return response;
                        })
                );
    }

    /**
     * Loads translations only when needed. The server version is fetched and compared with the
     * stored one. The chain then either requests the full translation map for the current language
     * or builds an empty successful response locally. Every received pair is written to the local
     * store, and the version is stored last.
     */
    @Override
    public Single<Response> getAllTranslate() {
        // A one-element array lets the lambdas, which can only capture effectively final locals,
        // carry the server version from the first map to the last one; each call gets its own
        // array.
        final int[] serverVersion = new int[1];
        return Single.fromObservable(mRemoteRepository.getVersion()
                .map(version -> {
                    // Read inside the map, so this is the version stored at the moment the server
                    // version arrives.
                    int localVersion = mLocalRepository.getVersion();
                    serverVersion[0] = version.getVersion();

                    // Translations are reloaded only when the server version differs from the stored one
                    if (localVersion != 0 && version.getVersion() == localVersion) {
                        // Examples: a stored 0 with server 7 reloads, because a stored 0 always
                        // reloads; stored 7 with server 7 skips; stored 7 with server 8 reloads.
                        return false;
                    } else {
                        // The new version is saved only after the translations for it are
                        // stored.
                        return true;
                    }

                })
                .flatMap(isChange -> {
                    if (isChange) {
                        // Uses the language key that is current when the version check completes.
                        return mRemoteRepository.getAllTranslate(mLocalRepository.getCurrentLanguageKey());
                    } else {
                        // Skipping still emits a success response with an empty map, so the step
                        // below writes no pairs and stores the unchanged version again.
                        return Observable.just(new GetAllTranslateResponse(true, new HashMap<>()));
                    }
                })
                .map(response -> {
                    // If the server sends no translation map, the version is not stored, so the
                    // next call compares against the old version and fetches again.
                    if (response.getTranslates() != null) {
                        for (Map.Entry<String, String> entry : response.getTranslates().entrySet()) {
                            mLocalRepository.setTranslationTextString(entry.getKey(), entry.getValue());
                        }
                        mLocalRepository.setVersion(serverVersion[0]);
                    }
                    return response;
                }));
    }

    @Override
    public Single<RateEoResponse> getRates() {
        return Single.fromObservable(mRemoteRepository.rateEo());
    }

    /**
     * Stores the language locally first. Only for an authorized session does it then tell the
     * server the new language key. Either way it fetches the translations for that key and writes
     * the whole map to the local store, whose emission becomes the result. A failure at any step
     * ends the chain, possibly after the local language has already changed.
     */
    @Override
    public Single<Boolean> changeLanguage(String lang) {
        return Single.fromObservable(mLocalRepository.setLanguage(lang)
                .flatMap(aBoolean -> {
                    if (mSessionManager.isAuthorized()) {
                        // The server receives the key of the language that was just stored.
                        return mRemoteRepository.setLanguage(mLocalRepository.getCurrentLanguageKey());
                    }
                    // Unauthorized users skip the server update; an empty Response keeps the chain
                    // going to the translation fetch.
                    return Observable.just(new Response());
                })
                .flatMap(response -> mRemoteRepository.getAllTranslate(mLocalRepository.getCurrentLanguageKey()))
                .flatMap(response -> mLocalRepository.setTranslationTextMap(response.getTranslates())));
    }

    @Override
    public Single<ArrayList<String>> getLanguages() {
        // Single.just reads the list when getLanguages is called, not on subscription, so a Single
        // that is kept and subscribed later emits the old list.
        return Single.just(mLocalRepository.getLanguages());
    }

    @Override
    public String getResString(String resId) {
        // Synchronous lookup in the stored translations, with no Rx wrapper, for callers that need
        // a string at once.
        return mLocalRepository.getTranslationTextString(resId);
    }

    @Override
    public Single<String> getCurrentLanguage() {
        // Like getLanguages, the value is read at call time.
        return Single.just(mLocalRepository.getLanguage());
    }

    @Override
    public Single<String> getLogin() {
        // fromCallable defers the read to subscription time, unlike getCurrentLanguage above.
        return Single.fromCallable(mLocalRepository::getLogin);
    }

    /**
     * The four registration steps are separate calls, and the later ones take a key. This class
     * keeps nothing between steps, so the caller must carry the key from one step to the next.
     */
    @Override
    public Single<RemoteRegistrationFirstStepResponse> remoteRegistrationFirstStep(String cardNumber, String iin, String captcha) {
        return Single.fromObservable(mRemoteRepository.remoteRegistrationFirstStep(cardNumber, iin, captcha));
    }

    @Override
    public Single<RemoteRegistrationSecondStepResponse> remoteRegistrationSecondStep(String key, String phone) {
        return Single.fromObservable(mRemoteRepository.remoteRegistrationSecondStep(key, phone));
    }

    @Override
    public Single<RemoteRegistrationThirdStepResponse> remoteRegistrationThirdStep(String key, String confirmationPassword) {
        return Single.fromObservable(mRemoteRepository.remoteRegistrationThirdStep(key, confirmationPassword));
    }

    @Override
    public Single<Response> remoteRegistrationForthStep(String key, Double blockAmount) {
        return Single.fromObservable(mRemoteRepository.remoteRegistrationForthStep(key, blockAmount));
    }

    @Override
    public Single<GetOfferListResponse> getOfferList() {
        // Uses firstOrError instead of Single.fromObservable, so extra items from the remote
        // stream are ignored rather than causing a failure; an empty stream still fails.
        return mRemoteRepository.getOfferListAuth().firstOrError();
    }

    @Override
    public Single<Boolean> viewOffer(int offerId) {
        // Reduces the response to its success flag and drops the rest.
        return Single.fromObservable(mRemoteRepository.viewOffer(offerId).map(Response::isSuccess));
    }

    @Override
    public Single<Response<String>> viewOfferLink(int offerId) {
        return Single.fromObservable(mRemoteRepository.viewOfferLink(offerId));
    }

    @Override
    public Single<GetNewsResponse> getNews() {
        return Single.fromObservable(mRemoteRepository.getNews());
    }

    @Override
    public Single<GetNewsDetailResponse> getNewsDetail(int newsId) {
        return Single.fromObservable(mRemoteRepository.getNewsDetail(newsId));
    }

    @Override
    public Single<ArrayList<Contact>> getContacts() {
        // Asks the server for holiday status, then marks each stored contact as open or closed.
        // The reason is turned into an int through its string form, so a non-numeric reason fails
        // with NumberFormatException. Any nonzero value counts as a holiday.
        return Single.fromObservable(mRemoteRepository.getHoliday()
                .map(response -> Integer.valueOf(String.valueOf(response.getReason())))
                .map(holiday -> holiday != 0))
                .map(isHoliday -> {
                    // The contacts come from the local store, not the server; their open flags are
                    // set in place on the objects the store returned.
                    ArrayList<Contact> contacts = mLocalRepository.getContacts();

                    for (Contact contact : contacts) {
                        // A holiday closes every contact; otherwise DateUtils.isOpen decides.
                        // Example: reason 0 with a contact that isOpen reports open gives true;
                        // reason 1 gives false for every contact.
                        contact.setOpen(!isHoliday && DateUtils.isOpen(contact));
                    }

                    return contacts;
                });
    }

    @Override
    public Single<ResetPasswordFirstStepResponse> resetPasswordFirstStep(String login, String card, String captcha) {
        return Single.fromObservable(mRemoteRepository.resetPasswordFirstStep(login, card, captcha));
    }

    @Override
    public Single<Response> resetPasswordSecondStep(String key, double blockAmount) {
        return Single.fromObservable(mRemoteRepository.resetPasswordSecondStep(key, blockAmount));
    }

    @Override
    public Single<Response> logOut() {
        // Only the remote logout; this method changes neither the authorized flag nor the local
        // store.
        return Single.fromObservable(mRemoteRepository.logOut());
    }

    @Override
    public Single<Response> logOutDevice(String phone, String deviceId) {
        return Single.fromObservable(mRemoteRepository.logOutDevice(phone, deviceId));
    }

    @Override
    public Single<Response> switchPush(String pushFl, String deviceId) {
        return Single.fromObservable(mRemoteRepository.switchPush(pushFl, deviceId));
    }

    /**
     * With no division filter, ATMs are loaded by the given coordinates. With a filter, the
     * coordinates are ignored and that division's ATMs are loaded. In both cases the result passes
     * through the stored cash-in, cash-out and working-device filters, which are read when the
     * response arrives.
     */
    @Override
    public Single<GetAtmResponse> getAtmAll(double lat, double lon) {
        if (mLocalRepository.getDivisionFilter() == 0) {
            return Single.fromObservable(mRemoteRepository.getAtmAll(lat, lon).map(response -> FilterUtils.filterAtms(
                    response,
                    mLocalRepository.getCashInFilter(),
                    mLocalRepository.getCashOutFilter(),
                    mLocalRepository.getWorkDevices()
            )));
        } else {
            return Single.fromObservable(mRemoteRepository.getAtmRegion(mLocalRepository.getDivisionFilter()).map(response -> FilterUtils.filterAtms(
                    response,
                    mLocalRepository.getCashInFilter(),
                    mLocalRepository.getCashOutFilter(),
                    mLocalRepository.getWorkDevices()
            )));
        }
    }

    /**
     * Three cases, checked in order. Coordinates 0.0, 0.0 with filter 0 request division 1389. Any
     * other coordinates with filter 0, for example 43.2, 76.9, request by distance from that
     * point. A filter such as 5 requests division 5 whatever the coordinates.
     */
    @Override
    public Single<GetAtmResponse> getAtmDistance(double lat, double lon) {
        // No location and no division filter: fall back to a fixed default division
        if (lat == 0.0 && lon == 0.0 && mLocalRepository.getDivisionFilter() == 0) {
            return Single.fromObservable(mRemoteRepository.getAtmRegion(1389).map(response -> FilterUtils.filterAtms(
                    response,
                    mLocalRepository.getCashInFilter(),
                    mLocalRepository.getCashOutFilter(),
                    mLocalRepository.getWorkDevices()
            )));
        }
        // The division filter is read when getAtmDistance is called, so a later setDivisionId does
        // not affect a Single already built.
        if (mLocalRepository.getDivisionFilter() == 0) {
            return Single.fromObservable(mRemoteRepository.getDistanceAtm(lat, lon).map(response -> FilterUtils.filterAtms(
                    response,
                    mLocalRepository.getCashInFilter(),
                    mLocalRepository.getCashOutFilter(),
                    mLocalRepository.getWorkDevices()
            )));
        } else {
            return Single.fromObservable(mRemoteRepository.getAtmRegion(mLocalRepository.getDivisionFilter()).map(response -> FilterUtils.filterAtms(
                    response,
                    mLocalRepository.getCashInFilter(),
                    mLocalRepository.getCashOutFilter(),
                    mLocalRepository.getWorkDevices()
            )));
        }
    }

    /**
     * Same filter rule as getAtmAll, but branches are filtered only by the stored working-branches
     * setting.
     */
    @Override
    public Single<GetBranchResponse> getBranchAll(double lat, double lon) {
        if (mLocalRepository.getDivisionFilter() == 0) {
            return Single.fromObservable(mRemoteRepository.getBranchAll(lat, lon).map(response -> FilterUtils.filterBranches(
                    response,
                    mLocalRepository.getWorkBranches()
            )));
        } else {
            return Single.fromObservable(mRemoteRepository.getBranchRegion(mLocalRepository.getDivisionFilter()).map(response -> FilterUtils.filterBranches(
                    response,
                    mLocalRepository.getWorkBranches()
            )));
        }
    }

    @Override
    public Single<GetBranchResponse> getBranchDivision(int divisionId) {
        return Single.fromObservable((mRemoteRepository.getBranchDivision(divisionId)));
    }

    /**
     * Same three cases as getAtmDistance, except that the fixed division 1389 is requested with
     * getBranchDivision, while a chosen division filter uses getBranchRegion; all three results
     * pass through the working-branches filter.
     */
    @Override
    public Single<GetBranchResponse> getBranchDistance(double lat, double lon) {
        // No location and no division filter: fall back to a fixed default division
        if (lat == 0.0 && lon == 0.0 && mLocalRepository.getDivisionFilter() == 0) {
            return Single.fromObservable(mRemoteRepository.getBranchDivision(1389).map(response -> FilterUtils.filterBranches(
                    response,
                    mLocalRepository.getWorkBranches()
            )));
        }
        if (mLocalRepository.getDivisionFilter() == 0) {
            return Single.fromObservable(mRemoteRepository.getDistanceBranch(lat, lon).map(response -> FilterUtils.filterBranches(
                    response,
                    mLocalRepository.getWorkBranches()
            )));
        } else {
            return Single.fromObservable(mRemoteRepository.getBranchRegion(mLocalRepository.getDivisionFilter()).map(response -> FilterUtils.filterBranches(
                    response,
                    mLocalRepository.getWorkBranches()
            )));
        }
    }

    @Override
    public Single<GetDivisionListResponse> getDivisionList() {
        return Single.fromObservable(mRemoteRepository.getDivisionList());
    }

    @Override
    public Single<GetMainDivisionResponse> getMainDivision(double lat, double lon) {
        return Single.fromObservable(mRemoteRepository.getMainDivision(lat, lon));
    }

    /**
     * The setters in this class share one pattern: fromCallable writes the value only when the
     * Single is subscribed and then emits true, so an unsubscribed result changes nothing.
     */
    @Override
    public Single<Boolean> setWorkBranches(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setWorkBranches(enabled);
            return true;
        });
    }

    @Override
    public Single<Boolean> getWorkBranches() {
        // The getters in this class share one pattern: Single.create reads the stored value at
        // subscription time and emits it.
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getWorkBranches()));
    }

    @Override
    public Single<Boolean> setCashIn(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setCashInFilter(enabled);
            return true;
        });
    }

    @Override
    public Single<Boolean> getCashIn() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getCashInFilter()));
    }

    @Override
    public Single<Boolean> setCashOut(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setCashOutFilter(enabled);
            return true;
        });
    }

    @Override
    public Single<Boolean> getCashOut() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getCashOutFilter()));
    }

    @Override
    public Single<Boolean> setDivisionName(String name) {
        return Single.fromCallable(() -> {
            mLocalRepository.setDivisionName(name);
            return true;
        });
    }

    @Override
    public Single<String> getDivisionName() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getDivisionName()));
    }

    @Override
    public Single<Boolean> setDivisionId(int id) {
        return Single.fromCallable(() -> {
            mLocalRepository.setDivisionFilter(id);
            return true;
        });
    }

    @Override
    public Single<Integer> getDivisionId() {
        // Emits the stored division filter, where 0 makes the ATM and branch lookups above ignore
        // divisions.
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getDivisionFilter()));
    }

    @Override
    public Single<Boolean> getWorkDevices() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getWorkDevices()));
    }

    @Override
    public Single<Boolean> setWorkDevices(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setWorkDevices(enabled);
            return true;
        });
    }

    @Override
    public Single<Response> changePassword(String currentPassword, String newPassword, String confirmPassword) {
        return Single.fromObservable(mRemoteRepository.changePassword(currentPassword, newPassword, confirmPassword));
    }

    @Override
    public Single<Response> changePasswordSpf(String currentPassword, String newPassword, String confirmPassword) {
        return Single.fromObservable(mRemoteRepository.changePasswordSpf(currentPassword, newPassword, confirmPassword));
    }

    @Override
    public Single<GetDeviceListResponse> getDevicesList() {
        return Single.fromObservable(mRemoteRepository.getDevicesList());
    }

    @Override
    public Single<Response> blockDevice(String androidId) {
        return Single.fromObservable(mRemoteRepository.blockDevice(androidId));
    }

    @Override
    public Single<Response> unblockDevice(String androidId) {
        return Single.fromObservable(mRemoteRepository.unblockDevice(androidId));
    }

    @Override
    public Single<Response> deleteDevice(String androidId) {
        return Single.fromObservable(mRemoteRepository.deleteDevice(androidId));
    }

    @Override
    public Single<Response> blockEnter(Date start, Date end) {
        return Single.fromObservable(mRemoteRepository.blockEnter(start, end));
    }

    @Override
    public Single<Response<Integer>> isEmailLogin() {
        return Single.fromObservable(mRemoteRepository.isEmailLogin());
    }

    @Override
    public Single<Response> setEmailLogin(boolean isEnabled) {
        return Single.fromObservable(mRemoteRepository.setEmailLogin(isEnabled));
    }

    @Override
    public Single<Response<Integer>> isNotifyPassword() {
        return Single.fromObservable(mRemoteRepository.isNotifyPassword());
    }

    @Override
    public Single<Response> changeNotifyPassword(boolean isEnabled) {
        return Single.fromObservable(mRemoteRepository.changeNotifyPassword(isEnabled));
    }

    @Override
    public Single<ChangeNotifyRcptResponse> changeNotifyEmail(boolean isEnabled, String email) {
        return Single.fromObservable(mRemoteRepository.changeNotifyEmail(isEnabled, email));
    }

    @Override
    public Single<ChangeNotifyRcptResponse> changeNotifySms(boolean isEnabled, String phone) {
        return Single.fromObservable(mRemoteRepository.changeNotifySms(isEnabled, phone));
    }

    @Override
    public Single<ChangeNotifyRcptResponse> changeNotifySystem(boolean isEnabled) {
        return Single.fromObservable(mRemoteRepository.changeNotifySystem(isEnabled));
    }

    @Override
    public Single<GetNotifyRcptResponse> getNotifyRcpt() {
        return Single.fromObservable(mRemoteRepository.getNotifyRcpt());
    }

    @Override
    public Single<Response> setDefaultEmail(String email) {
        return Single.fromObservable(mRemoteRepository.setDefaultEmail(email));
    }

    @Override
    public Single<GetNotifiesResponse> getNotifies() {
        return Single.fromObservable(mRemoteRepository.getNotifies());
    }

    @Override
    public Single<GetIdentifiersResponse> getIdentifiers() {
        return Single.fromObservable(mRemoteRepository.getIdentifiers());
    }

    @Override
    public Single<Response> addIdentifier(String notifyCode, Map<String, Object> paramsMap) {
        return Single.fromObservable(mRemoteRepository.addIdentifier(notifyCode, paramsMap));
    }

    @Override
    public Single<Response> deleteIdentifier(String notifyCode, Map<String, Object> paramsMap) {
        return Single.fromObservable(mRemoteRepository.deleteIdentifier(notifyCode, paramsMap));
    }

    @Override
    public Single<Response<String>> getDefaultEmail() {
        return Single.fromObservable(mRemoteRepository.getDefaultEmail());
    }

    @Override
    public Single<ConnectResponse> connect() {
        // The flag is read when connect is called, not on subscription. When it is false, no
        // request is made and an empty ConnectResponse is emitted.
        if (mSessionManager.isAuthorized()) {
            return Single.fromObservable(mRemoteRepository.connect());
        } else {
            return Single.just(new ConnectResponse());
        }
    }

    @Override
    public Single<ConnectResponse> connectHelp() {
        // Calls the server whatever the authorized flag says; signIn and confirmAuth rely on this
        // because they connect before setting the flag.
        return Single.fromObservable(mRemoteRepository.connect());
    }

    @Override
    public Single<Response> changeLogin(String newPhone, String code) {
        // The stored login changes only after the server reports success, so a failed change
        // leaves the old login for the next signIn comparison.
        return Single.fromObservable(mRemoteRepository.changeLogin(newPhone, code))
                .doOnSuccess(response -> {
                    if (response.isSuccess()) {
                        mLocalRepository.setLogin(newPhone);
                    }
                });
    }

    @Override
    public Single<Response> sendOtp() {
        return Single.fromObservable(mRemoteRepository.sendOtp());
    }

    @Override
    public Single<Response> sendOtp(Map<String, String> secret) {
        return Single.fromObservable(mRemoteRepository.sendOtp(secret));
    }

    @Override
    public Single<Boolean> setLoginMethod(int method) {
        return Single.fromCallable(() -> {
            mLocalRepository.setLoginMethod(method);
            return true;
        });
    }

    @Override
    public Single<Integer> getLoginMethod() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getLoginMethod()));
    }

    @Override
    public Single<String> getPin() {
        // Single.just reads the PIN when getPin is called, so a Single that is held does not see a
        // later setPin.
        return Single.just(mLocalRepository.getPin());
    }

    @Override
    public Single<Boolean> setPin(String pin) {
        // Storing a PIN also resets the attempt counter to NUMBER_OF_ATTEMPTS; both writes happen
        // on subscription.
        return Single.fromCallable(() -> {
            mLocalRepository.setPin(pin);
            mLocalRepository.setNumberOfAttempts(NUMBER_OF_ATTEMPTS);
            return true;
        });
    }

    @Override
    public Single<AccountInfoResponse> accountsInfo() {
        return Single.fromObservable(mRemoteRepository.accountsInfo());
    }

    @Override
    public Single<AccountInfoResponse> juniorAccountsInfo() {
        return Single.fromObservable(mRemoteRepository.juniorAccountsInfo());
    }

    /**
     * The hidden and balance toggles below for accounts, cards, credits, deposits and brokers all
     * use the shared getter and setter pattern, each over its own stored flag.
     */
    @Override
    public Single<Boolean> getShowHiddenAccounts() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getShowHiddenAccounts()));
    }

    @Override
    public Single<Boolean> setShowHiddenAccounts(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setShowHiddenAccounts(enabled);
            return true;
        });
    }

    @Override
    public Single<Boolean> getShowBalanceAccounts() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getShowBalanceAccounts()));
    }

    @Override
    public Single<Boolean> setShowBalanceAccounts(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setShowBalanceAccounts(enabled);
            return true;
        });
    }

    @Override
    public Single<Boolean> getShowHiddenCards() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getShowHiddenCards()));
    }

    @Override
    public Single<Boolean> setShowHiddenCards(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setShowHiddenCards(enabled);
            return true;
        });
    }

    @Override
    public Single<Boolean> getShowBalanceCards() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getShowBalanceCards()));
    }

    @Override
    public Single<Boolean> setShowBalanceCards(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setShowBalanceCards(enabled);
            return true;
        });
    }

    @Override
    public Single<Boolean> getShowHiddenCredits() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getShowHiddenCredits()));
    }

    @Override
    public Single<Boolean> setShowHiddenCredits(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setShowHiddenCredits(enabled);
            return true;
        });
    }

    @Override
    public Single<Boolean> getShowBalanceCredits() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getShowBalanceCredits()));
    }

    @Override
    public Single<Boolean> setShowBalanceCredits(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setShowBalanceCredits(enabled);
            return true;
        });
    }

    @Override
    public Single<Boolean> getShowHiddenDeposits() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getShowHiddenDeposits()));
    }

    @Override
    public Single<Boolean> setShowHiddenDeposits(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setShowHiddenDeposits(enabled);
            return true;
        });
    }

    @Override
    public Single<Boolean> getShowBalanceDeposits() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getShowBalanceDeposits()));
    }

    @Override
    public Single<Boolean> setShowBalanceDeposits(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setShowBalanceDeposits(enabled);
            return true;
        });
    }

    @Override
    public Single<Boolean> getShowHiddenBrokers() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getShowHiddenBrokers()));
    }

    @Override
    public Single<Boolean> setShowHiddenBrokers(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setShowHiddenBrokers(enabled);
            return true;
        });
    }

    @Override
    public Single<Boolean> getShowBalanceBrokers() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getShowBalanceBrokers()));
    }

    @Override
    public Single<Boolean> setShowBalanceBrokers(boolean enabled) {
        return Single.fromCallable(() -> {
            mLocalRepository.setShowBalanceBrokers(enabled);
            return true;
        });
    }

    @Override
    public Single<Response> renameAccount(int id, String name) {
        // The analytics event is logged when renameAccount is called, before and regardless of the
        // request, even if the Single is never subscribed.
        AnalyticProvider.Companion.log(AnalyticEvents.changeProductName, new HashMap<>());
        return Single.fromObservable(mRemoteRepository.renameAccount(id, name));
    }

    @Override
    public Single<StatementsResponse> getStatements(HashMap<String, Object> map) {
        return Single.fromObservable(mRemoteRepository.getCardStatement(map));
    }

    @Override
    public Single<ResponseBody> getPrintableStatement(int accountId, Date startDate, Date endDate, String viewType) {
        return Single.fromObservable(mRemoteRepository.getPrintableStatement(accountId, startDate, endDate, viewType));
    }

    @Override
    public Single<StatementsResponse> getAccountStatement(int accountId, Date start, Date end) {
        return Single.fromObservable(mRemoteRepository.getAccountStatement(accountId, start, end));
    }

    @Override
    public Single<CardBlockAmountResponse> cardBlockAmount(int accountId) {
        return Single.fromObservable(mRemoteRepository.cardBlockAmount(accountId));
    }

    @Override
    public Single<CardBlockResponse> cardBlock(int accountId) {
        return Single.fromObservable(mRemoteRepository.cardBlock(accountId));
    }

    @Override
    public Single<Response> checkLoanRepay(int accountId) {
        return Single.fromObservable(mRemoteRepository.checkLoanRepay(accountId));
    }

    @Override
    public Single<Response<Integer>> getAccessLevel(int accountId) {
        return Single.fromObservable(mRemoteRepository.getAccessLevel(accountId));
    }

    @Override
    public Single<Response> changeAccess(int accountId, int level) {
        return Single.fromObservable(mRemoteRepository.changeAccess(accountId, level));
    }

    @Override
    public Single<Boolean> isMonthState(int id) {
        // True only when the reason is exactly the string 1; 0, any other value or null give
        // false.
        return Single.fromObservable(mRemoteRepository.isMonthState(id)).map(response -> "1".equals(response.getReason()));
    }

    @Override
    public Single<Response> monthStatement(int id, boolean isOn) {
        // Sends the email kept in the local store, read at call time, and the flag as 1 or 0.
        return Single.fromObservable(mRemoteRepository.monthStatement(id, mLocalRepository.getEmail(), isOn ? 1 : 0));
    }

    @Override
    public Single<Boolean> isSms(int id) {
        // Reads the reason the same way as isMonthState.
        return Single.fromObservable(mRemoteRepository.isSms(id)).map(response -> "1".equals(response.getReason()));
    }

    @Override
    public Single<Response> cardSms(int accountId, boolean isOn) {
        // The boolean goes to the server as 1 or 0.
        return Single.fromObservable(mRemoteRepository.cardSms(accountId, isOn ? 1 : 0));
    }

    @Override
    public Single<Boolean> isPush(int id) {
        // Asks for push status per account and per device, using the Android id from the local
        // store.
        return Single.fromObservable(mRemoteRepository.isPush(id, mLocalRepository.getAndroidId())).map(response -> "1".equals(response.getReason()));
    }

    @Override
    public Single<Response> pushNotice(int id, boolean isOn) {
        // Sends the flag as 1 or 0 together with this device's Android id.
        return Single.fromObservable(mRemoteRepository.pushNotice(id, isOn ? 1 : 0, mLocalRepository.getAndroidId()));
    }

    @Override
    public Single<Boolean> isEmail(int id) {
        return Single.fromObservable(mRemoteRepository.isEmail(id)).map(response -> "1".equals(response.getReason()));
    }

    @Override
    public Single<Response> emailNotice(int id, boolean isOn) {
        // Like monthStatement, sends the locally stored email with the flag as 1 or 0.
        return Single.fromObservable(mRemoteRepository.emailNotice(id, mLocalRepository.getEmail(), isOn ? 1 : 0));
    }

    @Override
    public Single<Response> cardReIssue(int accountId, int productCode, String currency, String division, String codeWord, String pin, String reissueReason, int verifyCode) {
        return Single.fromObservable(
                mRemoteRepository.cardReIssue(accountId, productCode, currency, division, codeWord, pin, reissueReason, verifyCode)
        );
    }

    /**
     * Two overloads over the remote transactList: this one passes an account and a count, and the
     * next passes a date range, operation type and identifier.
     */
    @Override
    public Single<TransactListResponse> getCardTransactList(int accountId, int count) {
        return Single.fromObservable(mRemoteRepository.transactList(accountId, count));
    }

    @Override
    public Single<TransactListResponse> getCardTransactList(int accountId, String dateFrom, String dateTo, String operationType, String identifier) {
        return Single.fromObservable(mRemoteRepository.transactList(accountId, dateFrom, dateTo, operationType, identifier));
    }

    @Override
    public Single<TransactListResponse> getBrokerTransactList(String serviceCode, String paymentCode, int value, int count) {
        return Single.fromObservable(mRemoteRepository.transactListBroker(serviceCode, paymentCode, value, count));
    }

    @Override
    @Deprecated
    public Single<SignInResponse> verifySignIn() {
        // Deprecated re-sign-in that repeats the request with the stored login, an empty password
        // and empty fintech and location fields, storing the fresh push token first. Unlike
        // signIn, it writes no profile data, sets no flag and starts no connect.
        return getPushToken()
                .doOnSuccess(mLocalRepository::setFcmToken)
                .flatMap(token -> Single.fromObservable(mRemoteRepository.signIn(
                        mLocalRepository.getLogin(),
                        "",
                        mLocalRepository.getAndroidId(),
                        mLocalRepository.getOs(),
                        token,
                        "",
                        "",
                        "",
                        ""
                )));
    }

    @Override
    public Single<GetOrderListResponse> getOrdersList(Date dateStart, Date dateEnd, String type) {
        return Single.fromObservable(mRemoteRepository.getOrdersList(dateStart, dateEnd, type));
    }

    @Override
    public Single<GetCardProductsResponse> getCardProducts() {
        return Single.fromObservable(mRemoteRepository.getCardProducts());
    }

    @Override
    public Single<Response> requestCall(String productCode) {
        return Single.fromObservable(mRemoteRepository.requestCall(productCode));
    }

    @Override
    public Single<CardReissue> getCardProducts(HashMap<String, String> map) {
        return Single.fromObservable(mRemoteRepository.getCardProducts(map));
    }

    @Override
    public Single<CreditInformationResponse> creditInformation(int creditId) {
        return Single.fromObservable(mRemoteRepository.creditInformation(creditId));
    }

    @Override
    public Single<GetCardLimitResponse> getCardLimit(int cardId) {
        return Single.fromObservable(mRemoteRepository.getCardLimit(cardId));
    }

    @Override
    public Single<Response> usageLimit(int cardId, String startDate, String endDate, String amount, String limitType, String limitGroup) {
        return Single.fromObservable(mRemoteRepository.usageLimit(cardId, startDate, endDate, amount, limitType, limitGroup));
    }

    @Override
    public Single<Response> safeProlongation(int safeId, int accountDbId, String endDate) {
        return Single.fromObservable(mRemoteRepository.safeProlongation(safeId, accountDbId, endDate));
    }

    @Override
    public Single<GetProlongationFeeResponse> getProlongationFee(int safeId, String endDate) {
        return Single.fromObservable(mRemoteRepository.getProlongationFee(safeId, endDate));
    }

    @Override
    public Single<Response> paySafePenalty(int safeId, int accountDbId) {
        return Single.fromObservable(mRemoteRepository.paySafePenalty(safeId, accountDbId));
    }

    @Override
    public Single<Response> paySafePenaltyProlongation(int safeId, int accountId, String prolongationDate) {
        return Single.fromObservable(mRemoteRepository.paySafePenaltyProlongation(safeId, accountId, prolongationDate));
    }

    @Override
    public Single<GetTransferCommissionResponse> getTransferCommission(int accountId, double amount, String operationType, String urgency) {
        return Single.fromObservable(mRemoteRepository.getTransferCommission(accountId, amount, operationType, urgency));
    }

    @Override
    public Single<GetTransferCommissionResponse> getTransferCommission(int accountId, double amount, String operationType, String urgency, String interbankType) {
        return Single.fromObservable(mRemoteRepository.getTransferCommission(accountId, amount, operationType, urgency, interbankType));
    }

    @Override
    public Single<GetExchangeRateResponse> getExchangeRate(String from, String to) {
        return Single.fromObservable(mRemoteRepository.getExchangeRate(from, to));
    }

    @Override
    public Single<Response> request(HashMap<String, String> map) {
        return Single.fromObservable(mRemoteRepository.request(map));
    }

    @Override
    public Single<AvailableDepositsResponse> loadAvailableDeposits(HashMap<String, Object> params) {
        return Single.fromObservable(mRemoteRepository.loadAvailableDeposits(params));
    }

    @Override
    public Single<LastAccountBranchResponse> getLastAccountBranch() {
        return Single.fromObservable(mRemoteRepository.getLastAccountBranch());
    }

    @Override
    public Single<TransferResultResponse> transferOwn(int accountDebit, int accountCredit, double amount, String currency, boolean templateSafe, String templateName, boolean sendReceipt, String email) {
        return Single.fromObservable(mRemoteRepository.transferOwn(accountDebit, accountCredit, amount, currency, templateSafe, templateName, sendReceipt, email));
    }

    @Override
    public Single<ResponseBody> transactionDetails(int transactionId, String type) {
        // An empty string and null fill the two remote parameters that this method does not
        // expose.
        return Single.fromObservable(mRemoteRepository.transactDetails(transactionId, type, "", null));
    }

    @Override
    public Single<GetBalanceResponse> getBalance(int accountId) {
        return Single.fromObservable(mRemoteRepository.getBalance(accountId));
    }

    @Override
    public Single<GetLatinFioResponse> getLatinFio() {
        return Single.fromObservable(mRemoteRepository.getLatinFio());
    }

    @Override
    public Single<GalleryRoot> loadGallery() {
        return Single.fromObservable(mRemoteRepository.loadGallery());
    }

    @Override
    public Single<TransactListResponse> getLastActions(int rows) {
        return Single.fromObservable(mRemoteRepository.transactList(rows));
    }

    @Override
    public Single<CheckNotice> checkNotice(int accountId) {
        return Single.fromObservable(mRemoteRepository.checkNotice(accountId));
    }

    @Override
    public Single<String> getEmail() {
        return Single.just(mLocalRepository.getEmail());
    }

    @Override
    public Single<CreditScheduleResponse> creditSchedule(int creditId) {
        return Single.fromObservable(mRemoteRepository.creditSchedule(creditId));
    }

    @Override
    public Single<GetThirdAccountResponse> getThirdAccount(String account, String iin) {
        return Single.fromObservable(mRemoteRepository.getThirdAccount(account, iin));
    }

    @Override
    public Single<GetThirdCardResponse> getThirdCard(String maskedCardNumber, String iin) {
        return Single.fromObservable(mRemoteRepository.getThirdCard(maskedCardNumber, iin));
    }

    @Override
    public Single<Response> sendReceiptToEmail(int transactionId) {
        return Single.fromObservable(mRemoteRepository.sendReceiptToEmail(transactionId));
    }

    @Override
    public Single<GetTransactionStatusResponse> getTransactionStatus(int id) {
        // An empty string fills the second remote parameter.
        return Single.fromObservable(mRemoteRepository.getTransactionStatus(id, ""));
    }

    @Override
    public Single<GetPayServiceResponse> getPayService(String serviceCode) {
        return Single.fromObservable(mRemoteRepository.getPayService(serviceCode));
    }

    @Override
    public Single<GetDivisionsResponse> getDivisions() {
        return Single.fromObservable(mRemoteRepository.getDivisions());
    }

    @Override
    public Single<Response<String>> setDivision(int divisionId) {
        // The second argument is true on every call.
        return Single.fromObservable(mRemoteRepository.setDivision(divisionId, true));
    }

    @Override
    public Single<GetNotifyServicesResponse> getNotifyServices() {
        return Single.fromObservable(mRemoteRepository.getNotifyServices());
    }

    @Override
    public Single<Response<String>> deleteNotifyService(int notifyId) {

        return Single.fromObservable(mRemoteRepository.deleteNotifyService(notifyId));
    }

    @Override
    public Single<Response<String>> payInvoiceByAnotherChannel(int notifyInvoiceId) {
        return Single.fromObservable(mRemoteRepository.payInvoiceByAnotherChannel(notifyInvoiceId));
    }

    @Override
    public Single<GetAccountTransactionsResponse> getAccountTransactions() {
        return Single.fromObservable(mRemoteRepository.getAccountTransactions());
    }

    @Override
    public Single<UploadResponse> uploadImage(File imageFile) {
        return Single.fromObservable(mRemoteRepository.uploadImage(imageFile));
    }

    @Override
    public Single<PaymentSearchResponse> searchPayments(String search) {
        return Single.fromObservable(mRemoteRepository.searchPayments(search));
    }

    @Override
    public Single<GetFioDetailResponse> getFioDetailsByIin(String iinBin) {
        return Single.fromObservable(mRemoteRepository.getFioDetail(iinBin));
    }

    @Override
    public Single<GetFioResponse> getFioByIin(String iinBin) {
        return Single.fromObservable(mRemoteRepository.getFio(iinBin));
    }

    @Override
    public Single<AccountFavoritePayServiceResponse> getAccountFavoritePayService() {
        return Single.fromObservable(mRemoteRepository.getAccountFavoritePayService());
    }

    @Override
    public Single<GetCommissionResponse> getCommission(String payment, String amount) {
        // -1L is passed as the third argument on every call.
        return Single.fromObservable(mRemoteRepository.getCommission(payment, amount, -1L));
    }

    @Override
    public Single<CheckOnlineResponse> checkOnline(HashMap<String, Object> map) {
        return Single.fromObservable(mRemoteRepository.checkOnline(map));
    }

    @Override
    public Single<ResponseBody> complexCheckOnline(HashMap<String, Object> map) {
        return Single.fromObservable(mRemoteRepository.complexCheckOnline(map));
    }

    @Override
    public Single<CheckOnlineCountersResponse> checkOnlineCounters(HashMap<String, Object> map) {
        return Single.fromObservable(mRemoteRepository.checkOnlineCounters(map));
    }

    @Override
    public Single<GetUserForTransfer3PResponse> getUserForTransfer3P(String login) {
        return Single.fromObservable(mRemoteRepository.getUserForTransfer3P(login));
    }

    @Override
    public Single<GetServiceByPhoneResponse> getServiceByPhone(String phone) {
        return Single.fromObservable(mRemoteRepository.getServiceByPhone(phone));
    }

    @Override
    public Single<CheckOnlineContractResponse> checkOnlineContract(HashMap<String, Object> map) {
        return Single.fromObservable(mRemoteRepository.checkOnlineContract(map));
    }

    @Override
    public Single<CheckOnlineOnayResponse> checkOnlineOnay(HashMap<String, Object> map) {
        return Single.fromObservable(mRemoteRepository.checkOnlineOnay(map));
    }

    @Override
    public Single<CheckFeeOnlineContractResponse> checkFeeOnlineContract(HashMap<String, Object> map) {
        return Single.fromObservable(mRemoteRepository.checkFeeOnlineContract(map));
    }

    @Override
    public Single<GetOrderListResponse> getSafeOperations(int safeId) {
        return Single.fromObservable(mRemoteRepository.getSafeOperations(safeId));
    }

    @Override
    public Single<TransferResultResponse> transferRequest(HashMap<String, String> map) {
        return Single.fromObservable(mRemoteRepository.transferRequest(map));
    }

    @Override
    public Single<Response> redoPayment(int transactionId) {
        return Single.fromObservable(mRemoteRepository.redoPayments(transactionId));
    }

    @Override
    public Single<PaymentResponse> paymentRequest(HashMap<String, String> map) {
        return Single.fromObservable(mRemoteRepository.paymentRequest(map));
    }

    @Override
    public Single<Boolean> setNumberOfAttempts(int numberOfAttempts) {
        // Stores any count the caller gives, for example 2; signIn and setPin put it back to 3.
        return Single.fromCallable(() -> {
            mLocalRepository.setNumberOfAttempts(numberOfAttempts);
            return true;
        });
    }

    @Override
    public Single<Integer> getNumberOfAttempts() {
        return Single.create(emitter -> emitter.onSuccess(mLocalRepository.getNumberOfAttempts()));
    }

    @Override
    public Single<CreditIsFreeReport> fcoIsFreeReport() {
        return Single.fromObservable(mRemoteRepository.fcoIsFreeReport());
    }

    @Override
    public Single<CreditReportResponse> fcoGetReport() {
        return Single.fromObservable(mRemoteRepository.fcoGetReport());
    }

    @Override
    public Single<Response> updateRefreshToken(String refreshToken) {
        // The token is stored locally when the method is called, before and regardless of the
        // server result.
        mLocalRepository.setFcmToken(refreshToken);
        return Single.fromObservable(mRemoteRepository.updateRefreshToken(refreshToken, mLocalRepository.getAndroidId()));
    }

    @Override
    public Single<Response> reissueDesignCard(int requestId, int imageId, String designType) {
        return Single.fromObservable(mRemoteRepository.reissueDesignCard(requestId, imageId, designType));
    }

    @Override
    public Single<GetAtmResponse> getAtmDivision(int divisionId) {
        // Loads a division's ATMs without the cash and working-device filters that getAtmAll and
        // getAtmDistance apply.
        return Single.fromObservable(mRemoteRepository.getAtmRegion(divisionId));
    }

    @Override
    public Single<Response<String>> startP2pTransaction() {
        return Single.fromObservable(mRemoteRepository.startP2pTransaction());
    }

    @Override
    public Single<TransferResultResponse> getP2pTransaction(String key) {
        return Single.fromObservable(mRemoteRepository.getP2pTransaction(key));
    }

    @Override
    public Single<IncomingTransfersResponse> get3pTransferWait() {
        return Single.fromObservable(mRemoteRepository.get3pTransferWait());
    }

    @Override
    public Single<Response<String>> acceptTransfer3p(int accountCr, int transactWait) {
        return Single.fromObservable(mRemoteRepository.acceptTransfer3p(accountCr, transactWait));
    }

    @Override
    public Single<Response<String>> rejectTransfer3p(int transactWait) {
        return Single.fromObservable(mRemoteRepository.rejectTransfer3p(transactWait));
    }

    @Override
    public Single<Response<String>> sendOtpAuth(String token) {
        return Single.fromObservable(mRemoteRepository.sendOtpAuth(token));
    }

    /**
     * Completes sign-in with a token and code. A verified response gets a background connect, the
     * authorized flag and the profile fields, as in signIn. It gets none of signIn's push-flag,
     * attempt-counter, per-user reset or sync steps. The response is returned unchanged either
     * way.
     */
    @Override
    public Single<SignInResponse> confirmAuth(String token, String code) {
        return Single.fromObservable(mRemoteRepository.confirmAuth(token, code)
                .map(response -> {
                    if (response.isVerified()) {
                        connectHelp().doAfterSuccess(connect -> {
                                    String sessionCode = connect.getSessionCode();
                                    mP2pInterceptor.setSessionCode(sessionCode);
                                }
                        ).subscribe((connect, e) -> {
                            if (e != null) crashLoggerProvider.log(e);
                        });
                        // Set after the connect has started, which is why connectHelp is used
                        // above.
                        mSessionManager.setAuthorized(true);
                        mLocalRepository.setIin(response.getIin());
                        mLocalRepository.setFio(response.getName());
                        mLocalRepository.setFirstName(response.getFirstName());
                        mLocalRepository.setLastName(response.getLastName());
                        mLocalRepository.setEmail(response.getEmail());
                    }
                    return response;
                }));
    }

    @Override
    public Single<Response<String>> setDirectCreditAccount(String account) {
        return Single.fromObservable(mRemoteRepository.setDirectCreditAccount(account));
    }

    @Override
    public Single<GetTaxPayerResponse> getTaxPayer(String iin) {
        return Single.fromObservable(mRemoteRepository.getTaxPayer(iin));
    }

    @Override
    public Single<Response<String>> closeAccount(int productId, String closeReason, String verifyCode) {
        return Single.fromObservable(mRemoteRepository.closeAccount(productId, closeReason, verifyCode));
    }

    @Override
    public Single<Response> viewMain(int id, boolean isMain) {
        // The boolean goes to the server as 1 or 0.
        return Single.fromObservable(mRemoteRepository.viewMain(id, isMain ? 1 : 0));
    }

    @Override
    public Single<Response> getLimitTransfer3P(double amount) {
        return Single.fromObservable(mRemoteRepository.getLimitTransfer3P(amount));
    }

    @Override
    public Single<LoanRepayResponse> getLoanRepay(int accountId, String repayType, String amount) {
        return Single.fromObservable(mRemoteRepository.getLoanRepay(accountId, repayType, amount));
    }

    public Single<CreateTokenResponse> createToken(HashMap<String, Object> map) {
        return Single.fromObservable(mRemoteRepository.createToken(map));
    }

    @Override
    public Single<Response<List<OtpOperation>>> otpOperations() {
        return Single.fromObservable(mRemoteRepository.otpOperations());
    }

    private Single<String> getPushToken() {
        // Bridges the provider's suspend token function into a Single with rxSingle on
        // GlobalScope's context; each subscription starts a new coroutine and asks the provider
        // again.
        return RxSingleKt.rxSingle(GlobalScope.INSTANCE.getCoroutineContext(), (scope, continuation) -> pushTokenProvider.token(continuation));
    }

    @Override
    public Single<Response> changeProlong(String accountId, boolean isProlong) {
        // The boolean goes to the server as 1 or 0.
        return Single.fromObservable(mRemoteRepository.changeProlong(accountId, isProlong ? 1 : 0));
    }

    private SyncUseCase syncUseCase() {
        // Looked up from the app component on each call instead of being injected; signIn uses it
        // only for the background user-data sync.
        return Injector.INSTANCE.getAppComponent().getSyncUseCase();
    }

    @Override
    public Single<Response<DisputesDto>> getDisputType() {
        // The dispute and card-design calls return the remote Single as is, with no conversion.
        return mRemoteRepository.getDisputType();
    }

    @Override
    public Single<Response<DisputSendDto>> sendDisput(HashMap<String, String> disputHashMap) {
        return mRemoteRepository.sendDisput(disputHashMap);
    }

    @Override
    public Single<Response<DisputCheckDto>> checkDisput(HashMap<String, String> disputHashMap) {
        return mRemoteRepository.checkDisput(disputHashMap);
    }

    @Override
    public Single<Response<List<CardCardDesignResponse>>> getCardDesign() {
        return mRemoteRepository.getCardDesign();
    }

    @Override
    public Single<Response<String>> setCardDesign(long cardId, String imageName) {
        return mRemoteRepository.setCardDesign(cardId, imageName);
    }

    @Override
    public Single<File> getBankDetails(String accountId) {
        // Takes the first body from the remote stream and passes it to downloadFile with the name
        // accountId plus .pdf, for example 42.pdf for account 42; an empty stream fails.
        return mRemoteRepository.getBankDetails(accountId)
                .firstOrError()
                .map(body -> OkHttpExtKt.downloadFile(body, accountId + ".pdf"));
    }

    /**
     * Returns the remote Single directly; only the device id argument is adjusted.
     */
    @Override
    public Single<PayloadData> getPayloadData(String accountId, String clientId, String deviceId, String wallet) {
        // A null deviceId is replaced by the device's Android id.
        return mRemoteRepository.getPayloadData(accountId, clientId, deviceId != null ? deviceId : mLocalRepository.getAndroidId(), wallet);
    }

}
