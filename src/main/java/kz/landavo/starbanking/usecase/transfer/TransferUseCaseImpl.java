/*
 * Implements the transfer operations by forwarding each call to the matching DataRepository
 * method. Both subscription and delivery are scheduled on RxJava's io scheduler. No method
 * validates, converts or caches anything, so arguments and repository results pass through
 * unchanged. Any rules about amounts, account ids or parameter keys are therefore applied
 * downstream. Callers that touch views must observe on the main thread themselves.
 */
package kz.landavo.starbanking.usecase.transfer;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import kz.landavo.starbanking.data.model.api.credit.LoanRepayResponse;
import kz.landavo.starbanking.data.model.api.payments.GetTaxPayerResponse;
import kz.landavo.starbanking.data.model.api.transfers.GetTransferCommissionResponse;
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse;
import kz.landavo.starbanking.data.model.api.user.GetFioDetailResponse;
import kz.landavo.starbanking.data.model.api.user.GetUserForTransfer3PResponse;
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

import okhttp3.ResponseBody;

public class TransferUseCaseImpl extends BaseUseCaseImpl implements TransferUseCase {

    @Inject
    public TransferUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    @Override
    public Single<GetTransferCommissionResponse> getCommission(int accountId, double sum, String transferType, String iin) {
        // Both getCommission overloads call getTransferCommission, and Java chooses the repository
        // overload from the four- or five-argument list.
        return mDataRepository.getTransferCommission(accountId, sum, transferType, iin)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetTransferCommissionResponse> getCommission(int accountId, double sum, String transferType, String currency, String creditTo) {
        // currency and creditTo are passed in that order. The repository overload is distinguished
        // only by argument count, so mixing the two String arguments up would still compile.
        return mDataRepository.getTransferCommission(accountId, sum, transferType, currency, creditTo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<TransferResultResponse> transferOwn(int fromAccount, int toAccount, double sum, String transferType,
                                                      boolean sendReceipt, String receiptSendTo, boolean fromTemplate, String templateName) {

        // All eight arguments pass in their declared order. Reordering parameters in either
        // signature would silently swap the two booleans or the String fields.
        return mDataRepository.transferOwn(fromAccount, toAccount, sum, transferType, sendReceipt, receiptSendTo, fromTemplate, templateName)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<ResponseBody> getTransactionDetails(int transactId, String fileType) {
        // Delegates to the repository's transactionDetails. Under OkHttp, the emitted ResponseBody
        // must be read and closed by the subscriber.
        return mDataRepository.transactionDetails(transactId, fileType)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetFioDetailResponse> getReceiverFioDetailsByIin(String iin) {
        // Maps onto the repository's getFioDetailsByIin, returning its response unchanged.
        return mDataRepository.getFioDetailsByIin(iin)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetUserForTransfer3PResponse> getUserForTransfer3P(String fioTo) {
        // fioTo is forwarded as given, with no trimming or case change.
        return mDataRepository.getUserForTransfer3P(fioTo)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<TransferResultResponse> transferRequest(HashMap<String, String> params) {
        // The map reaches the repository untouched, so its keys must already be the ones the
        // repository expects.
        return mDataRepository.transferRequest(params)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetTaxPayerResponse> getTaxPayer(String taxId) {
        // taxId is forwarded unchanged, and any lookup failure surfaces from the repository's
        // Single.
        return mDataRepository.getTaxPayer(taxId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Response> getLimitTransfer3P(double sum) {
        // sum is forwarded as a double, and the Response is returned without checking its success
        // flag.
        return mDataRepository.getLimitTransfer3P(sum)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<LoanRepayResponse> getLoanRepay(int loanId, String loanAccountId, String sum) {
        // sum stays a String and is forwarded without parsing, so its number format is decided by
        // the caller.
        return mDataRepository.getLoanRepay(loanId, loanAccountId, sum)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

}
