/*
 * Declares the operations available on a single bank product such as an account, card or loan:
 * renaming, statements, card blocking and reissue, access levels, notification switches, limits,
 * credit schedules and account closing. Each call returns an RxJava Single or Completable, so
 * nothing runs until a caller subscribes. In the implementation shown, setProductId fixes the
 * product that most later calls act on.
 */
package kz.landavo.starbanking.usecase.products.actions;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Date;
import java.util.Map;

import kz.landavo.starbanking.data.model.api.card.CardBlockAmountResponse;
import kz.landavo.starbanking.data.model.api.card.CardBlockResponse;
import kz.landavo.starbanking.data.model.api.card.GetCardLimitResponse;
import kz.landavo.starbanking.data.model.api.card.StatementsResponse;
import kz.landavo.starbanking.data.model.api.card.TransactListResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditScheduleResponse;
import kz.landavo.starbanking.data.model.api.pay.PayloadData;
import kz.landavo.starbanking.data.model.api.payments.GetTaxPayerResponse;
import kz.landavo.starbanking.data.model.api.settings.CheckNotice;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface ProductActionsUseCase extends BaseUseCase {
    /**
     * Call this before the product-scoped methods; in ProductActionsUseCaseImpl the id is kept in
     * a field and reused by every call that takes no explicit product.
     */
    void setProductId(long productId);

    Single<Response> renameAccount(String accountName);

    Single<StatementsResponse> getAccountStatement(Date startDate, Date endDate);

    Single<CardBlockAmountResponse> cardBlockAmount();

    Single<CardBlockResponse> cardBlock();

    Single<Response> checkLoanRepay();

    Single<Response<Integer>> getAccessLevel();

    Single<Response> changeAccess(int level);

    Single<Boolean> isMonthState();

    Single<Response> monthStatement(boolean status);

    Single<Response> changeProlong(String account, boolean status);

    Single<Boolean> isSms();

    Single<Response> cardSms(boolean status);

    Single<Boolean> isPush();

    Single<Response> pushNotice(boolean status);

    Single<Boolean> isEmail();

    Single<Response> emailNotice(boolean status);

    Single<CheckNotice> checkNotice();

    Single<Response> cardReIssue(int productCode, String currency, String division, String codeWord, String pin, String reissueReason, int verifyCode);

    Single<TransactListResponse> getCardTransactList();

    Single<GetCardLimitResponse> getCardLimit();

    Single<Response> usageLimit(String startDate, String endDate, String amount, String limitType, String limitGroup);

    Single<String> getEmail();

    Single<CreditScheduleResponse> creditSchedule();

    Single<Response<String>> setDirectCreditAccount();

    Single<Response> visibleMain(boolean status);

    Single<GetTaxPayerResponse> getTaxPayer(String iin);

    /**
     * Takes its own productId rather than the one given to setProductId, so it can act on a
     * different product.
     */
    Single<Response<String>> closeAccount(int productId, String closeReason, String verifyCode);

    /**
     * Completes without a value; only success or failure of sending the code is reported.
     */
    Completable sendSms(Map<String, String> params);

    Single<PayloadData> getPayloadData(String accountId, String clientId, String hardwareId, String wallet);
}
