/*
 * Declares one contract for the app's data operations. Every member except getResString returns an
 * RxJava 2 Single, so each call yields exactly one value or one error, which callers chain or
 * subscribe to. Results range from dedicated response models and the generic Response wrapper to
 * OkHttp ResponseBody and File, alongside many Boolean getter/setter pairs. No state is declared
 * here. The only call order the names suggest is the numbered registration and reset-password
 * steps, where each later step carries forward just a String key.
 */
package kz.landavo.starbanking.repository;

import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import kz.landavo.starbanking.data.model.api.user.GetCardProductsResponse;
import kz.landavo.starbanking.data.model.api.user.GetFioDetailResponse;
import kz.landavo.starbanking.data.model.api.user.GetFioResponse;
import kz.landavo.starbanking.data.model.api.user.GetLatinFioResponse;
import kz.landavo.starbanking.data.model.api.user.GetUserForTransfer3PResponse;
import kz.landavo.starbanking.data.model.entity.Contact;
import kz.landavo.starbanking.repository.remote.Response;

import okhttp3.ResponseBody;

public interface DataSource {
    /**
     * The payload type is a type argument of Response rather than a dedicated response model, so
     * callers reach the DisputesDto through the wrapper.
     */
    Single<Response<DisputesDto>> getDisputType();

    /**
     * The raw Response type has no payload type argument, so anything read from it is untyped at
     * compile time and needs a cast. The same holds for every raw Response return below.
     */
    Single<Response> sendOtp();
    Single<AccountInfoResponse> accountsInfo();
    Single<Response> requestCall(String productCode);
    /**
     * Overloads sendOtp with a header map. Any call without a map binds to the no-argument form,
     * so extra headers are sent only through this overload. Unlike most map parameters here, this
     * one takes the Map interface, so any Map implementation fits.
     */
    Single<Response> sendOtp(Map<String, String> header);

    /**
     * The three Strings share one type, so their order at a call site must match the declaration
     * exactly, because a swap still compiles.
     */
    Single<RemoteRegistrationFirstStepResponse> remoteRegistrationFirstStep(String cardNumber, String iin, String captcha);

    /**
     * The numbered steps are separate calls, and nothing in the types enforces their order. Each
     * later step takes only a String key plus its own input, so anything linking it to an earlier
     * step has to travel in that key.
     */
    Single<RemoteRegistrationSecondStepResponse> remoteRegistrationSecondStep(String key, String phone);

    Single<RemoteRegistrationThirdStepResponse> remoteRegistrationThirdStep(String key, String confirmationPassword);

    /**
     * blockAmount is a boxed Double, so null can be passed, which a primitive double parameter
     * would not allow. Code that later unboxes it will throw a NullPointerException on null.
     */
    Single<Response> remoteRegistrationForthStep(String key, Double blockAmount);

    Single<ResetPasswordFirstStepResponse> resetPasswordFirstStep(String login, String card, String captcha);

    /**
     * In this step blockAmount is a primitive double, while remoteRegistrationForthStep takes it
     * as a boxed Double. A value passed from one flow to the other needs conversion.
     */
    Single<Response> resetPasswordSecondStep(String key, double blockAmount);

    Single<SignInResponse> verifySignIn();

    /**
     * This takes seven positional parameters, five of them Strings after the boolean. Latitude and
     * longitude are Strings here, while the ATM and branch lookups take doubles, so coordinates
     * must be turned into text for this call.
     */
    Single<SignInResponse> signIn(String username, String password, boolean isLoginSave, String fintech, String fintechKey, String latitude, String longitude);

    Single<Response> updateRefreshToken(String refreshToken);

    Single<ConnectResponse> connect();

    Single<ConnectResponse> connectHelp();
    Single<GalleryRoot> loadGallery();

    Single<PayloadData> getPayloadData(String accountId, String clientId, String deviceId, String wallet);

    Single<AccountInfoResponse> juniorAccountsInfo();

    /**
     * This returns a CheckNotice model for an account, while the per-account flag queries further
     * down return a bare Boolean.
     */
    Single<CheckNotice> checkNotice(int accountId);

    Single<Response> deleteDevice(String deviceId);

    Single<Response> unblockDevice(String deviceId);

    Single<Response> blockDevice(String deviceId);

    /**
     * The dates and amount are Strings, unlike the Date parameters of getAccountStatement. Their
     * format is therefore not fixed by the type, and the four trailing Strings can be swapped
     * without a compile error.
     */
    Single<Response> usageLimit(int cardId, String startDate, String endDate, String amount, String limitType, String limitGroup);

    /**
     * monthStatement, pushNotice, emailNotice and viewMain all share the (int, boolean) shape, so
     * calling the wrong one still compiles.
     */
    Single<Response> monthStatement(int id, boolean isOn);

    Single<Response> pushNotice(int id, boolean isOn);

    Single<Response> emailNotice(int id, boolean isOn);

    Single<Response> viewMain(int accId, boolean isViewMain);

    Single<GetAccountTransactionsResponse> getAccountTransactions();

    Single<StatementsResponse> getAccountStatement(int account, Date dateFrom, Date dateTo);

    /**
     * The parameter is declared as the concrete HashMap, so a caller holding only a Map reference
     * needs a copy or a cast. With Object values, key names and value types are checked only at
     * run time.
     */
    Single<StatementsResponse> getStatements(HashMap<String, Object> map);

    /**
     * This returns the raw OkHttp ResponseBody instead of a parsed model. OkHttp bodies must be
     * closed after reading, so whoever consumes the emission owns that close.
     */
    Single<ResponseBody> getPrintableStatement(int accountId, Date startDate, Date endDate, String viewType);

    /**
     * The two ints value and count sit side by side, so swapping them compiles.
     */
    Single<TransactListResponse> getBrokerTransactList(String serviceCode, String paymentCode, int value, int count);
    Single<Response<String>> setDirectCreditAccount(String accountNumber);

    Single<CreditInformationResponse> creditInformation(int creditId);

    Single<GetBalanceResponse> getBalance(int accountId);

    /**
     * Each get/set pair from here on emits a Boolean. RxJava 2 forbids null emissions, so a getter
     * can only produce true, false or an error. A setter's Boolean result is a separate value from
     * the one passed in.
     */
    Single<Boolean> getShowHiddenCards();

    Single<Boolean> setShowHiddenCards(boolean show);

    Single<Boolean> getShowHiddenAccounts();

    Single<Boolean> setShowHiddenAccounts(boolean show);

    Single<Boolean> getShowHiddenBrokers();

    Single<Boolean> setShowHiddenBrokers(boolean show);

    Single<Boolean> getShowHiddenCredits();

    Single<Boolean> setShowHiddenCredits(boolean show);

    Single<Boolean> getShowHiddenDeposits();

    Single<Boolean> setShowHiddenDeposits(boolean show);

    Single<Boolean> getShowBalanceCards();

    Single<Boolean> setShowBalanceCards(boolean show);

    Single<Boolean> getShowBalanceAccounts();

    Single<Boolean> setShowBalanceAccounts(boolean show);

    Single<Boolean> getShowBalanceBrokers();

    Single<Boolean> setShowBalanceBrokers(boolean show);

    Single<Boolean> getShowBalanceCredits();

    Single<Boolean> setShowBalanceCredits(boolean show);

    Single<Boolean> getShowBalanceDeposits();

    Single<Boolean> setShowBalanceDeposits(boolean show);

    Single<Boolean> getWorkBranches();

    Single<Boolean> setWorkBranches(boolean enable);

    Single<Boolean> getWorkDevices();

    Single<Boolean> setWorkDevices(boolean enable);

    /**
     * A Single cannot emit null, so a division name that was never set has to arrive as a non-null
     * String or as an error.
     */
    Single<String> getDivisionName();

    Single<Boolean> setDivisionName(String name);

    Single<Integer> getDivisionId();

    Single<String> getCurrentLanguage();

    /**
     * Don't confuse this with setDivision further down. That method takes the same int but returns
     * Response<String> instead of Boolean.
     */
    Single<Boolean> setDivisionId(int id);

    Single<Boolean> changeLanguage(String code);

    /**
     * The declared type is the concrete ArrayList, so the caller receives a mutable list type.
     */
    Single<ArrayList<String>> getLanguages();

    Single<Boolean> getCashIn();

    Single<Boolean> setCashIn(boolean enable);

    Single<Boolean> getCashOut();

    Single<Boolean> setCashOut(boolean enable);

    /**
     * isPush, isSms, isEmail and isMonthState share the (int) to Single<Boolean> signature, so a
     * wrong name compiles and silently reads another flag.
     */
    Single<Boolean> isPush(int account);

    Single<Boolean> isSms(int account);

    Single<Boolean> isEmail(int account);

    Single<Boolean> isMonthState(int account);

    /**
     * The list arrives inside the generic Response wrapper, not as a bare list.
     */
    Single<Response<List<OtpOperation>>> otpOperations();

    Single<Integer> getNumberOfAttempts();

    Single<Boolean> setNumberOfAttempts(int value);

    Single<Boolean> setPin(String accessPin);

    /**
     * The pin is a String, so leading zeros survive. An unset pin cannot be emitted as null.
     */
    Single<String> getPin();

    /**
     * The login method is a plain int with no enum in the type, so the set of valid values is
     * defined only by the implementation.
     */
    Single<Boolean> setLoginMethod(int loginMethod);

    Single<Integer> getLoginMethod();

    /**
     * The amount is a String here, while transferOwn and getTransferCommission take amounts as
     * double. Conversions at call sites differ by method.
     */
    Single<LoanRepayResponse> getLoanRepay(int accountId, String repayType, String amount);

    Single<Response> checkLoanRepay(int accountId);


    /**
     * The ...All and ...Distance lookups for ATMs and branches take latitude first and longitude
     * second as doubles. The ...Division variants take only an int division id.
     */
    Single<GetAtmResponse> getAtmAll(double lat, double longitude);

    Single<GetAtmResponse> getAtmDistance(double latitude, double longitude);

    Single<GetAtmResponse> getAtmDivision(int divisionId);

    Single<GetBranchResponse> getBranchAll(double latitude, double longitude);

    Single<GetBranchResponse> getBranchDistance(double latitude, double longitude);

    Single<GetBranchResponse> getBranchDivision(int divisionId);

    Single<GetMainDivisionResponse> getMainDivision(double latitude, double longitude);

    Single<GetServiceByPhoneResponse> getServiceByPhone(String phone);

    Single<CheckOnlineResponse> checkOnline(HashMap<String, Object> map);

    /**
     * The map values are Strings, unlike the Object values of checkOnline, so numeric fields must
     * be converted to text before the call.
     */
    Single<PaymentResponse> paymentRequest(HashMap<String, String> map);

    Single<GetTransactionStatusResponse> getTransactionStatus(int paymentId);

    Single<GetUserForTransfer3PResponse> getUserForTransfer3P(String login);

    Single<Response> redoPayment(int paymentId);

    Single<TransactListResponse> getLastActions(int max);

    /**
     * Both payment and amount are Strings, so their order must match the declaration.
     */
    Single<GetCommissionResponse> getCommission(String payment, String amount);

    Single<CheckOnlineContractResponse> checkOnlineContract(HashMap<String, Object> map);

    Single<Response> getAllTranslate();

    Single<Response> setDefaultEmail(String email);

    /**
     * getDefaultEmail wraps its String in Response, while getEmail below emits a bare String. The
     * two readers are not interchangeable at call sites.
     */
    Single<Response<String>> getDefaultEmail();

    Single<String> getEmail();

    /**
     * The setter takes a boolean, but isEmailLogin reads back an Integer inside Response. Callers
     * compare against an int, not true or false. isNotifyPassword has the same asymmetry with
     * changeNotifyPassword.
     */
    Single<Response> setEmailLogin(boolean isEnabled);

    Single<Response<Integer>> isEmailLogin();

    Single<Response<Integer>> isNotifyPassword();

    Single<Response<String>> sendOtpAuth(String token);

    Single<Response<String>> payInvoiceByAnotherChannel(int notifyInvoiceId);

    Single<GetTaxPayerResponse> getTaxPayer(String iin);

    Single<Response> paySafePenalty(int safeId, int accountDbId);

    /**
     * verifyCode is a String here, while cardReIssue takes its verifyCode as an int. A code with
     * leading zeros survives only in this form.
     */
    Single<Response<String>> closeAccount(int productId, String closeReason, String verifyCode);

    Single<GetOfferListResponse> getOfferList();

    Single<Response<String>> viewOfferLink(int offerId);

    /**
     * viewOffer emits a bare Boolean, while viewOfferLink emits the Response<String> wrapper for
     * the same int offerId.
     */
    Single<Boolean> viewOffer(int offerId);

    Single<TransferResultResponse> transferRequest(HashMap<String, String> map);

    /**
     * This mixes positional booleans and Strings. Both templateSafe and sendReceipt are booleans,
     * and swapping them still compiles. amount is a double.
     */
    Single<TransferResultResponse> transferOwn(int accountDebit, int accountCredit, double amount, String currency, boolean templateSafe, String templateName, boolean sendReceipt, String email);

    Single<CreditScheduleResponse> creditSchedule(int creditId);

    Single<GetCardProductsResponse> getCardProducts();

    /**
     * This overload returns CardReissue, while the no-argument form returns
     * GetCardProductsResponse. Whether a map is passed decides the result type.
     */
    Single<CardReissue> getCardProducts(HashMap<String, String> map);

    /**
     * Both parameters are Strings, so the masked card number and the iin must not be swapped.
     * getThirdAccount has the same shape.
     */
    Single<GetThirdCardResponse> getThirdCard(String maskedCardNumber, String iin);

    Single<GetThirdAccountResponse> getThirdAccount(String account, String iin);

    Single<Response> renameAccount(int accountForRename, String newAccountName);

    /**
     * The level is written as an int and read back by getAccessLevel as an Integer inside
     * Response.
     */
    Single<Response> changeAccess(int accountId, int level);

    Single<Response<Integer>> getAccessLevel(int accountId);

    Single<GetOrderListResponse> getOrdersList(Date dateFrom, Date dateTo, String type);

    /**
     * There are two getTransferCommission overloads, told apart only by parameter count. This
     * four-argument form takes an urgency, and the five-argument form adds an interbank type.
     * Adding or dropping a String argument at a call site silently selects
     * the other overload.
     */
    Single<GetTransferCommissionResponse> getTransferCommission(int accountId, double amount, String operationType, String urgency);

    Single<GetTransferCommissionResponse> getTransferCommission(int accountId, double amount, String operationType, String urgency, String interbankType);

    /**
     * The two currency codes are both Strings, so their order sets the direction of the rate.
     */
    Single<GetExchangeRateResponse> getExchangeRate(String currencyFrom, String currencyTo);

    Single<CreditIsFreeReport> fcoIsFreeReport();

    Single<CreditReportResponse> fcoGetReport();

    Single<TransactListResponse> getCardTransactList(int accountId, int count);

    /**
     * This overload differs from the (int, int) form by taking String dates, a type and an
     * identifier. Passing an int count selects the other overload.
     */
    Single<TransactListResponse> getCardTransactList(int accountId, String dateFrom, String dateTo, String operationType, String identifier);
    /**
     * This is a raw ResponseBody like getPrintableStatement, so the consumer must close it after
     * reading.
     */
    Single<ResponseBody> transactionDetails(int transactionId, String type);
    Single<CardBlockResponse> cardBlock(int accountId);

    Single<GetCardLimitResponse> getCardLimit(int cardId);

    Single<Response> paySafePenaltyProlongation(int safeId, int accountId, String prolongationDate);

    Single<Response> reissueDesignCard(int requestId, int imageId, String designType);

    /**
     * accountId is a String here, while most account operations take an int id. An int must be
     * converted before calling.
     */
    Single<Response> changeProlong(String accountId, boolean isProlong);

    Single<Response> cardSms(int accountId, boolean isOn);

    Single<Response> changeLogin(String newPhone, String code);

    /**
     * This returns the same SignInResponse model as signIn and verifySignIn, so all three feed the
     * same result handling.
     */
    Single<SignInResponse> confirmAuth(String token, String code);

    Single<LastAccountBranchResponse> getLastAccountBranch();

    Single<GetFioResponse> getFioByIin(String iin);
    Single<GetFioDetailResponse> getFioDetailsByIin(String iin);

    Single<GetLatinFioResponse> getLatinFio();

    Single<GetDivisionListResponse> getDivisionList();

    /**
     * This takes a String-only map and returns the raw Response, so both the request keys and the
     * reply contents are untyped.
     */
    Single<Response> request(HashMap<String, String> map);

    Single<Response> sendReceiptToEmail(int transactionId);

    Single<TransferResultResponse> getP2pTransaction(String key);

    Single<String> getLogin();

    Single<Response<String>> startP2pTransaction();

    /**
     * acceptTransfer3p takes the receiving account before transactWait. rejectTransfer3p needs
     * only transactWait.
     */
    Single<Response<String>> acceptTransfer3p(int accountCr, int transactWait);

    Single<Response<String>> rejectTransfer3p(int transactWait);

    Single<IncomingTransfersResponse> get3pTransferWait();

    Single<Response<String>> setDivision(int divisionId);

    Single<GetPayServiceResponse> getPayService(String serviceCode);

    /**
     * Contacts arrive as a concrete ArrayList of Contact models.
     */
    Single<ArrayList<Contact>> getContacts();

    Single<GetIdentifiersResponse> getIdentifiers();

    /**
     * addIdentifier and deleteIdentifier share one signature with a Map of Object values, so any
     * Map implementation is accepted and the parameters are checked only at run time.
     */
    Single<Response> addIdentifier(String notifyCode, Map<String, Object> paramsMap);

    Single<Response> deleteIdentifier(String notifyCode, Map<String, Object> paramsMap);

    /**
     * This is the only member returning a plain value instead of a Single, so its result is
     * available as soon as the call returns, with no subscription.
     */
    String getResString(String key);


    Single<AccountFavoritePayServiceResponse> getAccountFavoritePayService();

    /**
     * The dates are Strings here, as in safeProlongation and paySafePenaltyProlongation, so their
     * format is not fixed by the type.
     */
    Single<GetProlongationFeeResponse> getProlongationFee(int safeId, String endDate);

    Single<GetOrderListResponse> getSafeOperations(int safeId);

    Single<Response> safeProlongation(int safeId, int accountDbId, String endDate);

    Single<PaymentSearchResponse> searchPayments(String search);

    Single<GetDivisionsResponse> getDivisions();

    Single<Response<List<CardCardDesignResponse>>>getCardDesign();

    /**
     * checkDisput and sendDisput both take a String map and differ only in the payload type inside
     * Response.
     */
    Single<Response<DisputCheckDto>> checkDisput(HashMap<String, String> disputHashMap);

    Single<Response<DisputSendDto>> sendDisput(HashMap<String, String> disputHashMap);

    Single<CheckOnlineCountersResponse> checkOnlineCounters(HashMap<String, Object> map);

    Single<CheckOnlineOnayResponse> checkOnlineOnay(HashMap<String, Object> hashMap);

    /**
     * This returns a raw ResponseBody, unlike the other check... calls, which return parsed
     * models. The consumer parses the body and closes it.
     */
    Single<ResponseBody> complexCheckOnline(HashMap<String, Object> map);

    Single<CheckFeeOnlineContractResponse> checkFeeOnlineContract(HashMap<String, Object> map);

    /**
     * Six Strings sit between the two ints after productCode. Keep the argument order exactly
     * as declared, because a swap between them still compiles.
     */
    Single<Response> cardReIssue(int accountId, int productCode, String currency, String division, String codeWord, String pin, String reissueReason, int verifyCode);

    Single<Response> changePasswordSpf(String currentPassword, String newPassword, String confirmPassword);
    Single<Response> changeNotifyPassword(boolean isEnabled);

    /**
     * The SMS and email variants take an extra String target along with the flag, while the system
     * variant takes only the flag.
     */
    Single<ChangeNotifyRcptResponse> changeNotifySms(boolean isEnabled, String phone);
    Single<ChangeNotifyRcptResponse> changeNotifyEmail(boolean isEnabled, String email);
    Single<ChangeNotifyRcptResponse> changeNotifySystem(boolean isEnabled);

    Single<Response<String>> deleteNotifyService(int notifyId);

    Single<GetNotifyServicesResponse> getNotifyServices();

    /**
     * cardId is a long here, while getCardLimit and the other card calls take an int id.
     */
    Single<Response<String>> setCardDesign(long cardId, String imageName);

    Single<GetDeviceListResponse> getDevicesList();
    /**
     * logOutDevice needs a phone in addition to the deviceId, unlike deleteDevice, blockDevice and
     * unblockDevice.
     */
    Single<Response> logOutDevice(String phone, String deviceId);
    /**
     * The push flag is passed as a String rather than a boolean, so the accepted values are not
     * constrained by the type.
     */
    Single<Response> switchPush(String pushFl, String deviceId);

    /**
     * This has the same three-String signature as changePasswordSpf, so both the method choice and
     * the argument order rest only on the call site.
     */
    Single<Response> changePassword(String currentPassword, String newPassword, String confirmPassword);
    Single<Response> logOut();
    Single<CardBlockAmountResponse> cardBlockAmount(int accountId);
    /**
     * The amount is a double, as in transferOwn, not a String as in getCommission.
     */
    Single<Response> getLimitTransfer3P(double summ);

    Single<GetNewsResponse> getNews();
    Single<GetNewsDetailResponse> getNewsDetail(int newsId);

    /**
     * The bank details arrive as a File, and accountId is passed as a String rather than an int.
     */
    Single<File> getBankDetails(String accountId);

    Single<UploadResponse> uploadImage(File file);

    Single<GetNotifiesResponse> getNotifies();

    Single<GetNotifyRcptResponse> getNotifyRcpt();

    Single<RateEoResponse> getRates();
    /**
     * The range is given as Date objects, like getAccountStatement and getOrdersList, not as the
     * String dates used by usageLimit.
     */
    Single<Response> blockEnter(Date dateFrom, Date dateTo);

    /**
     * This takes the concrete HashMap with Object values, so the request fields are checked only
     * at run time.
     */
    Single<AvailableDepositsResponse> loadAvailableDeposits(HashMap<String, Object> hashMap);
}
