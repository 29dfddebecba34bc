/*
 * Turns each remote banking operation into an RxJava stream. Each public method builds a field map
 * whose ACTION entry names the server operation, adds its parameters, and passes the map with a
 * service method reference to processCall or processP2pCall. The service call runs only when the
 * stream is subscribed. processCall checks every emitted Response in the shared ErrorObserver,
 * which turns timeouts and unsuccessful replies into a BaseError, and errorHandler then maps every
 * failure to a SessionError, a ServerError or the original throwable through
 * validateResponseErrors. Raw ResponseBody calls skip ErrorObserver, and the multipart uploads and
 * payment search skip both stages. The only shared mutable state touched is SessionManager, which
 * is marked logged out when a reply reports a timeout.
 */
package kz.landavo.starbanking.repository.remote;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kz.landavo.starbanking.R;
import kz.landavo.starbanking.core.AppConfig;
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
import kz.landavo.starbanking.data.model.api.payments.search.PaymentSearchGodObjectRequest;
import kz.landavo.starbanking.data.model.api.payments.search.PaymentSearchResponse;
import kz.landavo.starbanking.data.model.api.products_card.LastAccountBranchResponse;
import kz.landavo.starbanking.data.model.api.products_card.gallery.GalleryRoot;
import kz.landavo.starbanking.data.model.api.rates.ConvInfoResponse;
import kz.landavo.starbanking.data.model.api.rates.FixRateResponse;
import kz.landavo.starbanking.data.model.api.rates.PrefRequestNotifyResponse;
import kz.landavo.starbanking.data.model.api.rates.RateFilterCurrencyResponse;
import kz.landavo.starbanking.data.model.api.rates.RateResponse;
import kz.landavo.starbanking.data.model.api.referral.ActDto;
import kz.landavo.starbanking.data.model.api.referral.CheckReferralResponse;
import kz.landavo.starbanking.data.model.api.referral.ReferralActDto;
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
import kz.landavo.starbanking.data.model.api.transfers.p2p.P2pResponse;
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
import kz.landavo.starbanking.repository.local.LocalRepository;
import kz.landavo.starbanking.repository.remote.service.AccountService;
import kz.landavo.starbanking.repository.remote.service.AuthorizationService;
import kz.landavo.starbanking.repository.remote.service.AutoPaymentsService;
import kz.landavo.starbanking.repository.remote.service.CardService;
import kz.landavo.starbanking.repository.remote.service.CashbackService;
import kz.landavo.starbanking.repository.remote.service.CreditService;
import kz.landavo.starbanking.repository.remote.service.DepositService;
import kz.landavo.starbanking.repository.remote.service.ExchangeService;
import kz.landavo.starbanking.repository.remote.service.FileService;
import kz.landavo.starbanking.repository.remote.service.GpsService;
import kz.landavo.starbanking.repository.remote.service.InfoService;
import kz.landavo.starbanking.repository.remote.service.InstallmentService;
import kz.landavo.starbanking.repository.remote.service.OnlineCheckService;
import kz.landavo.starbanking.repository.remote.service.P2pTransferService;
import kz.landavo.starbanking.repository.remote.service.PaymentSearchService;
import kz.landavo.starbanking.repository.remote.service.PaymentsService;
import kz.landavo.starbanking.repository.remote.service.ReferralService;
import kz.landavo.starbanking.repository.remote.service.SafeService;
import kz.landavo.starbanking.repository.remote.service.SettingsService;
import kz.landavo.starbanking.repository.remote.service.TemplatesService;
import kz.landavo.starbanking.repository.remote.service.TransfersService;
import kz.landavo.starbanking.repository.remote.service.UserService;
import kz.landavo.starbanking.util.DateUtils;
import kz.landavo.starbanking.utils.localizer.Localizer;
import kz.landavo.startbanking.core.AnalyticProvider;
import kz.landavo.startbanking.core.analytics.AnalyticEvents;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Holds one service object per domain, each created once in the constructor and reused for every
 * request, so methods differ only in the field map they build and the service method they
 * reference.
 */
public class RemoteRepository implements RemoteSource {

    private final Context mContext;
    private final AuthorizationService mAuthorizationService;
    private final AccountService mAccountService;
    private final ReferralService mReferralService;
    private final CardService mCardService;
    private final AutoPaymentsService mAutoPaymentsService;
    private final CreditService mCreditService;
    private final DepositService mDepositService;
    private final CashbackService mCashbackService;
    private final GpsService mGpsService;
    private final InfoService mInfoService;
    private final OnlineCheckService mOnlineCheckService;
    private final PaymentsService mPaymentsService;
    private final PaymentSearchService mPaymentSearchService;
    private final P2pTransferService mP2pTransferService;
    private final SettingsService mSettingsService;
    private final TemplatesService mTemplatesService;
    private final TransfersService mTransfersService;
    private final UserService mUserService;
    private final SafeService mSafeService;
    private final InstallmentService mInstallmentService;
    private final FileService mFileService;
    private final ExchangeService mExchangeService;

    /**
     * Written only by ErrorObserver, which clears the authorized and first-show-payment flags when
     * a reply carries a non-empty timeout.
     */
    private final SessionManager mSessionManager;

    /**
     * One observer instance is shared by every processCall chain; it has no fields of its own and
     * only reads the response and writes to mSessionManager, so the same instance serves all
     * concurrent requests.
     */
    private final ErrorObserver mErrorObserver = new ErrorObserver();
    /**
     * Created once and used only inside validateResponseErrors to parse an HTTP error body into
     * ErrorResponse.
     */
    private final Gson gson;

    //region Constructor

    @Inject
    public RemoteRepository(ServiceGenerator serviceGenerator,
                            Context context,
                            SessionManager sessionManager,
                            LocalRepository localRepository) {
        // Every service is built here through ServiceGenerator, and most are built against one
        // shared base address. The methods below tell operations apart mainly by the ACTION value
        // they put into the field map.
        mContext = context;
        mAuthorizationService = serviceGenerator.createService(AuthorizationService.class, "https://m.bank.example/mb/");
        mAccountService = serviceGenerator.createService(AccountService.class, "https://m.bank.example/mb/");
        mReferralService = serviceGenerator.createService(ReferralService.class, "https://m.bank.example/mb/");
        mCardService = serviceGenerator.createService(CardService.class, "https://m.bank.example/mb/");
        mAutoPaymentsService = serviceGenerator.createService(AutoPaymentsService.class, "https://m.bank.example/mb/");
        mCreditService = serviceGenerator.createService(CreditService.class, "https://m.bank.example/mb/");
        mDepositService = serviceGenerator.createService(DepositService.class, "https://m.bank.example/mb/");
        mCashbackService = serviceGenerator.createService(CashbackService.class, "https://m.bank.example/mb/");
        mGpsService = serviceGenerator.createService(GpsService.class, "https://m.bank.example/mb/");
        mInfoService = serviceGenerator.createService(InfoService.class, "https://m.bank.example/mb/");
        mOnlineCheckService = serviceGenerator.createService(OnlineCheckService.class, "https://m.bank.example/mb/");
        mPaymentsService = serviceGenerator.createService(PaymentsService.class, "https://m.bank.example/mb/");
        // The payment search service has its own base address and passes false as a third
        // argument, as do the file and exchange services below; what that flag changes is decided
        // inside ServiceGenerator.
        mPaymentSearchService = serviceGenerator.createService(PaymentSearchService.class, "https://m.bank.example/es/", false);
        // P2P calls use a separate factory method and a different host, and their replies are
        // later handled by processP2pCall, which expects P2pResponse rather than Response.
        mP2pTransferService = serviceGenerator.createP2pService(P2pTransferService.class, "https://3dsecure.bank.example:8445/");
        mSettingsService = serviceGenerator.createService(SettingsService.class, "https://m.bank.example/mb/");
        mTemplatesService = serviceGenerator.createService(TemplatesService.class, "https://m.bank.example/mb/");
        mTransfersService = serviceGenerator.createService(TransfersService.class, "https://m.bank.example/mb/");
        mUserService = serviceGenerator.createService(UserService.class, "https://m.bank.example/mb/");
        mSafeService = serviceGenerator.createService(SafeService.class, "https://m.bank.example/mb/");
        mInstallmentService = serviceGenerator.createService(InstallmentService.class, "https://m.bank.example/mb/");
        mFileService = serviceGenerator.createService(FileService.class, "https://m.bank.example/mb/", false);
        mExchangeService = serviceGenerator.createService(ExchangeService.class, "https://m.bank.example/mb/", false);
        mSessionManager = sessionManager;
        gson = new Gson();
    }

    //endregion

    //region Account service calls

    @Override
    public Observable<AccountInfoResponse> accountsInfo() {
        // ACTION names the server operation, and the other values keep their Java types (LEVEL is
        // an Integer here); how each value is encoded is left to the service method.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "ACCOUNTS_INFO");
        fields.put("LEVEL", 0);
        return processCall(mAccountService::accountsInfo, fields);
    }

    @Override
    public Observable<AccountInfoResponse> juniorAccountsInfo() {
        // Uses the same service method and response type as accountsInfo; only the ACTION value
        // differs, so both replies decode into AccountInfoResponse.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "JUNIOR_ACCOUNTS_INFO");
        fields.put("LEVEL", 0);
        return processCall(mAccountService::accountsInfo, fields);
    }

    @Override
    public Observable<Response<JuniorMoneyRequest>> getJuniorMoneyRequestDetails(String id) {
        // The id is forwarded as a String under ID without checks; a null id is still put into the
        // map, because HashMap accepts null values.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "JUNIOR_MONEY_REQUEST_DETAIL");
        fields.put("ID", id);
        return processCall(mAccountService::getJuniorMoneyRequestDetails, fields);
    }

    @Override
    public Observable<Response<String>> setJuniorMoneyRequestStatus(String id, String status) {
        // Both id and status are forwarded as given. The reply's payload is typed as a String and
        // is returned to the caller as is.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "JUNIOR_MONEY_REQUEST_STATUS");
        fields.put("ID", id);
        fields.put("STATUS", status);
        return processCall(mAccountService::setJuniorMoneyRequestStatus, fields);
    }

    @Override
    public Observable<Response<List<ReferenceSettingsDto>>> getReferenceSettings(String type) {
        // The caller's type argument goes under the PLACE key rather than TYPE. The reply is a
        // list of ReferenceSettingsDto wrapped in Response.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CRED_PARAMETER_SHOW");
        fields.put("PLACE", type);
        return processCall(mAccountService::referenceSettings, fields);
    }


    @Override
    public Observable<AccountsAdditionalInfoResponse> accountsAdditionalInfo() {
        // Same LEVEL 0 field as accountsInfo, but routed to a separate service method that decodes
        // AccountsAdditionalInfoResponse.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "ACCOUNTS_ADDITIONAL_INFO");
        fields.put("LEVEL", 0);
        return processCall(mAccountService::accountsAdditionalInfo, fields);
    }

    @Override
    public Observable<Response> renameAccount(int accountId, String accountName) {
        // The numeric account id and the new display name are sent together. Because the result
        // goes through processCall, an unsuccessful rename surfaces as a ServerError, not as a
        // value.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "RENAME_ACCOUNT");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("NAME", accountName);
        return processCall(mAccountService::renameAccount, fields);
    }

    @Override
    public Observable<GetBalanceResponse> getBalance(int accountId) {
        // Queries a single account by its integer id; the whole balance response is emitted once
        // and then the stream completes.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_BALANCE");
        fields.put("ACCOUNT_ID", accountId);
        return processCall(mAccountService::getBalance, fields);
    }

    @Override
    public Observable<GetThirdAccountResponse> getThirdAccount(String account, String iin) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_3P_ACCOUNT");
        fields.put("ACCOUNT", account);
        fields.put("IIN", iin);
        return processCall(mAccountService::getThirdAccount, fields);
    }

    @Override
    public Observable<GetAccountResponse> getAccount(String account) {
        // Takes the account as a string code rather than the integer id used by most other account
        // calls.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_ACCOUNT");
        fields.put("ACCOUNT", account);
        return processCall(mAccountService::getAccount, fields);
    }

    @Override
    public Single<ReferralProductDtoResponse> getReferralProducts() {
        // Referral calls build Map<String,String> because the referral service methods take string
        // maps. firstOrError turns the stream into a Single that takes the first reply, or fails
        // with NoSuchElementException if the stream completes without one.
        Map<String, String> fields = new HashMap<>();
        fields.put("ACTION", "GET_REFERRAL_PRODUCTS");
        return processCall(mReferralService::getReferralProductsResponse, fields).firstOrError();
    }

    @Override
    public Single<ReferralFaqDto> getReferralFAQ() {
        // Declared as HashMap rather than Map, but processCall is generic over the request type,
        // so both forms are accepted.
        HashMap<String, String> map = new HashMap<>();
        map.put("ACTION", "FAQ_REFERRAL");
        return processCall(mReferralService::faqReferral, map).firstOrError();
    }

    @Override
    public Single<ReferralBonusAmountDto> getReferralBonus() {
        // Like the other referral reads, the Single emits only after ErrorObserver has accepted
        // the reply; an unsuccessful reply becomes a ServerError in the Single.
        HashMap<String, String> map = new HashMap<>();
        map.put("ACTION", "BONUS_REFERRAL");
        return processCall(mReferralService::getBonus, map).firstOrError();
    }

    @Override
    public Single<ReferralLeaderDto> getReferralLeaders() {
        // Takes no parameters beyond ACTION; the service method reference is resolved when
        // processCall applies it at subscription.
        Map<String, String> fields = new HashMap<>();
        fields.put("ACTION", "GET_REFERRAL_LEADERS");
        return processCall(mReferralService::getleaders, fields).firstOrError();
    }

    @Override
    public Single<ReferralHitoryDto> getReferralHistory(Date startDate, Date endDate) {
        // Both dates are turned into strings with DateUtils before they are stored, since this map
        // holds only Strings.
        Map<String, String> fields = new HashMap<>();
        fields.put("ACTION", "GET_REFERRAL_HISTORY");
        fields.put("START_DATE", DateUtils.dateToString(startDate, "dd.MM.yyy"));
        fields.put("END_DATE", DateUtils.dateToString(endDate, "dd.MM.yyy"));
        return processCall(mReferralService::getHistory, fields).firstOrError();
    }

    @Override
    public Observable<GetThirdCardResponse> getThirdCard(String maskedCardNumber, String iin) {
        // The masked card number travels under the ACCOUNT key, the same key that getThirdAccount
        // uses for an account number.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_3P_CARD");
        fields.put("ACCOUNT", maskedCardNumber);
        fields.put("IIN", iin);
        return processCall(mAccountService::getThirdCard, fields);
    }

    @Override
    public Observable<GetOfferListResponse> getOfferList() {
        // The AUTH entry with value NO is what separates this request from getOfferListAuth, which
        // leaves the key out and calls a different service method.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_OFFER_LIST");
        fields.put("AUTH", "NO");
        return processCall(mAccountService::getOfferList, fields);
    }

    @Override
    public Observable<GetOfferListResponse> getOfferListAuth() {
        // Sends only ACTION; compared with getOfferList it drops the AUTH flag and uses
        // getOfferListAuth on the service.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_OFFER_LIST");
        return processCall(mAccountService::getOfferListAuth, fields);
    }

    @Override
    public Observable<Response<String>> viewOffer(int id) {
        // OFFER_VIEW and OFFER_CONVERSE (in viewOfferLink below) send the same OFFER_ID and differ
        // only in ACTION and service method.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "OFFER_VIEW");
        fields.put("OFFER_ID", id);
        return processCall(mAccountService::viewOffer, fields);
    }

    @Override
    public Observable<Response<String>> viewOfferLink(int id) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "OFFER_CONVERSE");
        fields.put("OFFER_ID", id);
        return processCall(mAccountService::viewOfferLink, fields);
    }

    @Override
    public Observable<StatementsResponse> getAccountStatement(int accountId, Date startDate, Date endDate) {
        // The ACTION is GET_DEP_STATEMENT, sent through the account service. The period goes under
        // DATE_BEGIN and DATE_END, unlike the referral history, which uses START_DATE and
        // END_DATE.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_DEP_STATEMENT");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("DATE_BEGIN", DateUtils.dateToString(startDate, "dd.MM.yyy"));
        fields.put("DATE_END", DateUtils.dateToString(endDate, "dd.MM.yyy"));
        return processCall(mAccountService::getAccountStatement, fields);
    }

    @Override
    public Observable<AccountFavoritePayServiceResponse> getAccountFavoritePayService() {
        // Sends GET_PAY_SERVICE through the account service with a fixed FAVORITE value;
        // getPayService in the payments section uses the same ACTION with a SERVICE_CODE instead.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_PAY_SERVICE");
        fields.put("FAVORITE", 4);
        return processCall(mAccountService::getAccountFavoritePayService, fields);
    }

    //endregion

    //region Card service calls

    @Override
    public Observable<CardBlockResponse> cardBlock(int accountId) {
        // The integer account id goes under ACCOUNT_ID, the key used by most card calls.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CARD_BLOCK");
        fields.put("ACCOUNT_ID", accountId);
        return processCall(mCardService::cardBlock, fields);
    }

    @Override
    public Observable<Response> checkLoanRepay(int accountId) {
        // Routed through the card service even though the ACTION concerns loans; the reply is the
        // plain Response type.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CHECK_LOAN_REPAY");
        fields.put("ACCOUNT_ID", accountId);
        return processCall(mCardService::checkLoan, fields);
    }

    @Override
    public Observable<Response> cardSendStatement() {
        // The map is left empty, so no ACTION or parameters are added here and the request carries
        // only what the service method itself supplies.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCardService::cardSendStatement, fields);
    }

    @Override
    public Observable<Response<String>> isSms(int accountId) {
        // The reply's payload is a String; it is passed on to the caller without interpretation.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "IS_SMS");
        fields.put("ACCOUNT_ID", accountId);
        return processCall(mCardService::isSms, fields);
    }

    @Override
    public Observable<Response> cardSms(int accountId, int status) {
        // STATUS is an int supplied by the caller and is sent as given.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CARD_SMS");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("STATUS", status);
        return processCall(mCardService::cardSms, fields);
    }

    @Override
    public Observable<Response<String>> isPush(int accountId, String deviceId) {
        // Adds DEVICE_ID next to the account id; both values are sent as given.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "IS_PUSH");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("DEVICE_ID", deviceId);
        return processCall(mCardService::isSms, fields);
    }

    @Override
    public Observable<Response> pushNotice(int accountId, int status, String deviceId) {
        // Carries ACCOUNT_ID, STATUS and DEVICE_ID; the device id may be null and would then be
        // stored as a null entry.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "PUSH_NOTICE");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("STATUS", status);
        fields.put("DEVICE_ID", deviceId);
        return processCall(mCardService::cardSms, fields);
    }

    @Override
    public Observable<StatementsResponse> getCardStatement(HashMap<String, Object> fields) {
        // The caller supplies the whole map, ACTION included, and it is forwarded unchanged.
        return processCall(mCardService::getCardStatement, fields);
    }

    @Override
    public Observable<ResponseBody> getPrintableStatement(int accountId, Date startDate, Date endDate, String viewType) {
        // The statement period is formatted with the same DateUtils pattern as
        // getAccountStatement.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_PRINTABLE_STATEMENT");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("DATE_BEGIN", DateUtils.dateToString(startDate, "dd.MM.yyy"));
        fields.put("DATE_END", DateUtils.dateToString(endDate, "dd.MM.yyy"));

        // VIEW_TYPE is added only when the caller gives one; with null the key is absent and the
        // server's default applies.
        if (viewType != null)
            fields.put("VIEW_TYPE", viewType);

        // Skips processCall because a ResponseBody is not a Response, so ErrorObserver cannot
        // inspect it. Only errorHandler's error mapping applies, and no success or timeout check
        // runs on the returned bytes.
        return Observable.just(fields)
                .flatMap(mCardService::getPrintableStatement)
                .compose(errorHandler());
    }

    @Override
    public Observable<GetAccountTransactionsResponse> getAccountTransactions() {
        Map<String, Object> fields = new HashMap<>();
        // Fetches movements with TYPE fixed to ALL through the account service, although it sits
        // among the card calls.
        fields.put("ACTION", "GET_MOVACC");
        fields.put("TYPE", "ALL");
        return processCall(mAccountService::getAccountTransactions, fields);
    }


    @Override
    public Observable<GetCardLimitResponse> getCardLimit(int cardId) {
        // The card id is sent under ACCOUNT_ID, the same key the account-based card calls use.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_CARD_LIMIT");
        fields.put("ACCOUNT_ID", cardId);
        return processCall(mCardService::getCardLimit, fields);
    }

    @Override
    public Observable<Response> usageLimit(int cardId,
                                           String startDate,
                                           String endDate,
                                           String amount,
                                           String limitType,
                                           String limitGroup) {
        // All limit values arrive as strings already formatted by the caller, and none is parsed
        // or checked here.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "USAGE_LIMIT");
        fields.put("ACCOUNT_ID", cardId);
        fields.put("DATE_BEGIN", startDate);
        fields.put("DATE_END", endDate);
        fields.put("AMOUNT", amount);
        fields.put("LIMIT_TYPE", limitType);
        fields.put("LIMIT_GROUP", limitGroup);
        return processCall(mCardService::usageLimit, fields);
    }

    @Override
    public Observable<CardToCardResponse> cardToCard() {
        // Sends an empty map; any ACTION or parameters must come from the service method.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCardService::cardToCard, fields);
    }

    @Override
    public Observable<TransactListResponse> transactList() {
        // This overload fixes COUNT at 100. transactList(int) lets the caller choose the count,
        // and transactList(int, int) also adds ACCOUNT_ID.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "TRANSACT_LIST");
        fields.put("COUNT", 100);
        return processCall(mCardService::transactList, fields);
    }

    @Override
    public Observable<TransactListResponse> transactList(int count) {
        // Same request as the no-argument overload, with the caller's count; the value is
        // forwarded as given.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "TRANSACT_LIST");
        fields.put("COUNT", count);
        return processCall(mCardService::transactList, fields);
    }


    @Override
    public Observable<TransactListResponse> transactList(int accountId, int count) {
        // Adds ACCOUNT_ID to restrict the list to one account; the count is sent as given.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "TRANSACT_LIST");
        fields.put("COUNT", count);
        fields.put("ACCOUNT_ID", accountId);
        return processCall(mCardService::transactList, fields);
    }

    @Override
    public Observable<Response> getExchangeRate() {
        // Empty map, so the card service method alone determines the request.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCardService::getExchangeRate, fields);
    }

    @Override
    public Observable<Response> cardToCardConv() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCardService::cardToCardConv, fields);
    }

    @Override
    public Observable<CheckNotice> checkNotice(int accountId) {
        // Returns CheckNotice, which is passed through ErrorObserver like every other processCall
        // reply.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CHECK_NOTICE");
        fields.put("ACCOUNT_ID", accountId);
        return processCall(mCardService::checkNotice, fields);
    }

    @Override
    public Observable<Response<String>> isEmail(int accountId) {
        // Mirrors isSms and isMonthState: the status comes back as the String payload of the
        // reply.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "IS_EMAIL");
        fields.put("ACCOUNT_ID", accountId);
        return processCall(mCardService::isEmail, fields);
    }

    @Override
    public Observable<Response> emailNotice(int accountId, String email, int status) {
        // EMAIL and STATUS are sent together; a null email is kept in the map as a null entry.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "EMAIL_NOTICE");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("EMAIL", email);
        fields.put("STATUS", status);
        return processCall(mCardService::emailNotice, fields);
    }

    @Override
    public Observable<CardBlockAmountResponse> cardBlockAmount(int accountId) {
        // Same single ACCOUNT_ID field as cardBlock but routed to a different ACTION and response
        // type.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CARD_BLOCK_AMOUNT");
        fields.put("ACCOUNT_ID", accountId);
        return processCall(mCardService::cardBlockAmount, fields);
    }

    @Override
    public Observable<CardIssueResponse> cardIssue() {
        // Empty map sent to the card issue method; the response type is CardIssueResponse.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCardService::cardIssue, fields);
    }

    @Override
    public Observable<Response> cardReIssue(int accountId,
                                            int productCode,
                                            String currency,
                                            String division,
                                            String codeWord,
                                            String pin,
                                            String reissueReason,
                                            int verifyCode) {
        // All reissue data, including the PIN, the code word and the verification code, go into
        // one map as given; no formatting or checks happen here.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CARD_REISSUE");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("PRODUCT_CODE", productCode);
        fields.put("CURRENCY", currency);
        fields.put("DIVISION", division);
        fields.put("CODEWORD", codeWord);
        fields.put("PIN", pin);
        fields.put("REISSUE_REASON", reissueReason);
        fields.put("VERIFY_CODE", verifyCode);
        return processCall(mCardService::cardReIssue, fields);
    }

    @Override
    public Observable<CardToCardThirdResponse> cardToCardThird() {
        // The next four card transfer calls send an empty map and differ only in the service
        // method and response type.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCardService::cardToCardThird, fields);
    }

    @Override
    public Observable<CardToDepThirdResponse> cardToDepThird() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCardService::cardToDepThird, fields);
    }

    @Override
    public Observable<CardToSbpResponse> cardToSbp() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCardService::cardToSbp, fields);
    }

    @Override
    public Observable<GetThirdCommissionResponse> getThirdCommission() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCardService::getThirdCommission, fields);
    }

    @Override
    public Observable<Response<String>> isMonthState(int accountId) {
        // The status comes back as the reply's String payload.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "IS_MONTH_STATE");
        fields.put("ACCOUNT_ID", accountId);
        return processCall(mCardService::isMonthState, fields);
    }

    @Override
    public Observable<Response> monthStatement(int accountId, String email, int status) {
        // EMAIL, STATUS and ACCOUNT_ID are sent as given.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "MONTH_STATEMENT");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("EMAIL", email);
        fields.put("STATUS", status);
        return processCall(mCardService::monthStatement, fields);
    }

    @Override
    public Observable<Response> changeProlong(String account, int status) {
        // The account string goes under ACCCODE and the status under PROLONGFL, both forwarded
        // without conversion.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "DEPOSETPROLONG");
        fields.put("ACCCODE", account);
        fields.put("PROLONGFL", status);
        return processCall(mCardService::monthStatement, fields);
    }

    @Override
    public Observable<InterbankResponse> interbank() {
        // Empty map sent to the interbank method.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCardService::interbank, fields);
    }

    //endregion

    //region Authorization service calls

    @Override
    public Observable<SignInResponse> signIn(String login, String password, String deviceId, String os, String fcmToken, String type,
                                             String token, String latitude, String longitude) {
        // The LOGIN analytics event is logged as soon as this method is called, before any
        // subscription. It is therefore recorded even if the returned Observable is never
        // subscribed or the request fails.
        AnalyticProvider.Companion.log(AnalyticEvents.LOGIN, new HashMap<>());
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SIGN");
        fields.put("LOGIN", login);
        // The same type value is written under both AUTH_TYPE and AUTHTYPE.
        fields.put("AUTH_TYPE", type);
        fields.put("AUTHTYPE", type);
        // The password travels under the CELL1 key.
        fields.put("CELL1", password);
        // TOKEN is added only when non-null and non-empty, so null and an empty string both leave
        // the key out.
        if(token != null && !token.isEmpty())
            fields.put("TOKEN", token);
        // TERMINAL comes from the shared AppConfig singleton rather than from a parameter.
        fields.put("TERMINAL", AppConfig.INSTANCE.getTerminal());
        fields.put("OS", os);
        fields.put("DEVICE_ID", deviceId);
        // FCM_TOKEN, OS and DEVICE_ID are always put, even when null.
        fields.put("FCM_TOKEN", fcmToken);
        // Both coordinates are checked separately, so a latitude without a longitude is still sent
        // alone.
        if(latitude != null && !latitude.isEmpty())
            fields.put("LATITUDE", latitude);
        if(longitude != null && !longitude.isEmpty())
            fields.put("LONGITUDE", longitude);
        return processCall(mAuthorizationService::signIn, fields);
    }

    @Override
    public Observable<FastAuthResponse> setupFastAuth(String type, String pin, String deviceId) {
        // The PIN and device id are sent with AUTH_TYPE only; unlike signIn, the AUTHTYPE key is
        // not added.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SET_SECURE_CODE");
        fields.put("AUTH_TYPE", type);
        fields.put("DEVICE_ID", deviceId);
        fields.put("PIN", pin);
        return processCall(mAuthorizationService::fastAuth, fields);
    }

    public Observable<FastAuthResponse> deleteFastAuth(String token) {
        // Reuses the fastAuth service method and FastAuthResponse; only the ACTION and the TOKEN
        // field differ from setupFastAuth.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "DELETE_SECURE_CODE");
        fields.put("TOKEN", token);
        return processCall(mAuthorizationService::fastAuth, fields);
    }

    @Override
    public Observable<RemoteRegistrationResponse> signUp(String iin, String phone, String card, String iban) {
        // IIN and PHONE are always sent. CARD and IBAN are added only when non-null, so an empty
        // string is still sent.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "REMOTE_REGISTRATION_SIMPLE");
        fields.put("IIN", iin);
        fields.put("PHONE", phone);
        if(card != null) {
            fields.put("CARD", card);
        }
        if(iban != null) {
            fields.put("IBAN", iban);
        }
        return processCall(mAuthorizationService::signUp, fields);
    }

    @Override
    public Observable<Response<String>> confirmRegistration(String key, String verifyCode) {
        // Second half of the simple registration: it repeats signUp's ACTION and sends KEY with
        // VERIFY_CODE instead of personal data, and expects a String payload back.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "REMOTE_REGISTRATION_SIMPLE");
        fields.put("KEY", key);
        fields.put("VERIFY_CODE", verifyCode);
        return processCall(mAuthorizationService::confirmRegistration, fields);
    }

    @Override
    public Observable<RemoteRegistrationResponse> passRecovery(String phone, String card, String iban) {
        // Shares the signUp service method and response type. The phone goes under LOGIN, and CARD
        // and IBAN follow the same null-only omission rule.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "RESET_PASSWORD_SIMPLE");
        fields.put("LOGIN", phone);
        if(card != null) {
            fields.put("CARD", card);
        }
        if(iban != null) {
            fields.put("IBAN", iban);
        }
        return processCall(mAuthorizationService::signUp, fields);
    }

    @Override
    public Observable<Response<String>> confirmPassRecovery(String key, String verifyCode) {
        // Same KEY and VERIFY_CODE shape as confirmRegistration, sent to the same service method
        // under the password-reset ACTION.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "RESET_PASSWORD_SIMPLE");
        fields.put("KEY", key);
        fields.put("VERIFY_CODE", verifyCode);
        return processCall(mAuthorizationService::confirmRegistration, fields);
    }

    @Override
    public Observable<GetOtpCardCellResponse> getOtpCardCell() {
        // Empty map; the service method defines the request.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mAuthorizationService::getOtpCardCell, fields);
    }

    @Override
    public Observable<ConnectResponse> connect() {
        Map<String, Object> fields = new HashMap<>();
        // Sends only the CONNECT action. Any reply with a non-empty timeout still marks the
        // session as logged out through ErrorObserver.
        fields.put("ACTION", "CONNECT");
        return processCall(mAuthorizationService::connect, fields);
    }

    @Override
    public Observable<Response> logOut() {
        // A logout reply is checked like any other; an unsuccessful response reaches the caller as
        // a ServerError, not as a value.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "LOGOUT");
        return processCall(mAuthorizationService::logOut, fields);
    }

    @Override
    public Observable<Response> logOutDevice(String phone, String deviceId) {
        // Logs out a given device for a login; both values are forwarded as given.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "LOGOUT_DEVICE");
        fields.put("LOGIN", phone);
        fields.put("DEVICE_ID", deviceId);
        return processCall(mAuthorizationService::logOutDevice, fields);
    }

    @Override
    public Observable<Response> switchPush(String pushFl, String deviceId) {
        // Only ACTION and PUSH_FL are put into the map, and the request goes through the settings
        // service.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SWITCH_PUSH");
        fields.put("PUSH_FL", pushFl);
        return processCall(mSettingsService::switchPush, fields);
    }

    @Override
    public Observable<Response> changeLogin(String phone, String verifyCode) {
        // The new phone and the verification code are sent in one request.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CHANGE_LOGIN");
        fields.put("PHONE", phone);
        fields.put("VERIFY_CODE", verifyCode);
        return processCall(mAuthorizationService::changeLogin, fields);
    }

    @Override
    public Observable<Response> registration() {
        // Empty map sent to the registration method.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mAuthorizationService::registration, fields);
    }

    @Override
    public Observable<RemoteRegistrationFirstStepResponse> remoteRegistrationFirstStep(String card, String iin, String captcha) {
        // First of four REMOTE_REGISTRATION requests that send STEP 0 to 3. It is the only one
        // that sends CARD, IIN and TERMINAL; the later steps send KEY instead.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "REMOTE_REGISTRATION");
        fields.put("CARD", card);
        fields.put("IIN", iin);
        fields.put("TERMINAL", AppConfig.INSTANCE.getTerminal());
        fields.put("STEP", 0);
        return processCall(mAuthorizationService::remoteRegistrationFirstStep, fields);
    }

    @Override
    public Observable<RemoteRegistrationSecondStepResponse> remoteRegistrationSecondStep(String key, String phone) {
        // STEP 1 sends the phone with KEY; each step has its own service method and response type.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "REMOTE_REGISTRATION");
        fields.put("PHONE", phone);
        fields.put("STEP", 1);
        fields.put("KEY", key);
        return processCall(mAuthorizationService::remoteRegistrationSecondStep, fields);
    }

    @Override
    public Observable<RemoteRegistrationThirdStepResponse> remoteRegistrationThirdStep(String key, String confirmationPassword) {
        // STEP 2 carries the chosen password under CONFIRMATION_PASSWORD together with KEY.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "REMOTE_REGISTRATION");
        fields.put("KEY", key);
        fields.put("CONFIRMATION_PASSWORD", confirmationPassword);
        fields.put("STEP", 2);
        return processCall(mAuthorizationService::remoteRegistrationThirdStep, fields);
    }

    @Override
    public Observable<Response> remoteRegistrationForthStep(String key, Double blockAmount) {
        // STEP 3 sends the boxed Double block amount; a null amount is stored as a null entry
        // rather than left out.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "REMOTE_REGISTRATION");
        fields.put("KEY", key);
        fields.put("BLOCK_AMOUNT", blockAmount);
        fields.put("STEP", 3);
        return processCall(mAuthorizationService::remoteRegistrationForthStep, fields);
    }

    @Override
    public Observable<Response> sendOtp() {
        // Delegates with null, so only ACTION is sent.
        return sendOtp(null);
    }

    @Override
    public Observable<Response> sendOtp(Map<String, String> params) {
        // Caller parameters are copied after ACTION is set, so a params entry keyed ACTION
        // replaces SEND_OTP. With params {"TYPE":"X"} the request is {ACTION:SEND_OTP, TYPE:X}.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SEND_OTP");
        if (params != null)
            for (String key : params.keySet())
                fields.put(key, params.get(key));
        return processCall(mAuthorizationService::sendOtp, fields);
    }

    @Override
    public Observable<ResetPasswordFirstStepResponse> resetPasswordFirstStep(String login, String card, String captcha) {
        // Starts the password reset with STEP 1, the login, the card and the TERMINAL from
        // AppConfig.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "RESET_PASSWORD");
        fields.put("LOGIN", login);
        fields.put("CARD", card);
        fields.put("TERMINAL", AppConfig.INSTANCE.getTerminal());
        fields.put("STEP", 1);
        return processCall(mAuthorizationService::resetPasswordFirstStep, fields);
    }

    @Override
    public Observable<Response> resetPasswordSecondStep(String key, double blockAmount) {
        // Sends STEP 3 with KEY and the primitive double block amount; resetPasswordFirstStep
        // sends STEP 1.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "RESET_PASSWORD");
        fields.put("KEY", key);
        fields.put("BLOCK_AMOUNT", blockAmount);
        fields.put("STEP", 3);
        return processCall(mAuthorizationService::resetPasswordSecondStep, fields);
    }

    //endregion

    //region Auto payments service calls

    @Override
    public Observable<Response> autoPaymentAdd() {
        // The six auto-payment calls each send an empty map and rely on their service method
        // alone.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mAutoPaymentsService::autoPaymentAdd, fields);
    }

    @Override
    public Observable<Response> autoPaymentChange() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mAutoPaymentsService::autoPaymentChange, fields);
    }

    @Override
    public Observable<Response> autoPaymentChangeAccount() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mAutoPaymentsService::autoPaymentChangeAccount, fields);
    }

    @Override
    public Observable<Response> autoPaymentEdit() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mAutoPaymentsService::autoPaymentEdit, fields);
    }

    @Override
    public Observable<AutoPaymentServiceListResponse> autoPaymentServiceList() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mAutoPaymentsService::autoPaymentServiceList, fields);
    }

    @Override
    public Observable<AutoPaymentSubscribeListResponse> autoPaymentSubscribeList() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mAutoPaymentsService::autoPaymentSubscribeList, fields);
    }

    //endregion

    //region Credit service calls

    @Override
    public Observable<Response> getRepayAmount() {
        // The credit calls with empty maps follow the same pattern: the service method supplies
        // the whole request.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCreditService::getRepayAmount, fields);
    }

    @Override
    public Observable<CreditRepayCardResponse> creditRepayCard() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCreditService::creditRepayCard, fields);
    }

    @Override
    public Observable<CreditRepayDepositResponse> creditRepayDeposit() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCreditService::creditRepayDeposit, fields);
    }

    @Override
    public Observable<CreditInformationResponse> creditInformation(int creditId) {
        // CRED_SCHEDULE with TYPE INFO decodes into CreditInformationResponse; creditSchedule
        // below sends the same ACTION with TYPE FULL into CreditScheduleResponse.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CRED_SCHEDULE");
        fields.put("TYPE", "INFO");
        fields.put("ACCOUNT_ID", creditId);
        return processCall(mCreditService::creditInformation, fields);
    }

    @Override
    public Observable<CreditScheduleResponse> creditSchedule(int creditId) {
        // Same ACTION and account key as creditInformation; only TYPE and the response type
        // change.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CRED_SCHEDULE");
        fields.put("TYPE", "FULL");
        fields.put("ACCOUNT_ID", creditId);
        return processCall(mCreditService::creditSchedule, fields);
    }

    @Override
    public Observable<Response> creditSendStatement() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mCreditService::creditSendStatement, fields);
    }

    //endregion

    //region Deposit service calls

    @Override
    public Observable<Response> depositSendStatement() {
        // The deposit calls in this section send empty maps and differ only in service method and
        // response type.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mDepositService::depositSendStatement, fields);
    }

    @Override
    public Observable<Response> depositToCard() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mDepositService::depositToCard, fields);
    }

    @Override
    public Observable<Response> depositToDeposit() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mDepositService::depositToDeposit, fields);
    }

    @Override
    public Observable<Response> getExchangeDepositRate() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mDepositService::getExchangeDepositRate, fields);
    }

    @Override
    public Observable<Response> depositToDepositConv() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mDepositService::depositToDepositConv, fields);
    }

    @Override
    public Observable<GetDepositStatementResponse> getDepositStatement() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mDepositService::getDepositStatement, fields);
    }

    @Override
    public Observable<DepositToThirdCardResponse> depositToThirdCard() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mDepositService::depositToThirdCard, fields);
    }

    @Override
    public Observable<DepositToThirdDepositResponse> depositToThirdDeposit() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mDepositService::depositToThirdDeposit, fields);
    }

    @Override
    public Observable<DepositToSbpResponse> depositToSbp() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mDepositService::depositToSbp, fields);
    }

    //endregion

    //region Gps service calls

    @Override
    public Observable<GetAtmResponse> getAtm() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mGpsService::getAtm, fields);
    }

    @Override
    public Observable<GetAtmResponse> getAtmAll(double lat, double lon) {
        // Sends both coordinates as Doubles with ALL set to 0.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_ATM");
        fields.put("LATITUDE", lat);
        fields.put("LONGITUDE", lon);
        fields.put("ALL", 0);
        return processCall(mGpsService::getAtmAll, fields);
    }

    @Override
    public Observable<GetAtmResponse> getDistanceAtm(double lat, double lon) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_ATM");
        fields.put("LATITUDE", lat);
        fields.put("LONGITUDE", lon);
        fields.put("ALL", 0);
        return processCall(mGpsService::getAtmAll, fields);
    }

    @Override
    public Observable<GetAtmResponse> getAtmRegion(int divisionId) {
        // Asks by division only, with no coordinates or ALL flag, through a separate service
        // method.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_ATM");
        fields.put("DIVISION", divisionId);
        return processCall(mGpsService::getAtmRegion, fields);
    }

    @Override
    public Observable<GetMainDivisionResponse> getMainDivision(double lat, double lon) {
        // Looks up the main division for a coordinate pair; both values are boxed Doubles in the
        // map.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_MAIN_DIVISION");
        fields.put("LATITUDE", lat);
        fields.put("LONGITUDE", lon);
        return processCall(mGpsService::getMainDivision, fields);
    }

    @Override
    public Observable<GetBranchResponse> getBranch() {
        // Empty map sent to getBranch, unlike the coordinate-based branch calls below.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mGpsService::getBranch, fields);
    }

    @Override
    public Observable<GetBranchResponse> getBranchAll(double lat, double lon) {
        Map<String, Object> fields = new HashMap<>();
        // Branch lookup by coordinates with ALL 0, through the getBranchAll service method.
        fields.put("ACTION", "GET_BRANCH");
        fields.put("LATITUDE", lat);
        fields.put("LONGITUDE", lon);
        fields.put("ALL", 0);
        return processCall(mGpsService::getBranchAll, fields);
    }

    @Override
    public Observable<GetBranchResponse> getBranchDivision(int division) {
        Map<String, Object> fields = new HashMap<>();
        // Uses the same service method as getBranchAll but sends DIVISION and ALL 1 and no
        // coordinates.
        fields.put("ACTION", "GET_BRANCH");
        fields.put("DIVISION", division);
        fields.put("ALL", 1);
        return processCall(mGpsService::getBranchAll, fields);
    }

    @Override
    public Observable<GetBranchResponse> getDistanceBranch(double lat, double lon) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_BRANCH");
        fields.put("LATITUDE", lat);
        fields.put("LONGITUDE", lon);
        fields.put("ALL", 0);
        return processCall(mGpsService::getBranchAll, fields);
    }

    @Override
    public Observable<GetBranchResponse> getBranchRegion(int divisionId) {
        // Region lookup by DIVISION without ALL, sent through getBranchRegion.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_BRANCH");
        fields.put("DIVISION", divisionId);
        return processCall(mGpsService::getBranchRegion, fields);
    }

    @Override
    public Observable<GetAtmSpoResponse> getAtmSpo() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mGpsService::getAtmSpo, fields);
    }

    //endregion

    //region Info service calls

    @Override
    public Observable<Response> getMessageCount() {
        // The message and order calls in this section with empty maps rely on their service method
        // for the whole request.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mInfoService::getMessageCount, fields);
    }

    @Override
    public Observable<GetMessageListResponse> getMessageList() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mInfoService::getMessageList, fields);
    }

    @Override
    public Observable<GetMessageDetailResponse> getMessageDetail() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mInfoService::getMessageDetail, fields);
    }

    @Override
    public Observable<DownloadAttachFileResponse> downloadAttachFile() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mInfoService::downloadAttachFile, fields);
    }

    @Override
    public Observable<GetNewsResponse> getNews() {
        Map<String, Object> fields = new HashMap<>();
        // AUTH NO separates this call from getNewsAuth, which leaves the key out but uses the same
        // service method.
        fields.put("ACTION", "GET_NEWS");
        fields.put("AUTH", "NO");
        return processCall(mInfoService::getNews, fields);
    }

    @Override
    public Observable<GetNewsResponse> getNewsAuth() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_NEWS");
        return processCall(mInfoService::getNews, fields);
    }

    @Override
    public Observable<GetNewsDetailResponse> getNewsDetail(int newsId) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_NEWS_DETAIL");
        // The news id goes under MSG_ID.
        fields.put("MSG_ID", newsId);
        return processCall(mInfoService::getNewsDetail, fields);
    }

    @Override
    public Observable<GetDivisionListResponse> getDivisionList() {
        Map<String, Object> fields = new HashMap<>();
        // Lists divisions without a parent filter.
        fields.put("ACTION", "GET_DIVISION_LIST");
        return processCall(mInfoService::getDivisionList, fields);
    }

    @Override
    public Observable<GetDivisionListBranchResponse> getDivisionListBranch(int divisionId) {
        Map<String, Object> fields = new HashMap<>();
        // Same ACTION as getDivisionList with P_DIVISION added, decoded into the branch response
        // type by a different service method.
        fields.put("ACTION", "GET_DIVISION_LIST");
        fields.put("P_DIVISION", divisionId);
        return processCall(mInfoService::getDivisionListBranch, fields);
    }

    @Override
    public Observable<RateEoResponse> rateEo() {
        Map<String, Object> fields = new HashMap<>();
        // Sends only RATE_EO and returns RateEoResponse.
        fields.put("ACTION", "RATE_EO");
        return processCall(mInfoService::rateEo, fields);
    }

    @Override
    public Observable<GetNathRateResponse> getNathRate() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mInfoService::getNathRate, fields);
    }

    @Override
    public Observable<Response> creditOrder() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mInfoService::creditOrder, fields);
    }

    @Override
    public Observable<Response> depositOrder() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mInfoService::depositOrder, fields);
    }

    @Override
    public Observable<Response> markAsRead() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mInfoService::markAsRead, fields);
    }

    @Override
    public Observable<Response> orderMaster() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mInfoService::orderMaster, fields);
    }

    @Override
    public Observable<Response> ownCreditOrder() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mInfoService::ownCreditOrder, fields);
    }


    //endregion

    //region Online check service calls

    @Override
    public Observable<Response> onlineCheck() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mOnlineCheckService::onlineCheck, fields);
    }

    //endregion

    //region Payments service calls

    @Override
    public Observable<GetPayServiceResponse> getPayService(String serviceCode) {
        Map<String, Object> fields = new HashMap<>();
        // The service code is sent under SERVICE_CODE through the payments service.
        fields.put("ACTION", "GET_PAY_SERVICE");
        fields.put("SERVICE_CODE", serviceCode);
        return processCall(mPaymentsService::getPayService, fields);
    }

    @Override
    public Observable<PaymentsResponse> payments() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mPaymentsService::payments, fields);
    }

    @Override
    public Observable<GetCommissionResponse> getCommission() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mPaymentsService::getCommission, fields);
    }

    @Override
    public Observable<GetTransactionStatusResponse> getTransactionStatus(int transactId, String orderId) {
        // Exactly one identifier is sent. With a transactId above zero only TRANS_ID is sent; with
        // 0 or a negative id, ORDER_ID is sent instead, even if orderId is null. For example, (0,
        // "A1") sends ORDER_ID A1.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_TRANS_STATUS");
        if (transactId > 0) {
            fields.put("TRANS_ID", transactId);
        } else
            fields.put("ORDER_ID", orderId);
        return processCall(mPaymentsService::getTransactionStatus, fields);
    }

    @Override
    public Observable<GetServiceByPhoneResponse> getServiceByPhone(String phone) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_SERVICE_BY_PHONE");
        fields.put("PHONE", phone);
        // No request is sent: the call completes without emitting a response
        return processCall(request -> Observable.empty(), fields);
    }

    @Override
    public Observable<PayServiceDetail> searchServiceByPhone(String phone) {
        // Same ACTION and PHONE as getServiceByPhone, but this one calls the payments service and
        // emits PayServiceDetail.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_SERVICE_BY_PHONE");
        fields.put("PHONE", phone);
        return processCall(mPaymentsService::getServiceByPhone, fields);
    }

    @Override
    public Observable<Response> setDigitalReceipt() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mPaymentsService::setDigitalReceipt, fields);
    }

    @Override
    public Observable<GetTaxPayerResponse> getTaxPayer(String iin) {
        Map<String, Object> fields = new HashMap<>();
        // The IIN is forwarded as given to look up the taxpayer.
        fields.put("ACTION", "GET_TAXPAYER");
        fields.put("IIN", iin);
        return processCall(mPaymentsService::getTaxPayer, fields);
    }

    @Override
    public Observable<SmpBanksResponse> getAdsToSmpBanks() {
        Map<String, Object> fields = new HashMap<>();
        // Sent through the transfers service although it sits among payment calls.
        fields.put("ACTION", "GET_ADS_TO_SMP_BANKS");
        return processCall(mTransfersService::getAdsToSmpBanks, fields);
    }

    @Override
    public Observable<Response<String>> closeAccount(int productId, String closeReason, String verifyCode) {
        Map<String, Object> fields = new HashMap<>();
        // Closing sends the account id, the reason and the verification code in one request.
        fields.put("ACTION", "ACCOUNT_CLOSE");
        fields.put("ACCOUNT_ID", productId);
        fields.put("REASON", closeReason);
        fields.put("VERIFY_CODE", verifyCode);
        return processCall(mAccountService::closeAccount, fields);
    }

    @Override
    public Observable<KnoResponse> getKnoList(String code) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_TAX_LIST");
        // TAX_ID is added only when the code is non-null and non-empty, so the full list is
        // requested otherwise.
        if (code != null && !code.isEmpty())
            fields.put("TAX_ID", code);
        return processCall(mPaymentsService::getKnoList, fields);
    }

    @Override
    public Observable<Response> changePassword(String currentPassword, String newPassword, String confirmPassword) {
        Map<String, Object> fields = new HashMap<>();
        // All three passwords are sent as given; the client makes no comparison between new and
        // confirmation.
        fields.put("ACTION", "CHANGE_PWD");
        fields.put("CURRENT_PASSWORD", currentPassword);
        fields.put("NEW_PASSWORD", newPassword);
        fields.put("CONFIRMATION_PASSWORD", confirmPassword);
        return processCall(mSettingsService::changePassword, fields);
    }


    //endregion

    //region Settings service calls

    @Override
    public Observable<AccountsLevelResponse> accountsLevel() {
        // Empty maps for level and refresh calls; the settings service methods supply the request.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mSettingsService::accountsLevel, fields);
    }

    @Override
    public Observable<Response> accountsRefresh() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mSettingsService::accountsRefresh, fields);
    }

    @Override
    public Observable<Response> brokerAccountsRefresh() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mSettingsService::brokerAccountsRefresh, fields);
    }

    @Override
    public Observable<Response> changeAccess(int accountId, int level) {
        Map<String, Object> fields = new HashMap<>();
        // Sets an access LEVEL for one account; both ints are sent as given.
        fields.put("ACTION", "CHANGE_ACCESS");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("LEVEL", level);
        return processCall(mSettingsService::changeAccess, fields);
    }

    @Override
    public Observable<Response> changePasswordSpf(String currentPassword, String newPassword, String confirmPassword) {
        Map<String, Object> fields = new HashMap<>();
        // Same field layout as changePassword under a different ACTION and service method.
        fields.put("ACTION", "CHANGE_PWD_SPF");
        fields.put("CURRENT_PASSWORD", currentPassword);
        fields.put("NEW_PASSWORD", newPassword);
        fields.put("CONFIRMATION_PASSWORD", confirmPassword);
        return processCall(mSettingsService::changePasswordSpf, fields);
    }

    @Override
    public Observable<GetDeviceListResponse> getDevicesList() {
        Map<String, Object> fields = new HashMap<>();
        // DEVICE_LIST, DEVICE_LOCK, DEVICE_UNLOCK and DEVICE_DEL share the settings service and
        // differ in ACTION; the last three carry DEVICE_ID.
        fields.put("ACTION", "DEVICE_LIST");
        return processCall(mSettingsService::getDevicesList, fields);
    }

    @Override
    public Observable<Response> blockDevice(String deviceId) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "DEVICE_LOCK");
        fields.put("DEVICE_ID", deviceId);
        return processCall(mSettingsService::blockDevice, fields);
    }

    @Override
    public Observable<Response> unblockDevice(String deviceId) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "DEVICE_UNLOCK");
        fields.put("DEVICE_ID", deviceId);
        return processCall(mSettingsService::unblockDevice, fields);
    }

    @Override
    public Observable<Response> deleteDevice(String deviceId) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "DEVICE_DEL");
        fields.put("DEVICE_ID", deviceId);
        return processCall(mSettingsService::deleteDevice, fields);
    }

    @Override
    public Observable<Response> blockEnter(Date startDate, Date endDate) {
        Map<String, Object> fields = new HashMap<>();
        // STATUS is fixed at 0.
        fields.put("ACTION", "CHANGE_STATUS");
        fields.put("STATUS", 0);
        // Each date is put as a Date object, not a formatted string, and only when non-null; its
        // encoding is left to the service method.
        if (startDate != null)
            fields.put("START_DATE", startDate);
        if (endDate != null)
            fields.put("END_DATE", endDate);
        return processCall(mSettingsService::blockEnter, fields);
    }

    @Override
    public Observable<Response> setLanguage(String lang) {
        Map<String, Object> fields = new HashMap<>();
        // The language code is sent as given under LANG.
        fields.put("ACTION", "SET_LANG");
        fields.put("LANG", lang);
        return processCall(mSettingsService::setLanguage, fields);
    }

    @Override
    public Observable<GetDivisionsResponse> getDivisions() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_DIVISIONS");
        return processCall(mSettingsService::getDivisions, fields);
    }

    @Override
    public Observable<CountriesResponse> getCountries() {
        Map<String, Object> fields = new HashMap<>();
        // Sent through the settings service, unlike the transfer lookups that use the transfers
        // service.
        fields.put("ACTION", "GET_COUNTRY_LIST");
        return processCall(mSettingsService::getCountries, fields);
    }

    @Override
    public Observable<Response<WesternUnionCountryResponse>> getWesternUnionCountriesAndCurrency() {
        Map<String, Object> fields = new HashMap<>();
        // The WU country and currency list comes back wrapped in Response.
        fields.put("ACTION", "WU_COUNTRY_LIST");
        return processCall(mTransfersService::getWesternUnionCountries, fields);
    }

    @Override
    public Observable<WUGetFreeDto> calculateWesternUnionCommission(Long sessionId, int accountId, String countryCode,
                                                                    String currencyCr, Double amountDb, Double amountCr,
                                                                    String stateCode, String city, String promo) {
        Map<String, Object> fields = new HashMap<>();
        // Optional values are left out when null. With amountDb 100.0 and amountCr null, only
        // AMOUNT_DB is sent, next to the always-present ACCOUNT_ID, COUNTRY_CODE and CURRENCY_CR.
        fields.put("ACTION", "WU_GET_FEE");
        if (sessionId != null)
            fields.put("SESSION_ID", sessionId);
        fields.put("ACCOUNT_ID", accountId);
        fields.put("COUNTRY_CODE", countryCode);
        fields.put("CURRENCY_CR", currencyCr);
        if (amountDb != null)
            fields.put("AMOUNT_DB", amountDb);
        if (amountCr != null)
            fields.put("AMOUNT_CR", amountCr);
        if (stateCode != null)
            fields.put("STATE_CODE", stateCode);
        if (city != null)
            fields.put("CITY", city);
        if (promo != null)
            fields.put("PROMO", promo);
        return processCall(mTransfersService::calculateWesternUnionCommission, fields);
    }

    @Override
    public Observable<WuUserInfoDto> getWesternUnionUserInfo(String accountId) {
        Map<String, Object> fields = new HashMap<>();
        // The account id is a String here, unlike the int id in calculateWesternUnionCommission.
        fields.put("ACTION", "WU_GET_SENDER");
        fields.put("ACCOUNT_ID", accountId);
        return processCall(mTransfersService::getWesternUnionUserInfo, fields);
    }

    @Override
    public Observable<Response<WuFaqDto>> getWesternUnionFaq() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "WU_FAQ");
        return processCall(mTransfersService::getWesternUnionFaq, fields);
    }

    @Override
    public Observable<Response<String>> editWesternUnion(String transactionId, String firstName, String lastName, String middleName) {
        Map<String, Object> fields = new HashMap<>();
        // Updates the recipient name parts of one transaction; all four values are sent as given,
        // null included.
        fields.put("ACTION", "WU_EDIT");
        fields.put("ID", transactionId);
        fields.put("FIRSTNAME", firstName);
        fields.put("LASTNAME", lastName);
        fields.put("MIDDLENAME", middleName);
        return processCall(mTransfersService::editWesternUnion, fields);
    }

    @Override
    public Observable<Response<String>> setDivision(int divisionId, boolean addOrRemove) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SET_DIVISIONS");
        // The boolean picks the operation: true sends ADD and false sends DELETE.
        fields.put("OPERATION", addOrRemove ? "ADD" : "DELETE");
        fields.put("DIVISION", divisionId);
        return processCall(mSettingsService::setDivisions, fields);
    }

    @Override
    public Observable<Response<String>> getDefaultEmail() {
        Map<String, Object> fields = new HashMap<>();
        // The default email comes back as the reply's String payload.
        fields.put("ACTION", "GET_DEFAULT_EMAIL");
        return processCall(mSettingsService::getDefaultEmail, fields);
    }

    @Override
    public Observable<Response<Integer>> isEmailLogin() {
        Map<String, Object> fields = new HashMap<>();
        // The setting comes back as an Integer payload, while setEmailLogin sends it as 1 or 0.
        fields.put("ACTION", "IS_EMAIL_LOGIN");
        return processCall(mSettingsService::isEmailLogin, fields);
    }

    @Override
    public Observable<Response> setEmailLogin(boolean isEnabled) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SET_EMAIL_LOGIN");
        // true becomes 1 and false becomes 0.
        fields.put("STATUS", isEnabled ? 1 : 0);
        return processCall(mSettingsService::setEmailLogin, fields);
    }

    @Override
    public Observable<Response<Integer>> isNotifyPassword() {
        Map<String, Object> fields = new HashMap<>();
        // Reads the current flag as an Integer; changeNotifyPassword below writes it as 1 or 0.
        fields.put("ACTION", "IS_SMS_CHANGE_PWD");
        return processCall(mSettingsService::isNotifyPassword, fields);
    }

    @Override
    public Observable<Response> changeNotifyPassword(boolean isEnabled) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SET_SMS_CHANGE_PWD");
        fields.put("STATUS", isEnabled ? 1 : 0);
        return processCall(mSettingsService::changeNotifyPassword, fields);
    }

    @Override
    public Observable<ChangeNotifyRcptResponse> changeNotifyEmail(boolean isEnabled, String email) {
        Map<String, Object> fields = new HashMap<>();
        // The three CHANGE_NOTIFY_RCPT variants each send only their own channel's flag and
        // address keys. This one sends NOTIFY_EMAIL as 1 or 0 with the address.
        fields.put("ACTION", "CHANGE_NOTIFY_RCPT");
        fields.put("NOTIFY_EMAIL", isEnabled ? 1 : 0);
        fields.put("NOTIFY_EMAIL_ADDRESS", email);
        return processCall(mSettingsService::changeNotifyRcpt, fields);
    }

    @Override
    public Observable<ChangeNotifyRcptResponse> changeNotifySms(boolean isEnabled, String phone) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CHANGE_NOTIFY_RCPT");
        // Same shape as changeNotifyEmail for the SMS channel, with the phone as the address.
        fields.put("NOTIFY_SMS", isEnabled ? 1 : 0);
        fields.put("NOTIFY_SMS_ADDRESS", phone);
        return processCall(mSettingsService::changeNotifyRcpt, fields);
    }

    @Override
    public Observable<ChangeNotifyRcptResponse> changeNotifySystem(boolean isEnabled) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CHANGE_NOTIFY_RCPT");
        // The system channel has only the 1 or 0 flag and no address.
        fields.put("NOTIFY_SYSTEM", isEnabled ? 1 : 0);
        return processCall(mSettingsService::changeNotifyRcpt, fields);
    }

    @Override
    public Observable<Response> changeStatus() {
        // Empty map sent to changeStatus; blockEnter uses the CHANGE_STATUS action explicitly.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mSettingsService::changeStatus, fields);
    }

    @Override
    public Observable<GetNotifyRcptResponse> getNotifyRcpt() {
        Map<String, Object> fields = new HashMap<>();
        // Reads the current receipt settings that the three change calls above modify.
        fields.put("ACTION", "GET_NOTIFY_RCPT");
        return processCall(mSettingsService::getNotifyRcpt, fields);
    }

    @Override
    public Observable<GetNotifyServicesResponse> getNotifyServices() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_NOTIFY_SERVICES");
        return processCall(mSettingsService::getNotifyServices, fields);
    }

    @Override
    public Observable<Response> setDefaultEmail(String email) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SET_DEFAULT_EMAIL");
        // The email is forwarded as given; getDefaultEmail reads it back.
        fields.put("EMAIL", email);
        return processCall(mSettingsService::setDefaultEmail, fields);
    }

    @Override
    public Observable<GetNotifiesResponse> getNotifies() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_NOTIFIES");
        return processCall(mSettingsService::getNotifies, fields);
    }

    @Override
    public Observable<GetIdentifiersResponse> getIdentifiers() {
        Map<String, Object> fields = new HashMap<>();
        // Lists identifiers; addIdentifier and deleteIdentifier change them.
        fields.put("ACTION", "GET_IDENTIFIERS");
        return processCall(mSettingsService::getIdentifiers, fields);
    }

    @Override
    public Observable<Response> addIdentifier(String notifyCode, Map<String, Object> paramsMap) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CHANGE_IDENTIFIER");
        fields.put("OPERATION", "ADD");
        fields.put("NOTIFY_CODE", notifyCode);
        // paramsMap is copied after the fixed keys, so its entries can replace ACTION, OPERATION
        // or NOTIFY_CODE. paramsMap must be non-null, because putAll reads it.
        fields.putAll(paramsMap);
        return processCall(mSettingsService::addIdentifier, fields);
    }

    @Override
    public Observable<Response> deleteIdentifier(String notifyCode, Map<String, Object> paramsMap) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CHANGE_IDENTIFIER");
        // Same layout as addIdentifier with OPERATION DEL; the caller's entries again override the
        // fixed keys.
        fields.put("OPERATION", "DEL");
        fields.put("NOTIFY_CODE", notifyCode);
        fields.putAll(paramsMap);
        return processCall(mSettingsService::deleteIdentifier, fields);
    }

    //endregion

    //region Templates service calls

    @Override
    public Observable<GetTemplatesListResponse> getTemplatesList(String type) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_TEMPLATE_LIST_NEW");
        // TYPE is added only when non-null, so null requests the unfiltered list.
        if (type != null)
            fields.put("TYPE", type);

        return processCall(mTemplatesService::getTemplatesList, fields);
    }

    @Override
    public Observable<GetRegularListResponse> getRegularTemplateList() {
        Map<String, Object> fields = new HashMap<>();
        // Regular transfers are read through the transfers service.
        fields.put("ACTION", "GET_REGULAR_LIST");
        return processCall(mTransfersService::getRegularTransferList, fields);
    }

    @Override
    public Single<GetRegularListResponse> getRegularPayments() {
        Map<String, Object> fields = new HashMap<>();
        // Same service method as getRegularTemplateList with a different ACTION, converted to a
        // Single of the first reply.
        fields.put("ACTION", "GET_REGULAR_PAYMENT_LIST");
        return processCall(mTransfersService::getRegularTransferList, fields).firstOrError();
    }

    @Override
    public Observable<Response> createTemplate(Long transactId, int status) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SET_FAVORITE");
        // The transaction id is a boxed Long, so a null id is stored as a null entry.
        fields.put("TRANSACT_ID", transactId);
        fields.put("STATUS", status);

        return processCall(mTemplatesService::createTemplate, fields);
    }

    @Override
    public Observable<GetTemplateResponse> getTemplate() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mTemplatesService::getTemplate, fields);
    }

    @Override
    public Observable<Response> renameTemplate(Long id, String name) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "RENAME_TEMPLATE");
        // Renames by template ID; the name is sent as given.
        fields.put("ID", id);
        fields.put("NAME", name);
        return processCall(mTemplatesService::renameTemplate, fields);
    }

    @Override
    public Observable<Response> deleteTemplate(Long id) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "DELETE_TEMPLATE");
        fields.put("ID", id);
        return processCall(mTemplatesService::deleteTemplate, fields);
    }

    @Override
    public Observable<Response> deleteRegular(Long id) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "DELETE_REGULAR");
        // Regular entries are deleted through the transfers service under REGULAR_ID, not ID.
        fields.put("REGULAR_ID", id);
        return processCall(mTransfersService::deleteRegular, fields);
    }

    //endregion

    //region User service calls

    @Override
    public Observable<Response> customerCount() {
        Map<String, Object> fields = new HashMap<>();
        // Empty map sent to customerCount.
        return processCall(mUserService::customerCount, fields);
    }

    @Override
    public Observable<Response<String>> deleteNotifyService(int notifyId) {
        Map<String, Object> fields = new HashMap<>();
        // The reply's payload is a String.
        fields.put("ACTION", "DELETE_NOTIFY_SERVICE");
        fields.put("NOTIFY_ID", notifyId);
        return processCall(mUserService::deleteNotifyService, fields);
    }

    @Override
    public Observable<Response> emergencyNotify() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mUserService::emergencyNotify, fields);
    }

    @Override
    public Observable<Response<Integer>> getAccessLevel(int accountId) {
        Map<String, Object> fields = new HashMap<>();
        // The access level comes back as an Integer payload for the given account.
        fields.put("ACTION", "GET_ACCESS_LEVEL");
        fields.put("ACCOUNT_ID", accountId);
        return processCall(mUserService::getAccessLevel, fields);
    }

    @Override
    public Observable<GetCardProductsResponse> getCardProducts() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_CARD_PRODUCTS");
        return processCall(mUserService::getCardProducts, fields);
    }

    @Override
    public Observable<Response> requestCall(String productCode) {
        Map<String, Object> fields = new HashMap<>();
        // The product code is sent as given to request a callback.
        fields.put("ACTION", "PRODUCT_CALLBACK");
        fields.put("PRODUCT_CODE", productCode);
        return processCall(mUserService::requestCall, fields);
    }

    @Override
    public Observable<CardReissue> getCardProducts(HashMap<String, String> params) {
        // Caller parameters are copied after ACTION, so a params entry keyed ACTION would replace
        // GET_CARD_PRODUCTS. A null params sends only ACTION.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_CARD_PRODUCTS");
        if (params != null) {
            for (String key : params.keySet()) {
                fields.put(key, params.get(key));
            }
        }
        return processCall(mUserService::getCardProductsReissue, fields);
    }

    @Override
    public Observable<GetFioResponse> getFio(String iin) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_FIO");
        // GET_FIO and GET_FIO_DETAIL both send only the IIN and differ in ACTION and response
        // type.
        fields.put("IIN", iin);
        return processCall(mUserService::getFio, fields);
    }

    @Override
    public Observable<GetFioDetailResponse> getFioDetail(String iin) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_FIO_DETAIL");
        fields.put("IIN", iin);
        return processCall(mUserService::getFioDetail, fields);
    }

    @Override
    public Observable<Response> getHoliday() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_HOLIDAY");
        return processCall(mUserService::getHoliday, fields);
    }

    @Override
    public Observable<GetLatinFioResponse> getLatinFio() {
        Map<String, Object> fields = new HashMap<>();
        // Sends only ACTION; the name is resolved for the current session.
        fields.put("ACTION", "GET_LATIN_FIO");
        return processCall(mUserService::getLatinFio, fields);
    }

    @Override
    public Observable<Response> getLimitAmount() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mUserService::getLimitAmount, fields);
    }

    @Override
    public Observable<Response> getNotify() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mUserService::getNotify, fields);
    }

    @Override
    public Observable<Response> getOtherMessage() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mUserService::getOtherMessage, fields);
    }

    @Override
    public Observable<Response> getOtpType() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mUserService::getOtpType, fields);
    }

    @Override
    public Observable<GetStaffResponse> getStaff() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mUserService::getStaff, fields);
    }

    @Override
    public Observable<GetUnpayedNotifyServicesResponse> getUnpayedNotifyServices() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mUserService::getUnpayedNotifyServices, fields);
    }

    @Override
    public Observable<GetVersionResponse> getVersion() {
        Map<String, Object> fields = new HashMap<>();
        // Sends only GET_VERSION and returns GetVersionResponse.
        fields.put("ACTION", "GET_VERSION");
        return processCall(mUserService::getVersion, fields);
    }

    @Override
    public Observable<Response> offerConverse() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mUserService::offerConverse, fields);
    }

    @Override
    public Observable<Response<String>> payInvoiceByAnotherChannel(int notifyInvoiceId) {
        Map<String, Object> fields = new HashMap<>();
        // Marks one invoice as paid elsewhere; the id is sent as an Integer.
        fields.put("ACTION", "PAY_INVOICE_BY_ANOTHER_CHANNEL");
        fields.put("NOTIFY_INVOICE_ID", notifyInvoiceId);
        return processCall(mUserService::payInvoiceByAnotherChannel, fields);
    }

    @Override
    public Observable<Response> redoPayments(int transactionId) {
        Map<String, Object> fields = new HashMap<>();
        // Sent through the payments service with the transaction id under TRANS_ID.
        fields.put("ACTION", "REDO_PAYS");
        fields.put("TRANS_ID", transactionId);
        return processCall(mPaymentsService::redoPayments, fields);
    }

    @Override
    public Observable<PendingPaymentResponse> getPendingPayments(Long productId) {
        Map<String, Object> fields = new HashMap<>();
        // The product id is a boxed Long under ACCOUNT_ID.
        fields.put("ACTION", "GET_PENDING_STATEMENT");
        fields.put("ACCOUNT_ID", productId);
        return processCall(mPaymentsService::getPendingPayments, fields);
    }

    @Override
    public Observable<Response> setInstallmentStatus(Long productId, boolean enable) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SET_INSTALLEMENT_STATUS");
        fields.put("ACCOUNT_ID", productId);
        // ENABLE is stored as a Boolean, not converted to 1 or 0 as most flags here are.
        fields.put("ENABLE", enable);
        return processCall(mPaymentsService::setInstallmentStatus, fields);
    }

    @Override
    public Observable<InstalmentsHelpResponse> getProductHelp(HashMap<String, Object> fields) {
        // The caller's map, ACTION included, is forwarded unchanged.
        return processCall(mAccountService::getProductHelp, fields);
    }


    //endregion

    //region Cashback service calls

    @Override
    public Observable<CategoryResponse> getCashbackCategories(HashMap<String, Object> fields) {
        // Both cashback calls forward the caller's complete map unchanged.
        return processCall(mCashbackService::getCategories, fields);
    }

    @Override
    public Observable<Response> saveSelectedCategories(HashMap<String, Object> fields) {
        return processCall(mCashbackService::saveSelectedCategories, fields);
    }

    //endregion

    //region Installment service calls

    @Override
    public Observable<PartnerResponse> getPartners(String divisionId, String type) {
        // Uses a String map. TYPE and DIVISION are each added only when non-null.
        Map<String, String> fields = new HashMap<>();
        fields.put("ACTION", "GET_PARTNER_INFO");
        if (type != null)
            fields.put("TYPE", type);

        if (divisionId != null)
            fields.put("DIVISION", divisionId);

        return processCall(mInstallmentService::getPartners, fields);
    }

    //endregion

    //region Any services calls

    @Override
    public Observable<Response> reload() {
        // Empty maps for reload and resetStatus; the user service methods supply the request.
        Map<String, Object> fields = new HashMap<>();
        return processCall(mUserService::reload, fields);
    }

    @Override
    public Observable<Response> resetStatus() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mUserService::resetStatus, fields);
    }

    @Override
    public Observable<ResponseBody> transactDetails(int transactionId, String type, String direction, String viewType) {
        Map<String, Object> fields = new HashMap<>();
        // The transaction id and type are always sent, while the direction and view type are
        // optional.
        fields.put("ACTION", "TRANSACT_DETAILS");
        fields.put("TRANSACT_ID", transactionId);
        // direction must be non-null, because isEmpty is called on it. An empty string leaves
        // TRANSFER_DIRECTION out.
        if (!direction.isEmpty())
            fields.put("TRANSFER_DIRECTION", direction);
        fields.put("TRANSACT_TYPE", type);
        if (viewType != null)
            fields.put("VIEW_TYPE", viewType);

        // Returns raw bytes. As with the other ResponseBody calls, only errorHandler applies and
        // no success or timeout check runs.
        return Observable.just(fields)
                .flatMap(mUserService::transactDetails)
                .compose(errorHandler());
    }

    @Override
    public Observable<ResponseBody> getAccountReferencePdf(Long report, String lang, String account) {
        // REPORT is a boxed Long, and LANG and ACCOUNT are sent as given.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "ACCOUNT_REFERENCE");
        fields.put("LANG", lang);
        fields.put("REPORT", report);
        fields.put("ACCOUNT", account);
        return Observable.just(fields)
                .flatMap(mAccountService::getReferencePdf)
                .compose(errorHandler());
    }

    @Override
    public Observable<ResponseBody> getCreditReferencePdf(String lang, String report, String type) {
        // Shares getReferencePdf with the account reference, with a different ACTION and a String
        // REPORT.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "REPAYMENT_REPORT");
        fields.put("LANG", lang);
        fields.put("REPORT", report);
        fields.put("TYPE", type);
        return Observable.just(fields)
                .flatMap(mAccountService::getReferencePdf)
                .compose(errorHandler());
    }

    @Override
    public Observable<ResponseBody> getCreditLoanReferencePdf(String lang, String type) {
        // Same PDF service method again, sent with only LANG and TYPE.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GETCLIDEBTFULL");
        fields.put("LANG", lang);
        fields.put("TYPE", type);
        return Observable.just(fields)
                .flatMap(mAccountService::getReferencePdf)
                .compose(errorHandler());
    }

    @Override
    public Observable<Response<ReportIsAvailableDto>> checkReportIsAvailable(Integer type) {
        // Returns a Response but skips processCall, so ErrorObserver never sees it. An
        // unsuccessful or timed-out reply is emitted as a value instead of becoming an error.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_LOAN_CHECKAVAILABLEDEBT");
        fields.put("TYPE", type);
        return Observable.just(fields)
                .flatMap(mAccountService::checkReportIsAvailable)
                .compose(errorHandler());
    }

    @Override
    public Observable<Response> closeSystemNotify() {
        Map<String, Object> fields = new HashMap<>();
        // Empty map sent to closeSystemNotify.
        return processCall(mUserService::closeSystemNotify, fields);
    }

    @Override
    public Observable<GetCurrentLocationResponse> getCurrentLocation() {
        Map<String, Object> fields = new HashMap<>();
        return processCall(mUserService::getCurrentLocation, fields);
    }

    @Override
    public Observable<GetAllTranslateResponse> getAllTranslate(String lang) {
        Map<String, Object> fields = new HashMap<>();
        // Requests every translation for the given language in one reply.
        fields.put("ACTION", "GET_ALL_TRANSLATE");
        fields.put("LANG", lang);
        return processCall(mUserService::getAllTranslate, fields);
    }

    @Override
    public Observable<GetOrderListResponse> getOrdersList(Date start, Date finish, String type) {
        // A null start becomes the epoch and a null finish becomes the current time, so omitting
        // both asks for the whole history up to now.
        if (start == null) start = new Date(0L);
        if (finish == null) finish = new Date();
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_REQUEST_LIST");
        // These dates use the yyyy-MM-dd pattern, unlike the dd.MM.yyy pattern used for
        // statements.
        fields.put("START_DATE", DateUtils.dateToString(start,"yyyy-MM-dd"));
        fields.put("END_DATE", DateUtils.dateToString(finish, "yyyy-MM-dd"));
        // REQUEST_TYPE is added only when non-null.
        if (type != null)
            fields.put("REQUEST_TYPE", type);
        return processCall(mInfoService::getRequestList, fields);
    }

    @Override
    public Observable<Response> safeProlongation(int safeId, int accountDbId, String endDate) {
        Map<String, Object> fields = new HashMap<>();
        // The debit account goes under ACCOUNT_DB, and END_DATE is a caller-formatted string.
        fields.put("ACTION", "SAFE_PROLONGATION");
        fields.put("SAFE_ID", safeId);
        fields.put("ACCOUNT_DB", accountDbId);
        fields.put("END_DATE", endDate);
        return processCall(mSafeService::safeProlongation, fields);
    }

    @Override
    public Observable<GetProlongationFeeResponse> getProlongationFee(int safeId, String endDate) {
        Map<String, Object> fields = new HashMap<>();
        // Same SAFE_ID and END_DATE as safeProlongation, used to quote the fee before prolonging.
        fields.put("ACTION", "SAFE_FEE");
        fields.put("SAFE_ID", safeId);
        fields.put("END_DATE", endDate);
        return processCall(mSafeService::getSafeProlongationFee, fields);
    }

    @Override
    public Observable<GetTransferCommissionResponse> getTransferCommission(int accountId, double amount,
                                                                           String operationType, String urgency) {
        // GET_THIRD_COMMISSION with debit account, operation type, urgency and amount; the amount
        // is a boxed Double.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_THIRD_COMMISSION");
        fields.put("ACCOUNT_DB", accountId);
        fields.put("OPERATION_TYPE", operationType);
        fields.put("URGENCY", urgency);
        fields.put("AMOUNT", amount);
        return processCall(mTransfersService::getCommission, fields);
    }

    @Override
    public Observable<GetTransferCommissionResponse> getTransferCommission(String accountType, String direction,
                                                                           int accountDb, int accountCr, double amount) {
        // This overload uses GET_TRANSFER_COMMISSION and adds ACCOUNT_TYPE and DIRECTION.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_TRANSFER_COMMISSION");
        fields.put("ACCOUNT_TYPE", accountType);
        fields.put("DIRECTION", direction);
        fields.put("ACCOUNT_DB", accountDb);
        // ACCOUNT_CR is added only for ids above zero. For example, accountCr 0 leaves the key
        // out, and 42 sends ACCOUNT_CR 42.
        if (accountCr > 0)
            fields.put("ACCOUNT_CR", accountCr);
        fields.put("AMOUNT", amount);
        return processCall(mTransfersService::getCommission, fields);
    }

    @Override
    public Observable<GetTransferCommissionResponse> getTransferCommission(int accountId, double amount,
                                                                           String operationType, String urgency,
                                                                           String interbankType) {
        // Same as the four-argument GET_THIRD_COMMISSION overload plus INTERBANK_TYPE, which is
        // put even when null.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_THIRD_COMMISSION");
        fields.put("ACCOUNT_DB", accountId);
        fields.put("OPERATION_TYPE", operationType);
        fields.put("URGENCY", urgency);
        fields.put("AMOUNT", amount);
        fields.put("INTERBANK_TYPE", interbankType);
        return processCall(mTransfersService::getCommission, fields);
    }

    @Override
    public Observable<Response> paySafePenalty(int safeId, int accountDbId) {
        Map<String, Object> fields = new HashMap<>();
        // Pays the penalty without a new end date; paySafePenaltyProlongation can add one.
        fields.put("ACTION", "SAFE_PENALTYPAY");
        fields.put("SAFE_ID", safeId);
        fields.put("ACCOUNT_DB", accountDbId);
        return processCall(mSafeService::payPenalty, fields);
    }

    @Override
    public Observable<Response> paySafePenaltyProlongation(int safeId, int accountId, String prolongationDate) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SAFE_PENALTYPAY");
        fields.put("SAFE_ID", safeId);
        fields.put("ACCOUNT_DB", accountId);
        // END_DATE is added only when the date is non-null and non-empty.
        if (prolongationDate != null && !prolongationDate.isEmpty())
            fields.put("END_DATE", prolongationDate);
        return processCall(mSafeService::payPenalty, fields);
    }

    @Override
    public Observable<TransferResultResponse> transferOwn(int accountDebit, int accountCredit, double amount,
                                                          String currency, boolean templateSafe,
                                                          String templateName, boolean sendReceipt,
                                                          String email) {
        // An own-account transfer with all fields fixed by this method.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "TRANSFER_OWN");
        fields.put("ACCOUNT_DB", accountDebit);
        fields.put("ACCOUNT_CR", accountCredit);
        fields.put("AMOUNT", amount);
        fields.put("AMOUNT_CURRENCY", currency);
        // The booleans become the strings "on" and "off". For example, templateSafe true and
        // sendReceipt false send TEMPLATESAVE on and SEND_RECEIPT off.
        fields.put("TEMPLATESAVE", templateSafe ? "on" : "off");
        fields.put("TEMPLATENAME", templateName);
        fields.put("SEND_RECEIPT", sendReceipt ? "on" : "off");
        fields.put("EMAIL_ADDRESS", email);
        return processCall(mTransfersService::transferRequest, fields);
    }

    @Override
    public Observable<TransferResultResponse> regularTransferOwn(HashMap<String, String> params) {
        // The caller's map is copied into a new one, so it is never modified. A null params sends
        // an empty map, and no ACTION is added here.
        HashMap<String, Object> fields = new HashMap<>();
        if (params != null)
            fields.putAll(params);
        return processCall(mTransfersService::transferRequest, fields);
    }

    @Override
    public Observable<GetExchangeRateResponse> getExchangeRate(String currencyDebit, String currencyCredit) {
        // Both currency codes are sent as given, routed through the info service.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_EXCHANGE_RATE");
        fields.put("CURRENCY_DB", currencyDebit);
        fields.put("CURRENCY_CR", currencyCredit);
        return processCall(mInfoService::getExchangeRate, fields);
    }

    @Override
    public Observable<Response> request(HashMap<String, String> params) {
        // A generic pass-through: the caller's entries, ACTION included, are copied into a fresh
        // map, and null sends an empty one.
        HashMap<String, Object> fields = new HashMap<>();
        if (params != null)
            fields.putAll(params);
        return processCall(mUserService::request, fields);
    }
    //endregion

    //region Deposit service calls

    @Override
    public Observable<AvailableDepositsResponse> loadAvailableDeposits(HashMap<String, Object> params) {
        // Writes ACTION into the caller's own map, so params must be non-null and mutable, and the
        // caller sees the added entry afterwards.
        params.put("ACTION", "GET_DEPOSIT_PRODUCTS");
        return processCall(mUserService::loadAvailableDeposits, params);
    }

    //endregion

    //region Account service calls

    @Override
    public Observable<LastAccountBranchResponse> getLastAccountBranch() {
        Map<String, Object> fields = new HashMap<>();
        // Sends only ACTION and returns the last opened account's branch.
        fields.put("ACTION", "GET_LAST_OPENED_ACCOUNT_BRANCH");
        return processCall(mUserService::getLastAccountBranch, fields);
    }

    @Override
    public Observable<Response> sendReceiptToEmail(int transactionId) {
        Map<String, Object> fields = new HashMap<>();
        // Sent through the payments service with the id under TRANSACT_ID.
        fields.put("ACTION", "SEND_DIGITAL_RECEIPT");
        fields.put("TRANSACT_ID", transactionId);
        return processCall(mPaymentsService::sendReceiptToEmail, fields);
    }

    @Override
    public Observable<TransactListResponse> transactList(int accountId, String dateFrom, String dateTo,
                                                         String operationType, String identifier) {
        Map<String, Object> fields = new HashMap<>();
        // TRANSACT_LIST_NEW always sends both date strings as given.
        fields.put("ACTION", "TRANSACT_LIST_NEW");
        fields.put("START_DATE", dateFrom);
        fields.put("END_DATE", dateTo);
        // IDENTIFIER and SERVICE_CODE are each left out when null or empty (TextUtils.isEmpty
        // covers both), and ACCOUNT_ID is left out for ids of 0 or below.
        if (!TextUtils.isEmpty(identifier))
            fields.put("IDENTIFIER", identifier);
        if (accountId > 0)
            fields.put("ACCOUNT_ID", accountId);
        if (!TextUtils.isEmpty(operationType))
            fields.put("SERVICE_CODE", operationType);
        return processCall(mCardService::transactList, fields);
    }

    @Override
    public Observable<TransactListResponse> transactListBroker(String serviceCode, String paymentCode, int value, int count) {
        // Uses the older TRANSACT_LIST action with SERVICE_CODE, PAYMENT_CODE, VALUE and COUNT,
        // all always sent.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "TRANSACT_LIST");
        fields.put("SERVICE_CODE", serviceCode);
        fields.put("PAYMENT_CODE", paymentCode);
        fields.put("VALUE", value);
        fields.put("COUNT", count);
        return processCall(mCardService::transactList, fields);
    }

    @Override
    public Observable<GalleryRoot> loadGallery() {
        Map<String, Object> fields = new HashMap<>();
        // Sends only CARD_GALLERY through the user service.
        fields.put("ACTION", "CARD_GALLERY");
        return processCall(mUserService::loadGallery, fields);
    }

    @Override
    public Observable<UploadResponse> uploadImage(File file) {
        // The file is sent as a multipart part named picture with the media type string image; the
        // file's own name becomes the part's filename.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image"), file);

        MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);

        // ACTION goes as a separate form-data text part, since a multipart request cannot carry
        // the usual field map.
        HashMap<String, RequestBody> stringRequestMap = new HashMap<>();
        stringRequestMap.put("ACTION", RequestBody.create(
                okhttp3.MultipartBody.FORM, "UPLOAD_FILE"));

        // Calls the service directly, without processCall or errorHandler. Failures reach the
        // caller unmapped and the reply is not checked by ErrorObserver.
        return mFileService.uploadFile(stringRequestMap, body);
    }
    //endregion

    //region Payment search calls

    @Override
    public Observable<PaymentSearchResponse> searchPayments(String trimmedWord) {
        // PaymentSearchGodObjectRequest builds a JSON text for the search word, and it is
        // re-parsed with JSONObject here before being sent.
        String representation = PaymentSearchGodObjectRequest.getStringRepresentation(trimmedWord);

        String json;
        try {
            json = new JSONObject(representation).toString();
        } catch (JSONException e) {
            // On a JSONException the error is logged and an empty string is sent as the request
            // body.
            Log.e(this.getClass().getCanonicalName(), "searchPayments: ", e);
            json = "";
        }

        // The body is sent with media type application/json.
        RequestBody requestBody =
                RequestBody.create(
                        MediaType.parse("application/json"), json
                );

        // Called directly on the search service, so neither ErrorObserver nor errorHandler runs on
        // this stream.
        return mPaymentSearchService.searchPayments(requestBody);
    }
    //endregion

    //region Users service calls

    @Override
    public Observable<GetCommissionResponse> getCommission(String payment, String amount, long accountDb) {
        // ACCOUNT_DB is added only for ids above zero; SERVICE and AMOUNT are always sent as
        // strings.
        Map<String, Object> fields = new HashMap<>();
        if (accountDb > 0)
            fields.put("ACCOUNT_DB", accountDb);
        fields.put("ACTION", "GET_COMMISSION");
        fields.put("SERVICE", payment);
        fields.put("AMOUNT", amount);
        return processCall(mUserService::getCommission, fields);
    }

    @Override
    public Observable<GetBanksListResponse> getBanks(HashMap<String, Object> params) {
        // The request is built only from the fixed ACTION.
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_SMP_AVAILABLE_BANKS");
        return processCall(mTransfersService::getBanks, fields);
    }

    @Override
    public Observable<KnpResponse> getKnps() {
        Map<String, Object> fields = new HashMap<>();
        // The KNP and KBE lists below each send only their ACTION through the transfers service.
        fields.put("ACTION", "GET_KNP_LIST");
        return processCall(mTransfersService::getKnps, fields);
    }

    @Override
    public Observable<KbeResponse> getKbes() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_KBE_LIST");
        return processCall(mTransfersService::getKbes, fields);
    }

    @Override
    public Observable<CheckOnlineResponse> checkOnline(HashMap<String, Object> params) {
        // Writes ACTION into the caller's map, as the other ONLINE_CHECK calls do, so params must
        // be non-null and mutable.
        params.put("ACTION", "ONLINE_CHECK");
        // The emitted reply is cast to CheckOnlineResponse after ErrorObserver has checked it.
        return processCall(mUserService::checkOnline, params).map(response -> (CheckOnlineResponse) response);
    }

    @Override
    public Observable<ResponseBody> complexCheckOnline(HashMap<String, Object> params) {
        // Same ACTION as checkOnline, but it returns raw bytes, so only errorHandler runs and no
        // success check is made.
        params.put("ACTION", "ONLINE_CHECK");
        return Observable.just(params)
                .flatMap(mUserService::complexCheckOnline)
                .compose(errorHandler());
    }

    @Override
    public Observable<GetUserForTransfer3PResponse> getUserForTransfer3P(String login) {
        Map<String, Object> fields = new HashMap<>();
        // Looks up a transfer recipient by LOGIN.
        fields.put("ACTION", "GET_3P_BY_LOGIN");
        fields.put("LOGIN", login);
        return processCall(mUserService::getUserForTransfer3P, fields);
    }

    @Override
    public Observable<CheckOnlineContractResponse> checkOnlineContract(HashMap<String, Object> params) {
        // checkOnlineContract, checkOnlineOnay and checkFeeOnlineContract all set ONLINE_CHECK in
        // the caller's map and differ only in service method and response type.
        params.put("ACTION", "ONLINE_CHECK");
        return processCall(mUserService::checkOnlineContract, params);
    }

    @Override
    public Observable<CheckOnlineOnayResponse> checkOnlineOnay(HashMap<String, Object> params) {
        params.put("ACTION", "ONLINE_CHECK");
        return processCall(mUserService::checkOnlineOnay, params);
    }

    @Override
    public Observable<CheckFeeOnlineContractResponse> checkFeeOnlineContract(HashMap<String, Object> params) {
        params.put("ACTION", "ONLINE_CHECK");
        return processCall(mUserService::checkFeeOnlineContract, params);
    }

    @Override
    public Observable<GetOrderListResponse> getSafeOperations(int safeId) {
        Map<String, Object> fields = new HashMap<>();
        // The safe id is sent as an Integer; the reply reuses GetOrderListResponse.
        fields.put("ACTION", "GET_SAFE_OPERATION");
        fields.put("SAFE_ID", safeId);
        return processCall(mSafeService::getSafeOperations, fields);
    }

    //endregion

    //region Transfers calls

    @Override
    public Observable<TransferResultResponse> transferRequest(HashMap<String, String> params) {

        // Like regularTransferOwn: the caller's entries, ACTION included, go into a fresh map, and
        // null sends an empty map.
        Map<String, Object> fields = new HashMap<>();
        if (params != null)
            fields.putAll(params);
        return processCall(mTransfersService::transferRequest, fields);
    }
    //endregion

    //region Payments calls

    @Override
    public Observable<PaymentResponse> paymentRequest(HashMap<String, String> params) {
        // The createPayment analytics event is logged when this method is called, whether or not
        // the returned Observable is subscribed.
        AnalyticProvider.Companion.log(AnalyticEvents.createPayment, new HashMap<>());
        Map<String, Object> fields = new HashMap<>();
        // The caller's map is copied, so it is left unchanged, and null yields an empty request.
        if (params != null)
            fields.putAll(params);
        return processCall(mPaymentsService::paymentRequest, fields);
    }

    //endregion

    //region Settings calls

    @Override
    public Observable<Response> updateRefreshToken(String fcmToken, String deviceToken) {
        HashMap<String, Object> fields = new HashMap<>();
        // Both tokens are put even when null.
        fields.put("ACTION", "FCM_REFRESH_TOKEN");
        fields.put("FCM_TOKEN", fcmToken);
        fields.put("DEVICE_TOKEN", deviceToken);
        return processCall(mUserService::updateRefreshToken, fields);
    }

    //endregion

    //region Credit history calls

    @Override
    public Observable<CreditIsFreeReport> fcoIsFreeReport() {
        HashMap<String, Object> map = new HashMap<>();
        // FCO_IS_FREE_REPORT and FCO_GET_REPORT each send only their ACTION through the credit
        // service.
        map.put("ACTION", "FCO_IS_FREE_REPORT");
        return processCall(mCreditService::fcoIsFreeReport, map);
    }

    @Override
    public Observable<CreditReportResponse> fcoGetReport() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ACTION", "FCO_GET_REPORT");
        return processCall(mCreditService::fcoGetReport, map);
    }

    //endregion

    //region Payment counter

    @Override
    public Observable<CheckOnlineCountersResponse> checkOnlineCounters(HashMap<String, Object> params) {
        // Sets ONLINE_CHECK in the caller's map, so the map must be non-null and mutable.
        params.put("ACTION", "ONLINE_CHECK");
        return processCall(mUserService::checkOnlineCounters, params);
    }

    //endregion

    @Override
    public Observable<Response> reissueDesignCard(int requestId, int imageId, String designType) {
        // The two int ids are sent as Strings via String.valueOf; the design type is sent as
        // given.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "EDIT_CARD_IMAGE");
        fields.put("REQUEST_ID", String.valueOf(requestId));
        fields.put("DESIGN", designType);
        fields.put("IMAGE_ID", String.valueOf(imageId));
        return processCall(mUserService::reissueDesignCard, fields);
    }

    //region P2p calls

    @Override
    public Observable<Response<String>> startP2pTransaction() {
        HashMap<String, Object> map = new HashMap<>();
        // Starts a P2P transaction through the ordinary transfers service, so this reply still
        // goes through ErrorObserver.
        map.put("ACTION", "START_P2P_TRANSACTION");
        return processCall(mTransfersService::startP2pTransactionRequest, map);
    }

    @Override
    public Single<P2pCardResponse> p2pCardInfo(P2pCardRequest request) {
        // P2P requests are objects rather than maps and go through processP2pCall. firstOrError
        // yields the first reply, or fails if the stream completes with none.
        return processP2pCall(mP2pTransferService::p2pCardInfo, request).firstOrError();
    }

    @Override
    public Single<P2pValidateResponse> p2pValidate(P2pCreateRequest request) {
        // Validate and create take the same P2pCreateRequest type and differ only in service
        // method and response type.
        return processP2pCall(mP2pTransferService::p2pValidate, request).firstOrError();
    }

    @Override
    public Single<P2pCreateResponse> p2pCreate(P2pCreateRequest request) {
        return processP2pCall(mP2pTransferService::p2pCreate, request).firstOrError();
    }

    @Override
    public Observable<TransferResultResponse> getP2pTransaction(String key) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ACTION", "GET_P2P_TRANSACTION");
        map.put("KEY", key);
        // Reads the transaction by KEY through the transfers service with the usual Response
        // checks.
        return processCall(mTransfersService::getP2pTransactionRequest, map);
    }

    //endregion


    @Override
    public Observable<GetCurrenciesResponse> getCurrencies(String countryNum) {
        HashMap<String, Object> map = new HashMap<>();
        // The country number is sent as a String under COUNTRY_NUM.
        map.put("ACTION", "GET_CURRENCY_ISO4217");
        map.put("COUNTRY_NUM", countryNum);
        return processCall(mTransfersService::getCurrencies, map);
    }

    @Override
    public Observable<IncomingTransfersResponse> get3pTransferWait() {
        HashMap<String, Object> map = new HashMap<>();
        // get3pTransferWait and getIncomeTransfers send identical fields with SENDER 0 to
        // different service methods that decode different response types.
        map.put("ACTION", "GET_3P_TRANSFER_WAIT");
        map.put("SENDER", 0);
        return processCall(mTransfersService::get3pTransferWait, map);
    }

    @Override
    public Observable<IncomingTransferResponse> getIncomeTransfers() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ACTION", "GET_3P_TRANSFER_WAIT");
        map.put("SENDER", 0);
        return processCall(mTransfersService::getIncomeTransfers, map);
    }

    @Override
    public Observable<Response<String>> acceptTransfer3p(int accountCr, int transactWait) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ACTION", "ACCEPT_TRANSFER_3P");
        // The credit account and the waiting transfer id are sent as Integers.
        map.put("ACCOUNT_CR", accountCr);
        map.put("TRANSACT_WAIT", transactWait);
        return processCall(mTransfersService::acceptTransfer3p, map);
    }

    @Override
    public Observable<Response<String>> rejectTransfer3p(int transactWait) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ACTION", "REJECT_TRANSFER_3P");
        // Rejection needs only the waiting transfer id.
        map.put("TRANSACT_WAIT", transactWait);
        return processCall(mTransfersService::rejectTransfer3p, map);
    }

    @Override
    public Observable<Response<String>> exPayAccept(HashMap<String, Object> hashMap) {
        // The caller's map is forwarded unchanged, ACTION included.
        return processCall(mTransfersService::exPayAccept, hashMap);
    }

    @Override
    public Observable<Response<String>> exPayReject(String refer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ACTION", "EXPAY_REJECT");
        // The REFER value is sent as given.
        map.put("REFER", refer);
        return processCall(mTransfersService::exPayReject, map);
    }

    @Override
    public Observable<Response<String>> sendOtpAuth(String token) {
        // Requests an OTP for token-based sign-in; AUTHTYPE is fixed to TOKEN, and confirmAuth
        // completes the sign-in with the code.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SEND_OTP");
        fields.put("AUTHTYPE", "TOKEN");
        fields.put("TOKEN", token);
        return processCall(mAuthorizationService::sendOtpAuth, fields);
    }

    @Override
    public Observable<SignInResponse> confirmAuth(String token, String verifyCode) {
        // Completes token sign-in with the same SIGN action as signIn and returns a
        // SignInResponse. Unlike signIn, it logs no analytics event.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SIGN");
        fields.put("AUTHTYPE", "TOKEN");
        fields.put("TOKEN", token);
        fields.put("VERIFY_CODE", verifyCode);
        return processCall(mAuthorizationService::confirmAuth, fields);
    }

    @Override
    public Observable<Response<String>> setDirectCreditAccount(String accountId) {
        HashMap<String, Object> fields = new HashMap<>();
        // The account id is a String here and is sent under ACCOUNT_ID.
        fields.put("ACTION", "SET_DIRECT_CREDIT_ACCOUNT");
        fields.put("ACCOUNT_ID", accountId);
        return processCall(mCardService::setDirectCreditAccount, fields);
    }

    @Override
    public Observable<Response> viewMain(int accountId, int status) {
        HashMap<String, Object> fields = new HashMap<>();
        // Sends SHOW_ACCOUNT with the account id and the status as given.
        fields.put("ACTION", "SHOW_ACCOUNT");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("STATUS", status);
        return processCall(mAccountService::viewAccount, fields);
    }

    @Override
    public Observable<Response> getLimitTransfer3P(double amount) {
        HashMap<String, Object> fields = new HashMap<>();
        // The amount is a boxed Double, checked server-side against the transfer limit.
        fields.put("ACTION", "GET_LIMIT_TRANSFER_3P");
        fields.put("AMOUNT", amount);
        return processCall(mAccountService::getLimitTransfer3P, fields);
    }

    @Override
    public Observable<LoanRepayResponse> getLoanRepay(long accountId, String repayType, String amount) {
        HashMap<String, Object> fields = new HashMap<>();
        // The account id is a long and the amount a caller-formatted String.
        fields.put("ACTION", "GET_LOAN_REPAY");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("REPAY_TYPE", repayType);
        fields.put("AMOUNT", amount);
        return processCall(mCreditService::getLoanRepay, fields);
    }

    @Override
    public Observable<Response> sendLoanRepay(long accountDb, long accountCr, String repayType, String amount) {
        HashMap<String, Object> fields = new HashMap<>();
        // Both account ids are longs and are sent as given.
        fields.put("ACTION", "SEND_LOAN_REPAY");
        fields.put("ACCOUNT_DB", accountDb);
        fields.put("ACCOUNT_CR", accountCr);
        fields.put("REPAY_TYPE", repayType);
        fields.put("AMOUNT", amount);
        return processCall(mCreditService::sendLoanRepay, fields);
    }

    @Override
    public Single<Response<CreditCheckDebit>> checkLoanDebt(long accountId) {
        HashMap<String, Object> fields = new HashMap<>();
        // The Single fails if the reply is unsuccessful, because ErrorObserver runs before
        // firstOrError.
        fields.put("ACTION", "GET_LOAN_CHECKDEBT");
        fields.put("ACCOUNT_ID", accountId);
        return processCall(mCreditService::checkLoanDebt, fields).firstOrError();
    }

    @Override
    public Single<Response<String>> makeEarlyRepayment(double amount, String accountId, boolean saveInColvir, String iban) {
        HashMap<String, Object> fields = new HashMap<>();
        // The account id is a String, while the account code goes under ACCCODE.
        fields.put("ACTION", "MAKEEARLYREPAYMENTEX");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("AMOUNT", amount);
        fields.put("ACCCODE", iban);
        // The lower-case commit key carries the boolean as 1 or 0.
        fields.put("commit", saveInColvir ? 1 : 0);
        return processCall(mCreditService::makeEarlyRepayment, fields).firstOrError();
    }

    @Override
    public Single<Response> credF503Show(int iin) {
        HashMap<String, Object> fields = new HashMap<>();
        // VIEW_TYPE is fixed to PDF, and the IIN is passed as an int.
        fields.put("ACTION", "CRED_F503_SHOW");
        fields.put("VIEW_TYPE", "PDF");
        fields.put("IIN", iin);
        return processCall(mCreditService::sendLoanRepay, fields).firstOrError();
    }

    @Override
    public Observable<Response> uploadDoc(Uri fileUri, String type) {
        // The Uri must have a path, because it is turned straight into a File.
        File file = new File(fileUri.getPath());
        RequestBody requestFile = RequestBody.create(MediaType.parse("image"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), requestFile);

        HashMap<String, RequestBody> stringRequestMap = new HashMap<>();
        stringRequestMap.put("ACTION", RequestBody.create(
                okhttp3.MultipartBody.FORM, "UPLOAD_DOC"));
        // The TYPE key is lower-cased to type before it becomes a form part name.
        stringRequestMap.put("TYPE".toLowerCase(), RequestBody.create(
                okhttp3.MultipartBody.FORM, type));

        // As with uploadImage, the service is called directly, so there is no ErrorObserver check
        // and no error mapping.
        return mFileService.uploadDoc(stringRequestMap, body);
    }

    @Override
    public Observable<Response> sendToVerify() {
        // Sends only SEND_TO_VERIFY; getVerifyStatus reads the result.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SEND_TO_VERIFY");
        return processCall(mAuthorizationService::sendToVerify, fields);
    }

    @Override
    public Observable<GetVerifyStatusResponse> getVerifyStatus() {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_VERIFY_STATUS");
        return processCall(mAuthorizationService::getVerifyStatus, fields);
    }

    @Override
    public Observable<GetRequestStatusResponse> getRequestStatus(long requestId) {
        HashMap<String, Object> fields = new HashMap<>();
        // The request id is a boxed Long under REQUEST_ID.
        fields.put("ACTION", "GET_REQUEST_STATUS");
        fields.put("REQUEST_ID", requestId);
        return processCall(mAuthorizationService::getRequestStatus, fields);
    }

    @Override
    public Observable<RegCardResponse> regCard(HashMap<String, String> fields) {
        // The caller's String map is forwarded unchanged; processCall accepts any request type.
        return processCall(mCardService::regCard, fields);
    }

    @Override
    public Observable<CreateTokenResponse> createToken(HashMap<String, Object> hashMap) {
        // Forwarded unchanged, ACTION included.
        return processCall(mCardService::createToken, hashMap);
    }

    @Override
    public Observable<RateResponse> getThomsonReutersRates() {
        // Sends only GET_THR_RATE through the exchange service.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("ACTION", "GET_THR_RATE");
        return processCall(mExchangeService::getThomsonReutersRates, fields);
    }

    public Single<Response<Object>> inviteReferral(Map<String, String> data) {
        // The referral calls taking a map forward the caller's data unchanged and convert the
        // stream to a Single.
        return processCall(mReferralService::inviteReferral, data).firstOrError();
    }

    public Single<CheckReferralResponse> checkReferral(Map<String, String> data) {
        return processCall(mReferralService::checkReferral, data).firstOrError();
    }

    public Single<ReferralActDto> getReferralAct(Map<String, String> data) {
        return processCall(mReferralService::getAct, data).firstOrError();
    }

    @Override
    public Observable<FixRateResponse> fixRate(HashMap<String, String> params) {
        // The rate calls here pass the caller's String map through unchanged, so ACTION and every
        // parameter come from the caller.
        return processCall(mExchangeService::fixThomsonReutersRate, params);
    }

    @Override
    public Observable<FixRateResponse> requestPrefRate(HashMap<String, String> params) {
        return processCall(mExchangeService::requestPrefRate, params);
    }

    @Override
    public Observable<FixRateResponse> requestThomsonReutersRate(HashMap<String, String> params) {
        return processCall(mExchangeService::requestThomsonReutersRate, params);
    }

    @Override
    public Observable<PrefRequestNotifyResponse> getPrefRequestNotify(HashMap<String, String> params) {
        return processCall(mExchangeService::getPrefRequestNotify, params);
    }

    @Override
    public Observable<FixRateResponse> confirmPrefRequestRate(HashMap<String, String> params) {
        return processCall(mExchangeService::confirmPrefRequestRate, params);
    }

    @Override
    public Observable<FixRateResponse> cancelPrefRequestRate(HashMap<String, String> params) {
        return processCall(mExchangeService::cancelPrefRequestRate, params);
    }

    @Override
    public Observable<RateFilterCurrencyResponse> getThomsonReutersFilters() {
        // Sends only GET_THR_CURRENCY_LIST through the exchange service.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("ACTION", "GET_THR_CURRENCY_LIST");
        return processCall(mExchangeService::getThomsonReutersCurrencyList, fields);
    }

    @Override
    public Observable<ConvInfoResponse> getConvInfo() {
        // Sends only GET_CONV_INFO; getMoneyboxInfo later reuses the same response type.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("ACTION", "GET_CONV_INFO");
        return processCall(mExchangeService::getConvInfo, fields);
    }

    @Override
    public Observable<Response> deleteCardToken(String accountId) {
        // The account id string goes under ID, not ACCOUNT_ID.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "DELETE_CARD_TOKEN");
        fields.put("ID", accountId);
        return processCall(mCardService::deleteToken, fields);
    }

    @Override
    public Observable<Response> renameCardToken(String accountId, String name) {
        HashMap<String, Object> fields = new HashMap<>();
        // Same ID key as deleteCardToken, plus the new NAME.
        fields.put("ACTION", "RENAME_CARD_TOKEN");
        fields.put("ID", accountId);
        fields.put("NAME", name);
        return processCall(mCardService::renameToken, fields);
    }

    @Override
    public Observable<JuniorCheckResponse> juniorCheck(String phone) {
        HashMap<String, Object> fields = new HashMap<>();
        // The phone is sent under LOGIN.
        fields.put("ACTION", "JUNIOR_CHECK");
        fields.put("LOGIN", phone);
        return processCall(mCardService::juniorCheck, fields);
    }

    @Override
    public Observable<Response<CashOrderLimitResponse>> getCashOrderLimits() {
        HashMap<String, Object> fields = new HashMap<>();
        // The limits come back wrapped in Response.
        fields.put("ACTION", "GET_CASH_ORD_LIMITS");
        return processCall(mAccountService::getCashOrderLimits, fields);
    }

    @Override
    public Observable<Response<String>> getInstalementLimits(String lContract) {
        HashMap<String, Object> fields = new HashMap<>();
        // The contract value is sent under L_CONTRACT, and the answer is a String payload.
        fields.put("ACTION", "HAS_LIMIT");
        fields.put("L_CONTRACT", lContract);
        return processCall(mAccountService::getInstalementLimits, fields);
    }

    @Override
    public Observable<Response<CashOrderDatesResponse>> getCashOrderDates() {
        // Reads the available dates used by cashOrder.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_CASH_ORD_DATES");
        return processCall(mAccountService::getCashOrderDates, fields);
    }

    @Override
    public Observable<Response<String>> cashOrder(double amount, String account, String accountDebit, String department, String date) {
        // The amount is a boxed Double; the other fields are Strings sent as given, null included.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CASH_ORDER");
        fields.put("AMOUNT", amount);
        fields.put("ACCOUNT", account);
        fields.put("ACCOUNT_DB", accountDebit);
        fields.put("DEPARTMENT", department);
        fields.put("DATE", date);
        return processCall(mAccountService::cashOrder, fields);
    }

    @Override
    public Single<MsgHistoryResponse> getMsgHistories(MsgHistoryRequest request) {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "MSG_HISTORY");
        // LIMIT and PART are always sent from the request object.
        fields.put("LIMIT", request.getLimit());
        fields.put("PART", request.getPart());
        // FROMDATE and TODATE are sent only as a pair; if either is null, both are left out.
        if (request.getFromDate() != null && request.getToDate() != null) {
            fields.put("FROMDATE", request.getFromDate());
            fields.put("TODATE", request.getToDate());
        }
        return processCall(mInfoService::getMsgHistory, fields).firstOrError();
    }

    @Override
    public Observable<Response<MoneyboxCategoriesResponse>> getMoneyboxCategories() {
        HashMap<String, Object> fields = new HashMap<>();
        // Sends only GET_MONEYBOX_CATEGORY through the deposit service.
        fields.put("ACTION", "GET_MONEYBOX_CATEGORY");
        return processCall(mDepositService::getMoneyboxCategories, fields);
    }

    @Override
    public Observable<Response<MoneyboxCategoryImagesResponse>> getMoneyboxCategoryImages(long categoryId) {
        HashMap<String, Object> fields = new HashMap<>();
        // The category id goes under MONEYBOX_ID as a boxed Long.
        fields.put("ACTION", "GET_MBOX_IMAGE");
        fields.put("MONEYBOX_ID", categoryId);
        return processCall(mDepositService::getMoneyboxCategoryImages, fields);
    }

    @Override
    public Observable<Response<String>> openMoneybox(HashMap<String, Object> fields) {
        return processCall(mDepositService::openMoneybox, fields);
    }

    @Override
    public Observable<Response<String>> updateMoneybox(HashMap<String, Object> fields) {
        return processCall(mDepositService::updateMoneybox, fields);
    }

    @Override
    public Observable<ConvInfoResponse> getMoneyboxInfo() {
        HashMap<String, Object> fields = new HashMap<>();
        // Sends only MONEY_BOX_INFO and decodes into ConvInfoResponse.
        fields.put("ACTION", "MONEY_BOX_INFO");
        return processCall(mDepositService::getMoneyboxInfo, fields);
    }

    @Override
    public Observable<ResponseBody> downloadMoneyboxImage(long imageId) {
        // The image id is a boxed Long under MBOX_IMAGE_ID.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "DOWNLOAD_FILE_MONEYBOX");
        fields.put("MBOX_IMAGE_ID", imageId);
        // Raw bytes, so only errorHandler runs.
        return Observable.just(fields)
                .flatMap(mDepositService::downloadMoneyboxImage)
                .compose(errorHandler());
    }

    @Override
    public Observable<Response<MoneyboxAcceleratorsResponse>> getMoneyboxAccelerators(String account) {
        // The account code goes under ACCCODE.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_DEPO_TARGET_INFO_LIST");
        fields.put("ACCCODE", account);
        return processCall(mDepositService::getMoneyboxAccelerators, fields);
    }

    @Override
    public Observable<Response<String>> doAction(HashMap<String, Object> fields) {
        return processCall(mDepositService::openMoneyboxAccelerator, fields);
    }

    /**
     * Wraps the request in Observable.just, so the service method runs only on subscription, and
     * again on each new subscription. doOnEach lets ErrorObserver throw a BaseError for a
     * timed-out or unsuccessful reply, which RxJava turns into onError. errorHandler then maps
     * that error or any transport error.
     */
    private <T, V extends Response> Observable<V> processCall(Function<T, Observable<V>> apiMethod, T requestData) {
        return Observable.just(requestData)
                .flatMap(apiMethod)
                .doOnEach(mErrorObserver)
                .compose(errorHandler());
    }

    /**
     * Same as processCall, but without ErrorObserver, because P2P replies are not Response
     * objects. Transport and HTTP errors are still mapped by errorHandler.
     */
    private <T, V extends P2pResponse> Observable<V> processP2pCall(Function<T, Observable<V>> apiMethod, T requestData) {
        return Observable.just(requestData)
                .flatMap(apiMethod)
                .compose(errorHandler());
    }

    /**
     * Uses retryWhen only to map errors. validateResponseErrors returns Observable.error on every
     * path, so no resubscription ever happens and the mapped error ends the stream.
     */
    public <T> ObservableTransformer<T, T> errorHandler() {
        return (Observable<T> upstream) -> upstream
                .retryWhen(observable -> observable.flatMap(this::validateResponseErrors));
    }

    /**
     * Turns any failure into the error the caller should see. For example, a BaseError with
     * SESSION_ERROR becomes a SessionError, and an unknown exception is returned unchanged.
     */
    public Observable<Boolean> validateResponseErrors(Throwable throwable) throws IOException {
        // BaseError is what ErrorObserver throws. Its type picks the mapped class, and its message
        // and success flag are copied across.
        if (throwable instanceof BaseError) {
            BaseError baseError = (BaseError) throwable;
            if (baseError.errorType == BaseError.ErrorType.SESSION_ERROR) {
                return Observable.error(new SessionError(baseError.getMessage()));
            } else if (baseError.errorType == BaseError.ErrorType.SERVER_ERROR) {
                return Observable.error(new ServerError(baseError.getMessage(), baseError.isSuccess()));
            } else if (baseError.errorType == BaseError.ErrorType.P2P_SERVER_ERROR) {
                return Observable.error(new ServerError(baseError.getMessage(), baseError.isSuccess()));
            }
        } else {
            // Network failures are recognized by their message text. A message containing either
            // phrase becomes the localized no-internet ServerError with success set to true.
            final String throwableMessage = throwable.getMessage();
            if (throwableMessage != null
                    && (throwableMessage.contains("No address associated with hostname")
                    || throwableMessage.contains("SSL handshake aborted"))) {

                final String internetError = Localizer.INSTANCE
                        .getString(R.string.local_errors_no_internet);
                return Observable.error(new ServerError(internetError, true));
            } else if (throwable instanceof HttpException) {
                ServerError serverError = new ServerError();
                final String serverErrorMessage = Localizer.INSTANCE
                        .getString(R.string.local_errors_internal_server_error_message);
                // Any failure while reading or parsing, including a null body or non-JSON text, is
                // printed and leaves the default ServerError in place.
                try {
                    ResponseBody body = ((HttpException) throwable).response().errorBody();
                    final ErrorResponse errorResponse =
                            gson.fromJson(body.string(), ErrorResponse.class);

                    final String code = errorResponse.getCode();
                    // A code whose localized text differs from the code (ignoring case) uses that
                    // text. If the lookup returns the code itself, the generic
                    // internal-server-error text is used and the code is attached.
                    final String message = Localizer.INSTANCE.getLocalizedText(code);
                    if (!message.equalsIgnoreCase(code)) {
                        serverError = new ServerError(message, false);
                    } else {
                        serverError = new ServerError(serverErrorMessage, false, code);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return Observable.error(serverError);
            }
        }
        // Other throwables, and BaseError types not listed above, are rethrown unchanged.
        return Observable.error(throwable);
    }

    /**
     * Checks each reply emitted through doOnEach. Throwing from onNext is how a successful HTTP
     * reply is turned into a stream error.
     */
    public class ErrorObserver implements Observer<Response> {

        /**
         * Left empty because nothing is tracked per subscription.
         */
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Response response) {
            // A non-empty timeout takes priority over the success flag: the session is cleared and
            // a SESSION_ERROR is thrown, even for a reply marked successful.
            if (response != null && !TextUtils.isEmpty(response.getTimeout())) {
                //User is already logged out
                mSessionManager.setAuthorized(false);
                // Resets the first-show-payment flag together with the authorized flag.
                mSessionManager.setFirstShowPayment(false);
                throw new BaseError(BaseError.ErrorType.SESSION_ERROR,
                        Localizer.INSTANCE.getString(R.string.session_timeout_message), response.isSuccess());
            }

            // A null or unsuccessful reply becomes a SERVER_ERROR whose message is the reply's
            // reason text. The success flag passed is false in every case that reaches this point.
            if (response == null || !response.isSuccess()) {
                throw new BaseError(BaseError.ErrorType.SERVER_ERROR,
                        response == null
                                ? Localizer.INSTANCE.getString(R.string.shared_error_occured)
                                : response.getReason().toString(),
                        response != null && response.isSuccess());
            }
        }

        /**
         * Left empty so that upstream errors pass through untouched to errorHandler.
         */
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    }

    public Single<GetPayServiceResponse> recommendPayments() {
        // Sends only GET_SERVICE_RECOMMEND and takes the first reply as a Single.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_SERVICE_RECOMMEND");
        return processCall(mPaymentsService::getRecommendService, fields).firstOrError();
    }

    @Override
    public Observable<Response<List<OtpOperation>>> otpOperations() {
        // The reply is a list of OtpOperation wrapped in Response.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "OTP_OPERATIONS");
        return processCall(mAuthorizationService::otpOperations, fields);
    }

    @Override
    public Single<Response<List<ActDto>>> getReferralActList(HashMap<String, String> fields) {
        // The caller's String map is forwarded unchanged and converted to a Single.
        return processCall(mReferralService::getActList, fields).firstOrError();
    }

    @Override
    public Single<Response<String>> credClearNotify(String notificationId, Integer type) {
        // The notification id goes under ID, and TYPE is added only when non-null.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "CRED_CLEAR_NOTIFY");
        fields.put("ID", notificationId);
        if (type != null) fields.put("TYPE", type);
        return processCall(mCreditService::makeEarlyRepayment, fields).firstOrError();
    }

    @Override
    public Single<Response<DisputesDto>> getDisputType() {
        HashMap<String, Object> fields = new HashMap<>();
        // Sends only GET_DISPUT_TYPE through the card service.
        fields.put("ACTION", "GET_DISPUT_TYPE");
        return processCall(mCardService::getDisputType, fields).firstOrError();
    }

    @Override
    public Single<Response<DisputSendDto>> sendDisput(HashMap<String, String> params) {
        // The caller's map is copied before ACTION is set, so it stays unchanged, and any ACTION
        // it held is overwritten.
        HashMap<String, Object> map = new HashMap<>(params);
        map.put("ACTION", "DISPUT_SEND");
        return processCall(mCardService::sendDisput, map).firstOrError();
    }

    @Override
    public Single<Response<DisputCheckDto>> checkDisput(HashMap<String, String> params) {
        // Same copy-then-set pattern as sendDisput, with CHECK_SEND_DISPUT.
        HashMap<String, Object> map = new HashMap<>(params);
        map.put("ACTION", "CHECK_SEND_DISPUT");
        return processCall(mCardService::checkDisput, map).firstOrError();
    }

    @Override
    public Single<Response<List<CardCardDesignResponse>>> getCardDesign() {
        // Sends only CUSTOM_GALLERY through the installment service.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("ACTION", "CUSTOM_GALLERY");
        return processCall(mInstallmentService::getCardDesign, fields).firstOrError();
    }

    @Override
    public Single<Response<String>> setCardDesign(long accountId, String imageName) {
        // The long account id is sent as a String, because this map holds only Strings.
        HashMap<String, String> fields = new HashMap<>();
        fields.put("ACTION", "SET_CARD_IMAGE");
        fields.put("ACCOUNT_ID", String.valueOf(accountId));
        fields.put("CARD_DESIGN", imageName);
        return processCall(mInstallmentService::setCardDesign, fields).firstOrError();
    }

    @Override
    public Observable<ResponseBody> getBankDetails(String account) {
        // The account goes under IBAN.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_BANK_DETAILS");
        fields.put("IBAN", account);
        // Raw bytes, so only errorHandler runs and no success check is made.
        return Observable.just(fields).flatMap(mAccountService::getBankDetails).compose(errorHandler());
    }

    @Override
    public Single<String> repayCommission(long accountId, Double amount) {
        // The long account id goes under ACCOUNT and the boxed Double amount under AMOUNT.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "REPAY_COMMISSION");
        fields.put("ACCOUNT", accountId);
        fields.put("AMOUNT", amount);
        // After ErrorObserver accepts the reply, the Single emits only the commission taken from
        // the reply's reason.
        return processCall(mCreditService::repayCommission, fields).firstOrError()
                .map(response -> response.getReason().getCommission());
    }

    @Override
    public Single<Response<GetTicketTypeResponse>> getTicketType(String serviceCode) {
        // SHYM_GET_TICKET_TYPE and SHYM_GET_PERSON_TYPE both send just the service code.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SHYM_GET_TICKET_TYPE");
        fields.put("SERVICE_CODE", serviceCode);
        return processCall(mPaymentsService::getTicketType, fields).firstOrError();
    }

    @Override
    public Single<Response<ShymGetPersonTypeResponse>> shymGetPersonType(String serviceCode) {
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SHYM_GET_PERSON_TYPE");
        fields.put("SERVICE_CODE", serviceCode);
        return processCall(mPaymentsService::shymGetPersonType, fields).firstOrError();
    }

    @Override
    public Single<Response<ShymGetTariffResponse>> shymGetTariff(Long personTypeId, Long poolId, Long projId, Long ticketTypeId, String validDate) {
        // Each tariff filter is added only when non-null. For example, only personTypeId 3 and
        // validDate set sends PTKL 3 and VDATE, with no POOLN, PROJN or TICKT.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SHYM_GET_TARIFF");
        if (personTypeId != null) fields.put("PTKL", personTypeId);
        if (poolId != null) fields.put("POOLN", poolId);
        if (projId != null) fields.put("PROJN", projId);
        if (ticketTypeId != null) fields.put("TICKT", ticketTypeId);
        if (validDate != null) fields.put("VDATE", validDate);
        return processCall(mPaymentsService::shymGetTariff, fields).firstOrError();
    }

    @Override
    public Single<Response<ShymGetTariffAllResponse>> shymGetTariffAll(String serviceCode, String validDate) {
        // SERVICE_CODE and VDATE are each optional and left out when null.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "SHYM_GET_TARIFF_ALL");
        if (serviceCode != null) fields.put("SERVICE_CODE", serviceCode);
        if (validDate != null) fields.put("VDATE", validDate);
        return processCall(mPaymentsService::shymGetTariffAll, fields).firstOrError();
    }

    @Override
    public Single<PayloadData> getPayloadData(String accountId, String clientId, String deviceId, String wallet) {
        // All four wallet values are sent as given, null included. The first reply is returned as
        // PayloadData.
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("ACTION", "GET_PAYLOAD_FOR_WALLET");
        fields.put("ACCOUNT_ID", accountId);
        fields.put("CLIENT_ID", clientId);
        fields.put("DEVICE_ID", deviceId);
        fields.put("WALLET", wallet);
        return processCall(mCardService::getPayloadData, fields).firstOrError();
    }
}
