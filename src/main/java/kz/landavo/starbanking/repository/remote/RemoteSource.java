/*
 * Declares an RxJava contract for asynchronous calls. Each method returns an Observable or Single
 * that wraps a typed response model, a generic Response, or an unparsed okhttp3 ResponseBody. The
 * interface holds no state and fixes no call order. Sequences such as the numbered registration
 * and password-reset steps are left to callers and implementations. In those steps, every step
 * after the first takes a key String. Inputs are either positional primitives and Strings or
 * HashMap/Map parameter bags whose keys the signature does not check. Uploads take a java.io.File
 * or an android Uri.
 */
package kz.landavo.starbanking.repository.remote;

import android.net.Uri;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kz.landavo.starbanking.data.api.services.p2p.P2pCardRequest;
import kz.landavo.starbanking.data.model.api.DisputCheckDto;
import kz.landavo.starbanking.data.model.api.DisputSendDto;
import kz.landavo.starbanking.data.model.api.DisputesDto;
import kz.landavo.starbanking.data.model.api.MsgHistoryRequest;
import kz.landavo.starbanking.data.model.api.MsgHistoryResponse;
import kz.landavo.starbanking.data.model.api.account.AccountFavoritePayServiceResponse;
import kz.landavo.starbanking.data.model.api.account.AccountInfoResponse;
import kz.landavo.starbanking.data.model.api.account.CashOrderDatesResponse;
import kz.landavo.starbanking.data.model.api.account.CashOrderLimitResponse;
import kz.landavo.starbanking.data.model.api.account.GetAccountTransactionsResponse;
import kz.landavo.starbanking.data.model.api.account.GetBalanceResponse;
import kz.landavo.starbanking.data.model.api.account.GetOfferListResponse;
import kz.landavo.starbanking.data.model.api.account.GetOrderListResponse;
import kz.landavo.starbanking.data.model.api.account.GetThirdAccountResponse;
import kz.landavo.starbanking.data.model.api.account.GetThirdCardResponse;
import kz.landavo.starbanking.data.model.api.account.JuniorMoneyRequest;
import kz.landavo.starbanking.data.model.api.account.MoneyboxAcceleratorsResponse;
import kz.landavo.starbanking.data.model.api.account.MoneyboxCategoriesResponse;
import kz.landavo.starbanking.data.model.api.account.MoneyboxCategoryImagesResponse;
import kz.landavo.starbanking.data.model.api.account.ReferenceSettingsDto;
import kz.landavo.starbanking.data.model.api.account.ReportIsAvailableDto;
import kz.landavo.starbanking.data.model.api.account.info.GetAccountResponse;
import kz.landavo.starbanking.data.model.api.account_and_cards.CardReissue;
import kz.landavo.starbanking.data.model.api.auth.ConnectResponse;
import kz.landavo.starbanking.data.model.api.auth.FastAuthResponse;
import kz.landavo.starbanking.data.model.api.auth.GetOtpCardCellResponse;
import kz.landavo.starbanking.data.model.api.auth.GetRequestStatusResponse;
import kz.landavo.starbanking.data.model.api.auth.GetVerifyStatusResponse;
import kz.landavo.starbanking.data.model.api.auth.RegCardResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationFirstStepResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationSecondStepResponse;
import kz.landavo.starbanking.data.model.api.auth.RemoteRegistrationThirdStepResponse;
import kz.landavo.starbanking.data.model.api.auth.ResetPasswordFirstStepResponse;
import kz.landavo.starbanking.data.model.api.auth.SignInResponse;
import kz.landavo.starbanking.data.model.api.auto_payments.AutoPaymentServiceListResponse;
import kz.landavo.starbanking.data.model.api.auto_payments.AutoPaymentSubscribeListResponse;
import kz.landavo.starbanking.data.model.api.card.AccountsAdditionalInfoResponse;
import kz.landavo.starbanking.data.model.api.card.CardBlockAmountResponse;
import kz.landavo.starbanking.data.model.api.card.CardBlockResponse;
import kz.landavo.starbanking.data.model.api.card.CardIssueResponse;
import kz.landavo.starbanking.data.model.api.card.CardToCardResponse;
import kz.landavo.starbanking.data.model.api.card.CardToCardThirdResponse;
import kz.landavo.starbanking.data.model.api.card.CardToDepThirdResponse;
import kz.landavo.starbanking.data.model.api.card.CardToSbpResponse;
import kz.landavo.starbanking.data.model.api.card.CreateTokenResponse;
import kz.landavo.starbanking.data.model.api.card.GetCardLimitResponse;
import kz.landavo.starbanking.data.model.api.card.GetThirdCommissionResponse;
import kz.landavo.starbanking.data.model.api.card.InterbankResponse;
import kz.landavo.starbanking.data.model.api.card.JuniorCheckResponse;
import kz.landavo.starbanking.data.model.api.card.StatementsResponse;
import kz.landavo.starbanking.data.model.api.card.TransactListResponse;
import kz.landavo.starbanking.data.model.api.card.instalments.InstalmentsHelpResponse;
import kz.landavo.starbanking.data.model.api.cardcard.CardCardDesignResponse;
import kz.landavo.starbanking.data.model.api.cardcard.PendingPaymentResponse;
import kz.landavo.starbanking.data.model.api.cashback.CategoryResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditCheckDebit;
import kz.landavo.starbanking.data.model.api.credit.CreditInformationResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditIsFreeReport;
import kz.landavo.starbanking.data.model.api.credit.CreditRepayCardResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditRepayDepositResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditReportResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditScheduleResponse;
import kz.landavo.starbanking.data.model.api.credit.LoanRepayResponse;
import kz.landavo.starbanking.data.model.api.deposit.DepositToSbpResponse;
import kz.landavo.starbanking.data.model.api.deposit.DepositToThirdCardResponse;
import kz.landavo.starbanking.data.model.api.deposit.DepositToThirdDepositResponse;
import kz.landavo.starbanking.data.model.api.deposit.GetDepositStatementResponse;
import kz.landavo.starbanking.data.model.api.deposit.issue.AvailableDepositsResponse;
import kz.landavo.starbanking.data.model.api.file.UploadResponse;
import kz.landavo.starbanking.data.model.api.gps.GetAtmResponse;
import kz.landavo.starbanking.data.model.api.gps.GetAtmSpoResponse;
import kz.landavo.starbanking.data.model.api.gps.GetBranchResponse;
import kz.landavo.starbanking.data.model.api.gps.GetMainDivisionResponse;
import kz.landavo.starbanking.data.model.api.info.DownloadAttachFileResponse;
import kz.landavo.starbanking.data.model.api.info.GetDivisionListBranchResponse;
import kz.landavo.starbanking.data.model.api.info.GetDivisionListResponse;
import kz.landavo.starbanking.data.model.api.info.GetExchangeRateResponse;
import kz.landavo.starbanking.data.model.api.info.GetMessageDetailResponse;
import kz.landavo.starbanking.data.model.api.info.GetMessageListResponse;
import kz.landavo.starbanking.data.model.api.info.GetNathRateResponse;
import kz.landavo.starbanking.data.model.api.info.GetNewsDetailResponse;
import kz.landavo.starbanking.data.model.api.info.GetNewsResponse;
import kz.landavo.starbanking.data.model.api.info.RateEoResponse;
import kz.landavo.starbanking.data.model.api.instalments.PartnerResponse;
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
import kz.landavo.starbanking.data.model.api.payments.GetTicketTypeResponse;
import kz.landavo.starbanking.data.model.api.payments.GetTransactionStatusResponse;
import kz.landavo.starbanking.data.model.api.payments.KnoResponse;
import kz.landavo.starbanking.data.model.api.payments.PaymentResponse;
import kz.landavo.starbanking.data.model.api.payments.PaymentsResponse;
import kz.landavo.starbanking.data.model.api.payments.ShymGetPersonTypeResponse;
import kz.landavo.starbanking.data.model.api.payments.ShymGetTariffAllResponse;
import kz.landavo.starbanking.data.model.api.payments.ShymGetTariffResponse;
import kz.landavo.starbanking.data.model.api.payments.SmpBanksResponse;
import kz.landavo.starbanking.data.model.api.payments.pay_service.GetPayServiceResponse;
import kz.landavo.starbanking.data.model.api.payments.pay_service.PayServiceDetail;
import kz.landavo.starbanking.data.model.api.payments.search.PaymentSearchResponse;
import kz.landavo.starbanking.data.model.api.products_card.LastAccountBranchResponse;
import kz.landavo.starbanking.data.model.api.products_card.gallery.GalleryRoot;
import kz.landavo.starbanking.data.model.api.rates.ConvInfoResponse;
import kz.landavo.starbanking.data.model.api.rates.FixRateResponse;
import kz.landavo.starbanking.data.model.api.rates.PrefRequestNotifyResponse;
import kz.landavo.starbanking.data.model.api.rates.RateFilterCurrencyResponse;
import kz.landavo.starbanking.data.model.api.rates.RateResponse;
import kz.landavo.starbanking.data.model.api.referral.ActDto;
import kz.landavo.starbanking.data.model.api.referral.ReferralBonusAmountDto;
import kz.landavo.starbanking.data.model.api.referral.ReferralFaqDto;
import kz.landavo.starbanking.data.model.api.referral.ReferralHitoryDto;
import kz.landavo.starbanking.data.model.api.referral.ReferralLeaderDto;
import kz.landavo.starbanking.data.model.api.referral.ReferralProductDtoResponse;
import kz.landavo.starbanking.data.model.api.safe.GetProlongationFeeResponse;
import kz.landavo.starbanking.data.model.api.settings.AccountsLevelResponse;
import kz.landavo.starbanking.data.model.api.settings.ChangeNotifyRcptResponse;
import kz.landavo.starbanking.data.model.api.settings.CheckNotice;
import kz.landavo.starbanking.data.model.api.settings.GetDeviceListResponse;
import kz.landavo.starbanking.data.model.api.settings.GetDivisionsResponse;
import kz.landavo.starbanking.data.model.api.settings.GetIdentifiersResponse;
import kz.landavo.starbanking.data.model.api.settings.GetNotifiesResponse;
import kz.landavo.starbanking.data.model.api.settings.GetNotifyRcptResponse;
import kz.landavo.starbanking.data.model.api.templates.GetTemplateResponse;
import kz.landavo.starbanking.data.model.api.templates.GetTemplatesListResponse;
import kz.landavo.starbanking.data.model.api.transfers.CountriesResponse;
import kz.landavo.starbanking.data.model.api.transfers.GetBanksListResponse;
import kz.landavo.starbanking.data.model.api.transfers.GetCurrenciesResponse;
import kz.landavo.starbanking.data.model.api.transfers.GetRegularListResponse;
import kz.landavo.starbanking.data.model.api.transfers.GetTransferCommissionResponse;
import kz.landavo.starbanking.data.model.api.transfers.IncomingTransferResponse;
import kz.landavo.starbanking.data.model.api.transfers.IncomingTransfersResponse;
import kz.landavo.starbanking.data.model.api.transfers.KbeResponse;
import kz.landavo.starbanking.data.model.api.transfers.KnpResponse;
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse;
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCardResponse;
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateRequest;
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pCreateResponse;
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pValidateResponse;
import kz.landavo.starbanking.data.model.api.transfers.wu.WUGetFreeDto;
import kz.landavo.starbanking.data.model.api.transfers.wu.WesternUnionCountryResponse;
import kz.landavo.starbanking.data.model.api.transfers.wu.WuFaqDto;
import kz.landavo.starbanking.data.model.api.transfers.wu.WuUserInfoDto;
import kz.landavo.starbanking.data.model.api.user.GetAllTranslateResponse;
import kz.landavo.starbanking.data.model.api.user.GetCardProductsResponse;
import kz.landavo.starbanking.data.model.api.user.GetCurrentLocationResponse;
import kz.landavo.starbanking.data.model.api.user.GetFioDetailResponse;
import kz.landavo.starbanking.data.model.api.user.GetFioResponse;
import kz.landavo.starbanking.data.model.api.user.GetLatinFioResponse;
import kz.landavo.starbanking.data.model.api.user.GetStaffResponse;
import kz.landavo.starbanking.data.model.api.user.GetUnpayedNotifyServicesResponse;
import kz.landavo.starbanking.data.model.api.user.GetUserForTransfer3PResponse;
import kz.landavo.starbanking.data.model.api.user.GetVersionResponse;

import okhttp3.ResponseBody;

/**
 * Every member is abstract and there are no default methods or constants, so an implementing class
 * must supply each method, each overload included.
 */
public interface RemoteSource {

    /**
     * An Observable, unlike a Single, does not promise exactly one item. A caller that expects a
     * single value should not assume the stream completes right after it.
     */
    Observable<GetVersionResponse> getVersion();

    Observable<GetCurrentLocationResponse> getCurrentLocation();

    Observable<RateResponse> getThomsonReutersRates();

    Observable<RateFilterCurrencyResponse> getThomsonReutersFilters();

    /**
     * This returns GetUnpayedNotifyServicesResponse, while getNotifyServices returns its own
     * GetNotifyServicesResponse. The two names differ only by the Unpayed prefix.
     */
    Observable<GetUnpayedNotifyServicesResponse> getUnpayedNotifyServices();

    Observable<GetNotifyServicesResponse> getNotifyServices();

    /**
     * deleteIdentifier has the same signature. Both take the code plus a Map<String, Object> whose
     * keys and value types the compiler does not check. Both return the raw Response type, so the
     * body's type is unchecked where it is read.
     */
    Observable<Response> addIdentifier(String notifyCode, Map<String, Object> paramsMap);

    Observable<Response> deleteIdentifier(String notifyCode, Map<String, Object> paramsMap);

    /**
     * Parameters are positional. sessionId, amountDb and amountCr are boxed, so null passes
     * the signature. countryCode and currencyCr are adjacent Strings, and so are stateCode, city and promo; a
     * swap within either run is not caught.
     */
    Observable<WUGetFreeDto> calculateWesternUnionCommission(Long sessionId, int accountId, String countryCode, String currencyCr, Double amountDb, Double amountCr, String stateCode, String city, String promo);

    /**
     * A Single emits exactly one value or one error. amount is a primitive double and cannot be
     * null, while accountId and iban are Strings. The saveInColvir flag is a plain boolean.
     */
    Single<Response<String>> makeEarlyRepayment(double amount, String accountId, boolean saveInColvir, String iban);

    /**
     * The list sits inside a Response wrapper, so callers unwrap twice: first the Response, then
     * each OtpOperation.
     */
    Observable<Response<List<OtpOperation>>> otpOperations();

    /**
     * accountId is a primitive long, but amount is a boxed Double, so a null amount compiles.
     */
    Single<String> repayCommission(long accountId, Double amount);

    /**
     * transactWait is the only argument here. acceptTransfer3p takes the same int second, after
     * accountCr, so its two ints are bound only by position.
     */
    Observable<Response<String>> rejectTransfer3p(int transactWait);

    /**
     * Accepting needs an accountCr, but rejecting does not.
     */
    Observable<Response<String>> acceptTransfer3p(int accountCr, int transactWait);

    /**
     * get3pTransferWait returns IncomingTransfersResponse, plural, which is a different type from
     * the singular IncomingTransferResponse returned here. The two names differ by one letter.
     */
    Observable<IncomingTransferResponse> getIncomeTransfers();

    Observable<IncomingTransfersResponse> get3pTransferWait();

    Observable<GetUserForTransfer3PResponse> getUserForTransfer3P(String login);

    /**
     * amount is a primitive double, and the raw Response leaves the body's type unchecked.
     */
    Observable<Response> getLimitTransfer3P(double amount);

    Single<P2pCardResponse> p2pCardInfo(P2pCardRequest request);

    /**
     * p2pValidate and p2pCreate accept the same P2pCreateRequest type, so one request object can
     * be built once and passed to both. p2pCardInfo takes a separate P2pCardRequest.
     */
    Single<P2pValidateResponse> p2pValidate(P2pCreateRequest request);

    Single<P2pCreateResponse> p2pCreate(P2pCreateRequest request);

    Observable<TransferResultResponse> getP2pTransaction(String key);

    Observable<RateEoResponse> rateEo();

    /**
     * Deprecated, so the compiler warns at each call site. This is one of three
     * getTransferCommission overloads, chosen by argument types. A four-argument call shaped (int,
     * double, String, String) binds here.
     */
    @Deprecated
    Observable<GetTransferCommissionResponse> getTransferCommission(int accountId, double amount, String operationType, String urgency);

    /**
     * Also deprecated. A five-argument call whose first argument is an int and second a double,
     * such as (2, 100.0, c, r, s), binds here rather than to the non-deprecated overload below.
     */
    @Deprecated
    Observable<GetTransferCommissionResponse> getTransferCommission(int transferType, double amount, String currency, String recipientAccount, String senderAccount);

    /**
     * This overload starts with two Strings, so a call such as (s, r, 2, 1, 100.0) binds here. The
     * transfer type moves from first position in the deprecated variant to third, and amount moves
     * to last.
     */
    Observable<GetTransferCommissionResponse> getTransferCommission(String senderAccount, String recipientAccount, int transferType, int paymentType, double amount);

    Observable<Response> getLimitAmount();

    Observable<KnoResponse> getKnoList(String code);

    Observable<SmpBanksResponse> getAdsToSmpBanks();

    /**
     * getAllTranslate and setLanguage both take the language as a String, and the type does not
     * restrict it to any set of codes.
     */
    Observable<GetAllTranslateResponse> getAllTranslate(String apiLanguage);

    Observable<Response> setLanguage(String apiLanguage);

    Observable<AutoPaymentServiceListResponse> autoPaymentServiceList();

    /**
     * autoPaymentChangeAccount, autoPaymentChange, autoPaymentAdd and autoPaymentEdit take no
     * arguments. Nothing in these signatures lets the caller say which payment or account is
     * meant.
     */
    Observable<Response> autoPaymentChangeAccount();

    Observable<Response> autoPaymentChange();

    Observable<Response> autoPaymentAdd();

    Observable<Response> autoPaymentEdit();

    Observable<AutoPaymentSubscribeListResponse> autoPaymentSubscribeList();

    /**
     * accountId and status are adjacent ints, with deviceId last. emailNotice puts status after a
     * String, so the two notice methods place status differently.
     */
    Observable<Response> pushNotice(int accountId, int status, String deviceId);

    /**
     * status is an int flag here, not a boolean.
     */
    Observable<Response> emailNotice(int accountId, String email, int status);

    Observable<Response> closeSystemNotify();

    /**
     * accountDebit and accountCredit are both int, so swapping them reverses the direction of the
     * transfer without any compile error. templateSafe and sendReceipt are adjacent booleans with the same
     * risk.
     */
    Observable<TransferResultResponse> transferOwn(int accountDebit, int accountCredit, double amount, String currency, boolean templateSafe, String templateName, boolean sendReceipt, String email);

    /**
     * params is a HashMap<String, String>, so every value, numbers included, must be turned into a
     * String before the call. A LinkedHashMap is accepted because it extends HashMap, but a
     * TreeMap is not.
     */
    Observable<TransferResultResponse> transferRequest(HashMap<String, String> params);

    /**
     * pushFl is a String flag, not a boolean like setEmailLogin's enable, so its accepted values
     * are not fixed by the type.
     */
    Observable<Response> switchPush(String pushFl, String deviceId);

    Observable<GetAccountTransactionsResponse> getAccountTransactions();

    Observable<Response> sendToVerify();

    Observable<GetVerifyStatusResponse> getVerifyStatus();

    /**
     * requestId is a primitive long here, while getJuniorMoneyRequestDetails takes its requestId
     * as a String.
     */
    Observable<GetRequestStatusResponse> getRequestStatus(long requestId);

    /**
     * Both cash order methods wrap their typed body in Response<...>, unlike getVerifyStatus
     * above, which returns its model directly.
     */
    Observable<Response<CashOrderDatesResponse>> getCashOrderDates();

    Observable<Response<CashOrderLimitResponse>> getCashOrderLimits();

    /**
     * clientType is a boxed Integer, so a null argument compiles.
     */
    Observable<Response<ReportIsAvailableDto>> checkReportIsAvailable(Integer clientType);

    /**
     * exPayAccept takes a HashMap<String, Object> bag, while exPayReject takes only a refer
     * String.
     */
    Observable<Response<String>> exPayAccept(HashMap<String, Object> params);

    Observable<Response<String>> exPayReject(String refer);

    /**
     * Every value after the int cardId is a String, the dates and amount included. startDate and
     * endDate are bound by position, so a reversed range still compiles, and amount carries
     * whatever number formatting the caller applies.
     */
    Observable<Response> usageLimit(int cardId, String startDate, String endDate, String amount, String limitType, String limitGroup);

    /**
     * This has the same HashMap<String, String> shape as transferRequest, so neither signature
     * shows which keys it expects.
     */
    Observable<TransferResultResponse> regularTransferOwn(HashMap<String, String> params);

    Observable<Response> customerCount();

    Observable<Response> emergencyNotify();

    Observable<Response> markAsRead();

    Observable<KnpResponse> getKnps();

    Observable<KbeResponse> getKbes();

    /**
     * getBanks takes a HashMap<String, Object>, unlike transferRequest's String-valued map, so
     * values can be passed with their own types.
     */
    Observable<GetBanksListResponse> getBanks(HashMap<String, Object> param);

    /**
     * Returns an unparsed okhttp3 ResponseBody. Its content can be consumed only once, by
     * string(), bytes() or the stream, and the body must be closed afterwards to release the
     * connection.
     */
    Observable<ResponseBody> getBankDetails(String accountNumber);

    Observable<GetCurrenciesResponse> getCurrencies(String countryCode);

    /**
     * getThirdAccount and getThirdCard both take the account or card identifier first and iin
     * second, all as Strings, so a swap still compiles.
     */
    Observable<GetThirdAccountResponse> getThirdAccount(String accountNumber, String iin);

    Observable<GetThirdCardResponse> getThirdCard(String maskedCardNumber, String iin);

    Observable<CardToSbpResponse> cardToSbp();

    Observable<DepositToSbpResponse> depositToSbp();

    Observable<ConnectResponse> connect();

    /**
     * regCard takes the same HashMap<String, String> bag style as transferRequest.
     */
    Observable<RegCardResponse> regCard(HashMap<String, String> params);

    /**
     * sendOtp is overloaded as a no-argument form and a Map<String, String> form. The Map form is
     * typed by the Map interface, so any map implementation is accepted, unlike the HashMap-typed
     * methods.
     */
    Observable<Response> sendOtp();

    Observable<Response> sendOtp(Map<String, String> params);

    /**
     * confirmAuth yields SignInResponse, the same model signIn returns, so both paths hand callers
     * the same type.
     */
    Observable<SignInResponse> confirmAuth(String token, String code);

    Observable<Response> registration();

    Observable<Response> reload();

    /**
     * type, pin and deviceId are all Strings and bound by position.
     */
    Observable<FastAuthResponse> setupFastAuth(String type, String pin, String deviceId);

    /**
     * accountId is an int, and the device id follows it.
     */
    Observable<Response<String>> isPush(int accountId, String deviceId);

    /**
     * getPrefRequestNotify returns PrefRequestNotifyResponse. The five methods below it all share
     * a HashMap<String, String> in and FixRateResponse out shape, so the compiler cannot tell
     * their maps apart.
     */
    Observable<PrefRequestNotifyResponse> getPrefRequestNotify(HashMap<String, String> params);

    Observable<FixRateResponse> requestPrefRate(HashMap<String, String> params);

    Observable<FixRateResponse> confirmPrefRequestRate(HashMap<String, String> params);

    Observable<FixRateResponse> cancelPrefRequestRate(HashMap<String, String> params);

    Observable<FixRateResponse> fixRate(HashMap<String, String> params);

    Observable<FixRateResponse> requestThomsonReutersRate(HashMap<String, String> params);

    /**
     * All nine parameters are Strings and are bound only by position. The order is login,
     * password, deviceId, os, fcmToken, type, token, latitude, longitude.
     */
    Observable<SignInResponse> signIn(String login, String password, String deviceId, String os, String fcmToken, String type, String token, String latitude, String longitude);

    /**
     * Like isPush, isSms and isEmail, the result is Response<String>. isNotifyPassword and
     * isEmailLogin return Response<Integer> instead, so each is-prefixed method must be read with
     * its own type.
     */
    Observable<Response<String>> isMonthState(int accountId);

    Observable<Response> getMessageCount();

    Observable<GetAccountResponse> getAccount(String accountNumber);

    Observable<Response> requestCall(String productCode);

    /**
     * getMainDivision, getDistanceAtm, getDistanceBranch, getAtmAll and getBranchAll all take
     * latitude then longitude as primitive doubles, so a swapped pair compiles.
     */
    Observable<GetMainDivisionResponse> getMainDivision(double latitude, double longitude);

    Observable<GetAtmResponse> getDistanceAtm(double latitude, double longitude);

    Observable<GetBranchResponse> getDistanceBranch(double latitude, double longitude);

    /**
     * getOfferListAuth and getOfferList return the same GetOfferListResponse. getNews and
     * getNewsAuth pair up the same way, so the caller chooses by method, not by result type.
     */
    Observable<GetOfferListResponse> getOfferListAuth();

    Observable<GetOfferListResponse> getOfferList();

    Observable<GetNewsResponse> getNews();

    Observable<GetNewsResponse> getNewsAuth();

    Observable<GetNewsDetailResponse> getNewsDetail(int newsId);

    Observable<GetMessageListResponse> getMessageList();

    /**
     * This is the only message method that returns a Single and takes a request object rather than
     * loose arguments.
     */
    Single<MsgHistoryResponse> getMsgHistories(MsgHistoryRequest request);

    /**
     * getMessageDetail and downloadAttachFile take no id, so nothing in these signatures selects
     * which message or attachment is meant.
     */
    Observable<GetMessageDetailResponse> getMessageDetail();

    Observable<DownloadAttachFileResponse> downloadAttachFile();

    Observable<GetNathRateResponse> getNathRate();

    /**
     * The most general shape in the interface: a HashMap<String, String> in and a raw Response
     * out, with no keys fixed.
     */
    Observable<Response> request(HashMap<String, String> params);

    Observable<Response<String>> startP2pTransaction();

    /**
     * After transactionId, the three name parts are Strings in first, last, middle order, so the
     * order is held only by position.
     */
    Observable<Response<String>> editWesternUnion(String transactionId, String firstName, String lastName, String middleName);

    /**
     * accountsInfo and juniorAccountsInfo return the same AccountInfoResponse model.
     */
    Observable<AccountInfoResponse> accountsInfo();

    Observable<AccountInfoResponse> juniorAccountsInfo();

    Observable<AccountsAdditionalInfoResponse> accountsAdditionalInfo();

    Observable<AccountsLevelResponse> accountsLevel();

    Observable<Response> accountsRefresh();

    Observable<GetBalanceResponse> getBalance(int accountId);

    Observable<Response> brokerAccountsRefresh();

    /**
     * This no-argument transactList is one of four overloads. The int overloads below show how the
     * number of int arguments changes what the first one means.
     */
    Observable<TransactListResponse> transactList();

    /**
     * The email is a String and the status is an int.
     */
    Observable<Response> monthStatement(int accountId, String email, int status);

    /**
     * getNotifies returns a typed GetNotifiesResponse, while getNotify returns the raw Response.
     */
    Observable<GetNotifiesResponse> getNotifies();

    Observable<Response> getNotify();

    Observable<Response> logOut();

    /**
     * phone comes before deviceId, and both are Strings.
     */
    Observable<Response> logOutDevice(String phone, String deviceId);

    /**
     * dateFrom comes before dateTo as java.util.Date, and the types do not require dateFrom to be
     * the earlier one.
     */
    Observable<Response> blockEnter(Date dateFrom, Date dateTo);

    Observable<Response> getOtherMessage();

    Observable<GetNotifyRcptResponse> getNotifyRcpt();

    Observable<GetDeviceListResponse> getDevicesList();

    /**
     * deleteDevice, blockDevice and unblockDevice share one String deviceId parameter and a raw
     * Response result.
     */
    Observable<Response> deleteDevice(String deviceId);

    Observable<Response> blockDevice(String deviceId);

    Observable<Response> unblockDevice(String deviceId);

    /**
     * phone comes first, then verifyCode, and both are Strings.
     */
    Observable<Response> changeLogin(String phone, String verifyCode);

    Observable<Response> getOtpType();

    Observable<GetOtpCardCellResponse> getOtpCardCell();

    Observable<Response> onlineCheck();

    Observable<Response> setDefaultEmail(String email);

    Observable<Response<String>> sendOtpAuth(String token);

    /**
     * The key comes first, then the code. sendOtpAuth takes a token alone.
     */
    Observable<Response<String>> confirmPassRecovery(String key, String code);

    /**
     * passRecovery returns RemoteRegistrationResponse, the same model as signUp. It keeps signUp's
     * phone, card, iban order, minus the leading iin.
     */
    Observable<RemoteRegistrationResponse> passRecovery(String phone, String card, String iban);

    Observable<PaymentSearchResponse> searchPayments(String searchString);

    Observable<GetPayServiceResponse> getPayService(String serviceCode);

    /**
     * openMoneybox and updateMoneybox both take a HashMap<String, Object> and return
     * Response<String>.
     */
    Observable<Response<String>> openMoneybox(HashMap<String, Object> fields);

    Observable<Response<String>> isSms(int accountId);

    Observable<Response<String>> isEmail(int accountId);

    /**
     * If the wrapped Integer is null, unboxing it into an int throws NullPointerException, so the
     * value is best read as Integer first. The same holds for isEmailLogin.
     */
    Observable<Response<Integer>> isNotifyPassword();

    Observable<Response<Integer>> isEmailLogin();

    /**
     * enable is a primitive boolean here, unlike the String pushFl in switchPush.
     */
    Observable<Response> setEmailLogin(boolean enable);

    Observable<Response<String>> getDefaultEmail();

    /**
     * Four Strings bound by position: iin, phone, card, iban.
     */
    Observable<RemoteRegistrationResponse> signUp(String iin, String phone, String card, String iban);

    /**
     * Takes three Strings: card, iin, captcha.
     */
    Observable<RemoteRegistrationFirstStepResponse> remoteRegistrationFirstStep(String card, String iin, String captcha);

    /**
     * Declared before the second step. The step order comes from the names, not from declaration
     * order.
     */
    Observable<RemoteRegistrationThirdStepResponse> remoteRegistrationThirdStep(String key, String confirmationPassword);

    /**
     * key comes first, as in the third and fourth steps, while the first step has no key
     * parameter.
     */
    Observable<RemoteRegistrationSecondStepResponse> remoteRegistrationSecondStep(String key, String phone);

    /**
     * blockAmount is a boxed Double, so null is accepted by the signature.
     */
    Observable<Response> remoteRegistrationForthStep(String key, Double blockAmount);

    /**
     * Compared with remoteRegistrationFirstStep's card, iin, captcha, this takes login, card,
     * captcha, so card moves from first position to second.
     */
    Observable<ResetPasswordFirstStepResponse> resetPasswordFirstStep(String login, String card, String captcha);

    /**
     * blockAmount is a primitive double here, while remoteRegistrationForthStep takes a boxed
     * Double. A null Double variable passed here throws NullPointerException when it is unboxed at
     * the call.
     */
    Observable<Response> resetPasswordSecondStep(String key, double blockAmount);

    /**
     * getAccessLevel returns Response<Integer>, and changeAccess takes the level as an int after
     * accountId.
     */
    Observable<Response<Integer>> getAccessLevel(int accountId);

    Observable<Response> changeAccess(int accountId, int level);

    Observable<ConvInfoResponse> getConvInfo();

    /**
     * offerConverse, orderMaster, ownCreditOrder, creditOrder, depositOrder and
     * getExchangeDepositRate all take no arguments and return the raw Response.
     */
    Observable<Response> offerConverse();

    Observable<Response> orderMaster();

    Observable<Response> ownCreditOrder();

    Observable<Response> creditOrder();

    Observable<Response> depositOrder();

    Observable<Response> getExchangeDepositRate();

    /**
     * accountId and status are adjacent ints, as in cardSms and pushNotice.
     */
    Observable<Response> viewMain(int accountId, int status);

    Observable<Response> setDigitalReceipt();

    /**
     * changePassword and changePasswordSpf share the same old, new, confirm order of three
     * Strings.
     */
    Observable<Response> changePassword(String oldPassword, String newPassword, String confirmPassword);

    Observable<Response> changePasswordSpf(String oldPassword, String newPassword, String confirmPassword);

    /**
     * The six check methods from here to checkOnlineCounters take the same HashMap<String,
     * Object>. All but one map the result to their own response class.
     */
    Observable<CheckOnlineResponse> checkOnline(HashMap<String, Object> map);

    /**
     * complexCheckOnline alone returns an unparsed ResponseBody, which must be read once and
     * closed.
     */
    Observable<ResponseBody> complexCheckOnline(HashMap<String, Object> map);

    Observable<CheckFeeOnlineContractResponse> checkFeeOnlineContract(HashMap<String, Object> map);

    Observable<CheckOnlineOnayResponse> checkOnlineOnay(HashMap<String, Object> map);

    Observable<CheckOnlineContractResponse> checkOnlineContract(HashMap<String, Object> map);

    Observable<CheckOnlineCountersResponse> checkOnlineCounters(HashMap<String, Object> map);

    /**
     * Deprecated. searchServiceByPhone takes the same String phone but returns PayServiceDetail.
     */
    @Deprecated
    Observable<GetServiceByPhoneResponse> getServiceByPhone(String phone);

    Observable<AvailableDepositsResponse> loadAvailableDeposits(HashMap<String, Object> params);

    /**
     * Returns an unparsed ResponseBody that the caller reads once and closes. imageId is a
     * primitive long.
     */
    Observable<ResponseBody> downloadMoneyboxImage(long imageId);

    Observable<CreateTokenResponse> createToken(HashMap<String, Object> params);

    Observable<JuniorCheckResponse> juniorCheck(String phone);

    Observable<Response<JuniorMoneyRequest>> getJuniorMoneyRequestDetails(String requestId);

    /**
     * requestId is a String in both junior request methods, and the status here is a String too,
     * placed after requestId.
     */
    Observable<Response<String>> setJuniorMoneyRequestStatus(String requestId, String status);

    /**
     * Five Strings sit in a row between the two ints: currency, division, codeWord,
     * pin, reissueReason. A swap among them compiles.
     */
    Observable<Response> cardReIssue(int accountId, int productCode, String currency, String division, String codeWord, String pin, String reissueReason, int verifyCode);

    /**
     * cardBlockAmount and cardBlock each take only accountId but return different models.
     */
    Observable<CardBlockAmountResponse> cardBlockAmount(int accountId);

    Observable<CardBlockResponse> cardBlock(int accountId);

    Observable<Response> cardSendStatement();

    Observable<CardIssueResponse> cardIssue();

    /**
     * requestId and imageId are adjacent ints, so they are bound only by position. designType is
     * the String at the end.
     */
    Observable<Response> reissueDesignCard(int requestId, int imageId, String designType);

    Observable<Response> cardSms(int accountId, int status);

    /**
     * This takes cardId, not accountId, which matches usageLimit.
     */
    Observable<GetCardLimitResponse> getCardLimit(int cardId);

    /**
     * The deposit transfer methods take no arguments. The Third variants return typed models,
     * while the others return the raw Response.
     */
    Observable<Response> depositToCard();

    Observable<DepositToThirdCardResponse> depositToThirdCard();

    Observable<Response> depositToDeposit();

    Observable<Response> depositToDepositConv();

    Observable<DepositToThirdDepositResponse> depositToThirdDeposit();

    Observable<Response> depositSendStatement();

    Observable<Response> creditSendStatement();

    Observable<CreditReportResponse> fcoGetReport();

    Observable<CreditIsFreeReport> fcoIsFreeReport();

    /**
     * Returns an unparsed ResponseBody, which must be read once and closed. report is a boxed
     * Long, so the signature accepts null.
     */
    Observable<ResponseBody> getAccountReferencePdf(Long report, String lang, String account);

    /**
     * getCreditLoanReferencePdf and getCreditReferencePdf both return unparsed ResponseBody and
     * keep lang first, with getCreditReferencePdf inserting a report String before type.
     * getAccountReferencePdf puts lang second instead.
     */
    Observable<ResponseBody> getCreditLoanReferencePdf(String lang, String type);

    Observable<ResponseBody> getCreditReferencePdf(String lang, String report, String type);

    Observable<Response> cardToCardConv();

    Observable<Response> changeStatus();

    Observable<Response> resetStatus();

    Observable<Response> getHoliday();

    Observable<Response> getRepayAmount();

    /**
     * checkLoanRepay takes accountId as an int, while checkLoanDebt takes it as a primitive long.
     */
    Observable<Response> checkLoanRepay(int accountId);

    Observable<CardToCardResponse> cardToCard();

    Observable<CardToCardThirdResponse> cardToCardThird();

    Observable<CardToDepThirdResponse> cardToDepThird();

    Observable<GetThirdCommissionResponse> getThirdCommission();

    /**
     * transactId is a boxed Long, so null passes the signature.
     */
    Observable<Response> createTemplate(Long transactId, int status);

    /**
     * deleteTemplate, deleteRegular and renameTemplate take templateId as a boxed Long, so a null
     * argument compiles.
     */
    Observable<Response> deleteTemplate(Long templateId);

    Observable<Response> deleteRegular(Long templateId);

    Observable<Response> renameTemplate(Long templateId, String title);

    Observable<GetTemplateResponse> getTemplate();

    Observable<GetTemplatesListResponse> getTemplatesList(String type);

    /**
     * accountId is a String here, but renameAccount takes an int accountId.
     */
    Observable<Response> deleteCardToken(String accountId);

    /**
     * accountId is a String, as in deleteCardToken, and title follows it.
     */
    Observable<Response> renameCardToken(String accountId, String title);

    Observable<Response> renameAccount(int accountId, String title);

    /**
     * transactId is an int while orderId is a String.
     */
    Observable<GetTransactionStatusResponse> getTransactionStatus(int transactId, String orderId);

    /**
     * paymentRequest uses the HashMap<String, String> bag like transferRequest, so numeric values
     * must be sent as Strings.
     */
    Observable<PaymentResponse> paymentRequest(HashMap<String, String> params);

    /**
     * getAccountStatement takes an int accountId and a Date range, while getCardStatement passes
     * everything through a HashMap<String, Object>. Both return StatementsResponse.
     */
    Observable<StatementsResponse> getAccountStatement(int accountId, Date dateFrom, Date dateTo);

    Observable<StatementsResponse> getCardStatement(HashMap<String, Object> params);

    /**
     * Returns an unparsed ResponseBody that must be closed after reading. viewType is passed through
     * as a String, so the caller chooses its value.
     */
    Observable<ResponseBody> getPrintableStatement(int accountId, Date dateFrom, Date dateTo, String viewType);

    /**
     * department is a String here.
     */
    Observable<Response<String>> cashOrder(double amount, String account, String accountDebit, String department, String date);

    Observable<Response<String>> getInstalementLimits(String lContract);

    /**
     * productId is a boxed Long here, while getInstalementLimits takes the account id as a String.
     */
    Observable<Response> setInstallmentStatus(Long productId, boolean enable);

    /**
     * divisionId is a String here, though setDivision, getDivisionListBranch and getBranchDivision
     * take an int divisionId.
     */
    Observable<PartnerResponse> getPartners(String divisionId, String type);

    /**
     * getCardProducts is overloaded with different result types. With no arguments it yields
     * GetCardProductsResponse, and with a HashMap<String, String> it yields CardReissue.
     */
    Observable<GetCardProductsResponse> getCardProducts();

    Observable<LastAccountBranchResponse> getLastAccountBranch();

    /**
     * productId is an int, followed by closeReason and verifyCode as Strings.
     */
    Observable<Response<String>> closeAccount(int productId, String closeReason, String verifyCode);

    Observable<CountriesResponse> getCountries();

    Observable<PayServiceDetail> searchServiceByPhone(String phone);

    Observable<InstalmentsHelpResponse> getProductHelp(HashMap<String, Object> params);

    Observable<CardReissue> getCardProducts(HashMap<String, String> params);

    /**
     * Response wraps a List here, as in otpOperations, so both the wrapper and each element need
     * unwrapping.
     */
    Observable<Response<List<ReferenceSettingsDto>>> getReferenceSettings(String type);

    /**
     * The HashMap<String, Object> is the only input, so the signature fixes nothing about which
     * keys or value types are expected.
     */
    Observable<Response<String>> doAction(HashMap<String, Object> params);

    Observable<AccountFavoritePayServiceResponse> getAccountFavoritePayService();

    Observable<GetStaffResponse> getStaff();

    /**
     * getCashbackCategories and saveSelectedCategories both take a HashMap<String, Object>.
     */
    Observable<CategoryResponse> getCashbackCategories(HashMap<String, Object> params);

    /**
     * addOrRemove is a boolean, and the signature does not say which value adds.
     */
    Observable<Response<String>> setDivision(int divisionId, boolean addOrRemove);

    Observable<Response> saveSelectedCategories(HashMap<String, Object> params);

    Observable<GetDivisionsResponse> getDivisions();

    /**
     * Only an int transactionId is passed, so no address is chosen by this signature.
     */
    Observable<Response> sendReceiptToEmail(int transactionId);

    /**
     * The order here is key, then verifyCode. confirmAuth takes token, then code. Both are Strings, so
     * passing them in the other method's order still compiles.
     */
    Observable<Response<String>> confirmRegistration(String key, String verifyCode);

    Observable<Response<WesternUnionCountryResponse>> getWesternUnionCountriesAndCurrency();

    Observable<Response<WuFaqDto>> getWesternUnionFaq();

    /**
     * The result comes back directly, not wrapped in Response like the two methods above.
     * accountId is a String here, while the commission calculation takes an int accountId.
     */
    Observable<WuUserInfoDto> getWesternUnionUserInfo(String accountId);

    Observable<InterbankResponse> interbank();

    /**
     * getFio, getFioDetail and getTaxPayer take iin as a String, while credF503Show takes an int
     * iin.
     */
    Observable<GetFioResponse> getFio(String iin);

    Observable<GetFioDetailResponse> getFioDetail(String iin);

    Observable<GetLatinFioResponse> getLatinFio();

    Observable<GetTaxPayerResponse> getTaxPayer(String iin);

    Observable<GetIdentifiersResponse> getIdentifiers();

    /**
     * Four Strings bound by position: accountId, clientId, deviceId, wallet. A Single emits once
     * or fails.
     */
    Single<PayloadData> getPayloadData(String accountId, String clientId, String deviceId, String wallet);

    /**
     * Returns an unparsed ResponseBody that must be closed after reading. direction is a String here,
     * while transactionId is an int.
     */
    Observable<ResponseBody> transactDetails(int transactionId, String type, String direction, String viewType);

    Observable<PaymentsResponse> payments();

    Observable<Response> redoPayments(int transactionId);

    /**
     * getCommission is overloaded as a no-argument form and this one: payment and amount as
     * Strings, then a primitive long accountDb. amount is a String here but a double in
     * makeEarlyRepayment.
     */
    Observable<GetCommissionResponse> getCommission(String payment, String amount, long accountDb);

    Observable<GetCommissionResponse> getCommission();

    Observable<GalleryRoot> loadGallery();

    Observable<Response<String>> updateMoneybox(HashMap<String, Object> params);

    Observable<Response<String>> payInvoiceByAnotherChannel(int notifyInvoiceId);

    /**
     * value comes before count. Both are int.
     */
    Observable<TransactListResponse> transactListBroker(String serviceCode, String paymentCode, int value, int count);

    /**
     * A no-argument getExchangeRate further down returns the raw Response instead of
     * GetExchangeRateResponse. Here currencyDebit comes before currencyCredit.
     */
    Observable<GetExchangeRateResponse> getExchangeRate(String currencyDebit, String currencyCredit);

    /**
     * creditSchedule and creditInformation both take creditId as a primitive int.
     */
    Observable<CreditScheduleResponse> creditSchedule(int creditId);

    Observable<CreditInformationResponse> creditInformation(int creditId);

    Observable<CreditRepayCardResponse> creditRepayCard();

    Observable<CreditRepayDepositResponse> creditRepayDeposit();

    /**
     * The range is dateFrom, then dateTo, followed by a type String.
     */
    Observable<GetOrderListResponse> getOrdersList(Date dateFrom, Date dateTo, String type);

    /**
     * This is a Single whose value is a Response wrapper, so callers unwrap the Response after the
     * one emission.
     */
    Single<Response<GetTicketTypeResponse>> getTicketType(String serviceCode);

    Observable<GetAtmResponse> getAtm();

    Observable<GetBranchResponse> getBranch();

    Observable<GetDivisionListResponse> getDivisionList();

    Observable<GetDivisionListBranchResponse> getDivisionListBranch(int divisionId);

    Observable<GetAtmResponse> getAtmAll(double latitude, double longitude);

    Observable<GetBranchResponse> getBranchAll(double latitude, double longitude);

    /**
     * getAtmRegion and getBranchRegion take an int regionId, while getAtm, getBranch and getAtmSpo
     * take nothing.
     */
    Observable<GetAtmResponse> getAtmRegion(int regionId);

    Observable<GetAtmSpoResponse> getAtmSpo();

    Observable<GetBranchResponse> getBranchDivision(int divisionId);

    Observable<GetBranchResponse> getBranchRegion(int regionId);

    Observable<Response> getExchangeRate();

    /**
     * uploadImage takes a java.io.File, while uploadDoc takes an android.net.Uri plus a type
     * String. A content Uri that has no file path therefore fits only uploadDoc.
     */
    Observable<UploadResponse> uploadImage(File image);

    Observable<GetDepositStatementResponse> getDepositStatement();

    Observable<Response> uploadDoc(Uri fileUri, String type);

    /**
     * repayType and amount are adjacent Strings.
     */
    Observable<Response> sendLoanRepay(long accountDb, long accountCr, String repayType, String amount);

    /**
     * type is a boxed Integer and may be null at the call site.
     */
    Single<Response<String>> credClearNotify(String notificationId, Integer type);

    /**
     * accountId is a primitive long, and the debt model sits inside Response inside the Single.
     */
    Single<Response<CreditCheckDebit>> checkLoanDebt(long accountId);

    /**
     * The Single carries a raw Response, so the body's type is unchecked. iin is an int here.
     */
    Single<Response> credF503Show(int iin);

    /**
     * getMoneyboxInfo returns ConvInfoResponse, the same type as getConvInfo.
     */
    Observable<ConvInfoResponse> getMoneyboxInfo();

    Observable<CheckNotice> checkNotice(int accountId);

    /**
     * getRegularPayments is a Single while getRegularTemplateList is an Observable, though both
     * yield GetRegularListResponse.
     */
    Single<GetRegularListResponse> getRegularPayments();

    Observable<GetRegularListResponse> getRegularTemplateList();

    /**
     * viewOffer and viewOfferLink share the int id parameter and the Response<String> result.
     */
    Observable<Response<String>> viewOffer(int id);

    Observable<Response<String>> viewOfferLink(int id);

    /**
     * accountId is a String here.
     */
    Observable<Response<String>> setDirectCreditAccount(String accountId);

    Single<Response<ShymGetTariffAllResponse>> shymGetTariffAll(String serviceCode, String validDate);

    /**
     * Four boxed Long ids in personTypeId, poolId, projId, ticketTypeId order, any of which may be
     * null, then validDate. shymGetTariffAll takes only serviceCode and validDate Strings.
     */
    Single<Response<ShymGetTariffResponse>> shymGetTariff(Long personTypeId, Long poolId, Long projId, Long ticketTypeId, String validDate);

    Single<Response<ShymGetPersonTypeResponse>> shymGetPersonType(String serviceCode);

    /**
     * A single int argument is a count. With two ints the first becomes an accountId, so
     * adding a second int changes what the first value means.
     */
    Observable<TransactListResponse> transactList(int count);

    Observable<TransactListResponse> transactList(int accountId, int count);

    /**
     * The five-argument overload keeps accountId first as an int, then four Strings: dateFrom,
     * dateTo, operationType, identifier. The dates here are Strings, unlike the Date-typed
     * statement methods.
     */
    Observable<TransactListResponse> transactList(int accountId, String dateFrom, String dateTo, String operationType, String identifier);

    /**
     * The FCM token comes first and the device token second. Both are Strings.
     */
    Observable<Response> updateRefreshToken(String fcmToken, String deviceToken);

    Single<ReferralProductDtoResponse> getReferralProducts();

    Single<ReferralBonusAmountDto> getReferralBonus();

    Single<ReferralLeaderDto> getReferralLeaders();

    /**
     * Every referral method is a Single. getReferralHistory takes a java.util.Date range, from
     * then to.
     */
    Single<ReferralHitoryDto> getReferralHistory(Date from, Date to);

    Single<ReferralFaqDto> getReferralFAQ();

    /**
     * A List wrapped in Response, chosen by a HashMap<String, String>.
     */
    Single<Response<List<ActDto>>> getReferralActList(HashMap<String, String> params);

    /**
     * accountId is a primitive long and imageName a String, while reissueDesignCard picks a design
     * by an int imageId.
     */
    Single<Response<String>> setCardDesign(long accountId, String imageName);

    Single<Response<List<CardCardDesignResponse>>> getCardDesign();

    Single<Response<DisputesDto>> getDisputType();

    /**
     * sendDisput and checkDisput take a HashMap<String, String> and return Response-wrapped DTOs
     * in a Single.
     */
    Single<Response<DisputSendDto>> sendDisput(HashMap<String, String> params);

    Single<Response<DisputCheckDto>> checkDisput(HashMap<String, String> params);

    Observable<Response<String>> deleteNotifyService(int notifyId);

    /**
     * productId is a boxed Long and may be null at the call site.
     */
    Observable<PendingPaymentResponse> getPendingPayments(Long productId);

    /**
     * The moneybox category methods wrap results in Response. getMoneyboxCategoryImages takes
     * categoryId as a primitive long.
     */
    Observable<Response<MoneyboxCategoriesResponse>> getMoneyboxCategories();

    Observable<Response<MoneyboxAcceleratorsResponse>> getMoneyboxAccelerators(String account);

    Observable<Response<MoneyboxCategoryImagesResponse>> getMoneyboxCategoryImages(long categoryId);

    /**
     * account is a String here, while the safe operations take an int safe id.
     */
    Observable<Response> changeProlong(String account, int status);

    /**
     * changeNotifySystem and changeNotifyPassword take only the flag. changeNotifySms and
     * changeNotifyEmail take the flag first, then the phone or email String.
     */
    Observable<ChangeNotifyRcptResponse> changeNotifySystem(boolean enable);

    Observable<ChangeNotifyRcptResponse> changeNotifySms(boolean enable, String phone);

    Observable<ChangeNotifyRcptResponse> changeNotifyEmail(boolean enable, String email);

    Observable<Response> changeNotifyPassword(boolean enable);

    /**
     * getSafeOperations returns GetOrderListResponse, the same type as getOrdersList.
     */
    Observable<GetOrderListResponse> getSafeOperations(int safeId);

    /**
     * paySafePenalty, paySafePenaltyProlongation and safeProlongation all put the int safeId first
     * and a second int account id next. In the two that take a date String, it comes last.
     */
    Observable<Response> paySafePenalty(int safeId, int accountDbId);

    Observable<Response> paySafePenaltyProlongation(int safeId, int accountId, String prolongationDate);

    Observable<Response> safeProlongation(int safeId, int accountDbId, String endDate);

    /**
     * safeId comes first, then endDate as a String, matching the endDate String in
     * safeProlongation.
     */
    Observable<GetProlongationFeeResponse> getProlongationFee(int safeId, String endDate);

    /**
     * Here repayType comes before amount, and both are Strings.
     */
    Observable<LoanRepayResponse> getLoanRepay(long accountId, String repayType, String amount);
}
