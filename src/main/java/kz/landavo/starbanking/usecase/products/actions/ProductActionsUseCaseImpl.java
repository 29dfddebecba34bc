/*
 * Implements the product actions by forwarding each call to the inherited DataRepository, adding
 * the current product id where the call is product-scoped. The id lives in one mutable field set
 * by setProductId, so that method must run first; until then the field is 0 and requests go out
 * for product 0. Every method except sendSms moves subscription and delivery onto the RxJava io
 * scheduler, so their results arrive on an io thread and a caller that updates views must switch
 * threads itself. The class holds no other state and does no mapping of results.
 */
package kz.landavo.starbanking.usecase.products.actions;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.Map;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.card.CardBlockAmountResponse;
import kz.landavo.starbanking.data.model.api.card.CardBlockResponse;
import kz.landavo.starbanking.data.model.api.card.GetCardLimitResponse;
import kz.landavo.starbanking.data.model.api.card.StatementsResponse;
import kz.landavo.starbanking.data.model.api.card.TransactListResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditScheduleResponse;
import kz.landavo.starbanking.data.model.api.pay.PayloadData;
import kz.landavo.starbanking.data.model.api.payments.GetTaxPayerResponse;
import kz.landavo.starbanking.data.model.api.settings.CheckNotice;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class ProductActionsUseCaseImpl extends BaseUseCaseImpl implements ProductActionsUseCase {
    /**
     * Passed as the count argument of getCardTransactList.
     */
    private static final int CARD_TRANSACT_LIST_COUNT = 10;
    /**
     * Starts at 0 and holds whatever setProductId stored last; each method reads it when the
     * Single is built, not when it is subscribed, so a later setProductId does not change a Single
     * already returned.
     */
    private int mProductId;

    @Inject
    public ProductActionsUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public void setProductId(long productId) {
        // The long is narrowed to int, so only its low 32 bits are kept; an id such as 42 passes
        // through unchanged.
        this.mProductId = (int) productId;
    }

    @Override
    public Single<Response> renameAccount(String accountName) {
        // subscribeOn(io) runs the repository request on an io thread, and observeOn(io) keeps the
        // success or error callback on an io thread too; the same pair is repeated in the methods
        // below.
        return mDataRepository.renameAccount(mProductId, accountName)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<StatementsResponse> getAccountStatement(Date startDate, Date endDate) {
        return mDataRepository.getAccountStatement(mProductId, startDate, endDate)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<CardBlockAmountResponse> cardBlockAmount() {
        return mDataRepository.cardBlockAmount(mProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<CardBlockResponse> cardBlock() {
        return mDataRepository.cardBlock(mProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> checkLoanRepay() {
        return mDataRepository.checkLoanRepay(mProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response<Integer>> getAccessLevel() {
        return mDataRepository.getAccessLevel(mProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> changeAccess(int level) {
        return mDataRepository.changeAccess(mProductId, level)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> isMonthState() {
        return mDataRepository.isMonthState(mProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> monthStatement(boolean status) {
        return mDataRepository.monthStatement(mProductId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> changeProlong(String account, boolean status) {
        // Unlike most methods here, the target is identified by the account string passed in, not
        // by mProductId.
        return mDataRepository.changeProlong(account, status)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> isSms() {
        return mDataRepository.isSms(mProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> cardSms(boolean status) {
        return mDataRepository.cardSms(mProductId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> isPush() {
        return mDataRepository.isPush(mProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> pushNotice(boolean status) {
        return mDataRepository.pushNotice(mProductId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> isEmail() {
        return mDataRepository.isEmail(mProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> emailNotice(boolean status) {
        return mDataRepository.emailNotice(mProductId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<CheckNotice> checkNotice() {
        return mDataRepository.checkNotice(mProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> cardReIssue(int productCode, String currency, String division, String codeWord, String pin, String reissueReason, int verifyCode) {
        // Passes mProductId first, followed by the seven reissue arguments in the same order they
        // are received.
        return mDataRepository.cardReIssue(mProductId, productCode, currency, division, codeWord, pin, reissueReason, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<TransactListResponse> getCardTransactList() {
        // Asks for CARD_TRANSACT_LIST_COUNT entries, i.e. 10, for the current product.
        return mDataRepository.getCardTransactList(mProductId, CARD_TRANSACT_LIST_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetCardLimitResponse> getCardLimit() {
        return mDataRepository.getCardLimit(mProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> usageLimit(String startDate, String endDate, String amount, String limitType, String limitGroup) {
        // Dates and amount are forwarded as strings without parsing or checks here, so their
        // format is whatever the caller supplies.
        return mDataRepository.usageLimit(mProductId, startDate, endDate, amount, limitType, limitGroup)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<String> getEmail() {
        // Not tied to any product, so it makes the same request whatever setProductId stored.
        return mDataRepository.getEmail()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<CreditScheduleResponse> creditSchedule() {
        return mDataRepository.creditSchedule(mProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response<String>> setDirectCreditAccount() {
        // String.valueOf turns an mProductId of 42 into "42" for this call.
        return mDataRepository.setDirectCreditAccount(String.valueOf(mProductId))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> visibleMain(boolean status) {
        // The public name visibleMain maps to the repository's viewMain call with the same id and
        // flag.
        return mDataRepository.viewMain(mProductId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetTaxPayerResponse> getTaxPayer(String iin) {
        // Looks up by the iin argument only; mProductId plays no part.
        return mDataRepository.getTaxPayer(iin)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response<String>> closeAccount(int productId, String closeReason, String verifyCode) {
        // Uses the productId argument, not mProductId, so setProductId has no effect on which
        // account is closed.
        return mDataRepository.closeAccount(productId, closeReason, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Completable sendSms(Map<String, String> params) {
        // toCompletable discards the value the repository emits and keeps only completion or
        // error; no scheduler is applied here, unlike the other methods.
        return mDataRepository.sendOtp(params).toCompletable();
    }

    @Override
    public Single<PayloadData> getPayloadData(String accountId, String clientId, String hardwareId, String wallet) {
        // Forwards all four identifiers unchanged and is independent of mProductId.
        return mDataRepository.getPayloadData(accountId, clientId, hardwareId, wallet)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }
}
