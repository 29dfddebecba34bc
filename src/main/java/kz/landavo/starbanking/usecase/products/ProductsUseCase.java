/*
 * Declares the product operations: loading account, credit, balance, deposit and gallery data,
 * looking up another party's account, card or user by number and iin, uploading images, reading
 * and choosing card designs, fetching bank details as a File, and reading or writing display
 * flags. Every method returns an RxJava Single, so nothing runs until a caller subscribes, and one
 * value or one error arrives. The flags come in get/set pairs for five product groups (accounts,
 * cards, credits, deposits and brokers), each group with a hidden-items flag and a show-balance
 * flag.
 */
package kz.landavo.starbanking.usecase.products;

import android.net.Uri;

import io.reactivex.Single;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import kz.landavo.starbanking.data.model.api.account.AccountInfoResponse;
import kz.landavo.starbanking.data.model.api.account.GetBalanceResponse;
import kz.landavo.starbanking.data.model.api.account.GetThirdAccountResponse;
import kz.landavo.starbanking.data.model.api.account.GetThirdCardResponse;
import kz.landavo.starbanking.data.model.api.cardcard.CardCardDesignResponse;
import kz.landavo.starbanking.data.model.api.credit.CreditInformationResponse;
import kz.landavo.starbanking.data.model.api.deposit.issue.AvailableDepositsResponse;
import kz.landavo.starbanking.data.model.api.file.UploadResponse;
import kz.landavo.starbanking.data.model.api.products_card.LastAccountBranchResponse;
import kz.landavo.starbanking.data.model.api.products_card.gallery.GalleryRoot;
import kz.landavo.starbanking.data.model.api.user.GetUserForTransfer3PResponse;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCase;

public interface ProductsUseCase extends BaseUseCase {

    Single<AccountInfoResponse> accountsInfo();

    Single<CreditInformationResponse> creditInformation(int creditId);

    Single<GetBalanceResponse> getBalance(int accountId);

    /**
     * Each get/set pair reads or stores one boolean for its group; the setter also emits a
     * Boolean, whose meaning is decided by the implementation rather than here.
     */
    Single<Boolean> getShowHiddenAccounts();

    Single<Boolean> setShowHiddenAccounts(boolean showHiddenAccounts);

    Single<Boolean> getShowBalanceAccounts();

    Single<Boolean> setShowBalanceAccounts(boolean showBalance);

    Single<Boolean> getShowHiddenCards();

    Single<Boolean> setShowHiddenCards(boolean showHiddenAccounts);

    Single<Boolean> getShowBalanceCards();

    Single<Boolean> setShowBalanceCards(boolean showBalance);


    /**
     * The request body is a loose string-to-object map, so keys and value types are not checked at
     * compile time.
     */
    Single<AvailableDepositsResponse> loadAvailableDeposits(HashMap<String, Object> post);

    Single<LastAccountBranchResponse> getLastAccountBranch();

    Single<GalleryRoot> loadGallery();

    /**
     * The account is found by account number together with iin, and the card by a masked card
     * number together with iin.
     */
    Single<GetThirdAccountResponse> getThirdAccount(String accountNumber, String iin);
    Single<GetThirdCardResponse> getThirdCard(String maskedCardNumber, String iin);
    Single<GetUserForTransfer3PResponse> getUserForTransfer3P(String accountNumber);

    /**
     * Takes a Uri rather than a File; the implementation builds the File from the Uri's path
     * component only.
     */
    Single<UploadResponse> uploadImage(Uri fileUri);

    /**
     * Returns a raw Response with no type argument, unlike setCardDesign, which returns
     * Response<String>.
     */
    Single<kz.landavo.starbanking.repository.remote.Response> reissueDesignCard(int requestId, int imageId, String
            designType);

    Single<AccountInfoResponse> juniorAccountsInfo();
    Single<List<CardCardDesignResponse>> getCardDesign();
    Single<Response<String>>setCardDesign(long requestId, String designName);

    Single<Boolean> getShowHiddenCredits();

    Single<Boolean> setShowHiddenCredits(boolean showHiddenAccounts);

    Single<Boolean> getShowBalanceCredits();

    Single<Boolean> setShowBalanceCredits(boolean showBalance);

    Single<Boolean> getShowHiddenDeposits();

    Single<Boolean> setShowHiddenDeposits(boolean showHiddenAccounts);

    Single<Boolean> getShowBalanceDeposits();

    Single<Boolean> setShowBalanceDeposits(boolean showBalance);

    Single<Boolean> getShowHiddenBrokers();

    Single<Boolean> setShowHiddenBrokers(boolean showHiddenAccounts);

    Single<Boolean> getShowBalanceBrokers();

    Single<Boolean> setShowBalanceBrokers(boolean showBalance);

    /**
     * Emits a File for the given id.
     */
    Single<File> getBankDetails(String id);
}
