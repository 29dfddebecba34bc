/*
 * Declares the money-transfer operations: moving funds between own accounts, quoting commissions,
 * and looking up receivers by iin or fioTo. It also covers sending a free-form transfer request,
 * tax payer lookup, checking the 3P transfer limit, loan repayment and downloading transaction
 * details.
 */
package kz.landavo.starbanking.usecase.transfer;

import io.reactivex.Single;

import java.util.HashMap;

import kz.landavo.starbanking.data.model.api.credit.LoanRepayResponse;
import kz.landavo.starbanking.data.model.api.payments.GetTaxPayerResponse;
import kz.landavo.starbanking.data.model.api.transfers.GetTransferCommissionResponse;
import kz.landavo.starbanking.data.model.api.transfers.TransferResultResponse;
import kz.landavo.starbanking.data.model.api.user.GetFioDetailResponse;
import kz.landavo.starbanking.data.model.api.user.GetUserForTransfer3PResponse;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

import okhttp3.ResponseBody;

public interface TransferUseCase extends BaseUseCase {
    /**
     * The eight values describe one own-account transfer, including optional receipt delivery and
     * an optional template name.
     */
    Single<TransferResultResponse> transferOwn(
            int fromAccount,
            int toAccount,
            double sum,
            String transferType,
            boolean sendReceipt,
            String receiptSendTo,
            boolean fromTemplate,
            String templateName
    );

    /**
     * This overload is keyed by iin. The five-argument form below takes currency and creditTo
     * instead.
     */
    Single<GetTransferCommissionResponse> getCommission(
            int accountId,
            double sum,
            String transferType,
            String iin
    );

    Single<GetTransferCommissionResponse> getCommission(
            int accountId,
            double sum,
            String transferType,
            String currency,
            String creditTo);

    Single<GetFioDetailResponse> getReceiverFioDetailsByIin(String iin);

    Single<GetUserForTransfer3PResponse> getUserForTransfer3P(String fioTo);

    /**
     * Parameters travel as a string map, so the keys and values are not checked by this type.
     */
    Single<TransferResultResponse> transferRequest(HashMap<String, String> params);

    Single<GetTaxPayerResponse> getTaxPayer(String taxId);

    Single<Response> getLimitTransfer3P(double sum);

    /**
     * sum is a String here, unlike the double used by the other transfer calls.
     */
    Single<LoanRepayResponse> getLoanRepay(int loanId, String loanAccountId, String sum);

    /**
     * Returns the raw OkHttp ResponseBody, so callers read the content of the requested fileType
     * themselves.
     */
    Single<ResponseBody> getTransactionDetails(int transactId, String fileType);
}
