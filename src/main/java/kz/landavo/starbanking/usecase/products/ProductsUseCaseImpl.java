/*
 * Implements ProductsUseCase on top of the injected DataRepository, reached through the inherited
 * mDataRepository. Most methods forward the call and pin both subscription and delivery to
 * RxJava's io scheduler, so their results reach subscribers off the main thread and must be moved
 * to it before touching views. loadGallery delivers on the Android main thread instead. Several
 * methods (deposits, branch, reissue, junior accounts, design and bank details) return the
 * repository Single unchanged, which leaves threading to that Single. Only uploadImage and
 * getCardDesign add logic of their own: turning a Uri into a File, and answering from a held
 * design list when that list is non-empty.
 */
package kz.landavo.starbanking.usecase.products;

import android.net.Uri;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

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
import kz.landavo.starbanking.repository.DataRepository;
import kz.landavo.starbanking.repository.remote.Response;
import kz.landavo.starbanking.usecase.BaseUseCaseImpl;

public class ProductsUseCaseImpl extends BaseUseCaseImpl implements ProductsUseCase {
    /**
     * Design list consulted by getCardDesign; when it is null or empty, that method goes to the
     * repository instead.
     */
    private List<CardCardDesignResponse> cardCardDesignResponses;

    /**
     * The repository is passed to the base class, and the methods below reach it as
     * mDataRepository.
     */
    @Inject
    public ProductsUseCaseImpl(DataRepository dataRepository) {
        super(dataRepository);
    }

    /**
     * subscribeOn(io) runs the repository work on an io thread, and observeOn(io) hands the result
     * to an io worker, so downstream operators and subscribers also stay off the main thread;
     * every method here that applies schedulers uses this pair, except loadGallery.
     */
    @Override
    public Single<AccountInfoResponse> accountsInfo() {
        return mDataRepository.accountsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * The display-flag methods for accounts, cards, credits, deposits and brokers all share this
     * shape: forward the flag call to the repository and apply the io/io scheduler pair, with no
     * default value or caching added in this class.
     */
    @Override
    public Single<Boolean> getShowHiddenAccounts() {
        return mDataRepository.getShowHiddenAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> setShowHiddenAccounts(boolean showHiddenAccounts) {
        return mDataRepository.setShowHiddenAccounts(showHiddenAccounts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> getShowBalanceAccounts() {
        return mDataRepository.getShowBalanceAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> setShowBalanceAccounts(boolean showBalance) {
        return mDataRepository.setShowBalanceAccounts(showBalance)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> getShowHiddenCards() {
        return mDataRepository.getShowHiddenCards()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> setShowHiddenCards(boolean showHiddenAccounts) {
        return mDataRepository.setShowHiddenCards(showHiddenAccounts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> getShowBalanceCards() {
        return mDataRepository.getShowBalanceCards()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> setShowBalanceCards(boolean showBalance) {
        return mDataRepository.setShowBalanceCards(showBalance)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> getShowHiddenCredits() {
        return mDataRepository.getShowHiddenCredits()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> setShowHiddenCredits(boolean showHiddenAccounts) {
        return mDataRepository.setShowHiddenCredits(showHiddenAccounts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> getShowBalanceCredits() {
        return mDataRepository.getShowBalanceCredits()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> setShowBalanceCredits(boolean showBalance) {
        return mDataRepository.setShowBalanceCredits(showBalance)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> getShowHiddenDeposits() {
        return mDataRepository.getShowHiddenDeposits()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> setShowHiddenDeposits(boolean showHiddenAccounts) {
        return mDataRepository.setShowHiddenDeposits(showHiddenAccounts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> getShowBalanceDeposits() {
        return mDataRepository.getShowBalanceDeposits()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> setShowBalanceDeposits(boolean showBalance) {
        return mDataRepository.setShowBalanceDeposits(showBalance)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * The credit id goes to the repository unchanged; no range or existence check is made here.
     */
    @Override
    public Single<CreditInformationResponse> creditInformation(int creditId) {
        return mDataRepository.creditInformation(creditId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> getShowHiddenBrokers() {
        return mDataRepository.getShowHiddenBrokers()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> setShowHiddenBrokers(boolean showHiddenAccounts) {
        return mDataRepository.setShowHiddenBrokers(showHiddenAccounts)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> getShowBalanceBrokers() {
        return mDataRepository.getShowBalanceBrokers()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<Boolean> setShowBalanceBrokers(boolean showBalance) {
        return mDataRepository.setShowBalanceBrokers(showBalance)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * No scheduler operators are applied, so the work runs on the thread that subscribes unless
     * the repository Single sets its own scheduler; the map is passed as given.
     */
    @Override
    public Single<AvailableDepositsResponse> loadAvailableDeposits(HashMap<String, Object> availableDepositsPost) {
        return mDataRepository.loadAvailableDeposits(availableDepositsPost);
    }

    /**
     * Passed through like loadAvailableDeposits, with no scheduler applied here.
     */
    @Override
    public Single<LastAccountBranchResponse> getLastAccountBranch() {
        return mDataRepository.getLastAccountBranch();
    }

    /**
     * Follows the io/io pattern; the account id is not validated here.
     */
    @Override
    public Single<GetBalanceResponse> getBalance(int accountId) {
        return mDataRepository.getBalance(accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * The request still runs on an io thread, but unlike the io/io methods the result is delivered
     * on the Android main thread, so a subscriber can update views directly.
     */
    @Override
    public Single<GalleryRoot> loadGallery() {
        return mDataRepository.loadGallery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Both lookup keys go to the repository as given; blank or null strings are not rejected here.
     */
    @Override
    public Single<GetThirdAccountResponse> getThirdAccount(String accountNumber, String iin) {
        return mDataRepository.getThirdAccount(accountNumber, iin)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    @Override
    public Single<GetThirdCardResponse> getThirdCard(String maskedCardNumber, String iin) {
        return mDataRepository.getThirdCard(maskedCardNumber, iin)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Uses the io/io scheduler pair, so the result arrives off the main thread.
     */
    @Override
    public Single<GetUserForTransfer3PResponse> getUserForTransfer3P(String accountNumber) {
        return mDataRepository.getUserForTransfer3P(accountNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * The File is built eagerly when uploadImage is called, before anyone subscribes, from the
     * Uri's path component alone; if getPath() returns null, new File(null) throws
     * NullPointerException at call time instead of emitting an error through the Single.
     */
    @Override
    public Single<UploadResponse> uploadImage(Uri fileUri) {
        File file = new File(fileUri.getPath());
        return mDataRepository.uploadImage(file)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * The raw Response return type matches the interface's raw declaration; no scheduler is
     * applied.
     */
    @Override
    public Single<Response> reissueDesignCard(int requestId, int imageId, String designType) {
        return mDataRepository.reissueDesignCard(requestId, imageId, designType);
    }

    @Override
    public Single<AccountInfoResponse> juniorAccountsInfo() {
        // Passed through without scheduler operators, unlike accountsInfo, which applies the io/io
        // pair to the same response type.
        return mDataRepository.juniorAccountsInfo();
    }

    /**
     * The null/empty check runs when getCardDesign is called, not on subscription, so a held
     * Single keeps the branch chosen at that moment. With three designs held, it emits that same
     * list of three at once with no request; with null or an empty list, it calls the repository
     * and maps the Response through getReason() to produce the list, and that branch gets no
     * scheduler here.
     */
    @Override
    public Single<List<CardCardDesignResponse>> getCardDesign() {
        // Cached designs are returned when present, otherwise they are loaded from the repository
        return cardCardDesignResponses != null && !cardCardDesignResponses.isEmpty()
                ? Single.just(cardCardDesignResponses)
                : mDataRepository.getCardDesign().map(Response::getReason);

    }

    /**
     * Forwards the request id and design name; the Response<String> comes back unchanged, with no
     * scheduler applied.
     */
    @Override
    public Single<Response<String>> setCardDesign(long requestId, String designName) {
        return mDataRepository.setCardDesign(requestId, designName);
    }

    /**
     * Emits whatever File the repository produces for this id; no thread is chosen here.
     */
    @Override
    public Single<File> getBankDetails(String id) {
        return mDataRepository.getBankDetails(id);
    }
}
