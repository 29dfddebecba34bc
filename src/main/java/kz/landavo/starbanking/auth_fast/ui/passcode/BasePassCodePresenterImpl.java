/*
 * Drives a PIN keypad screen through three modes: entering a new code, repeating it to confirm,
 * and checking an entered code against stored credentials. Typed digits collect in a buffer, and
 * when it reaches four characters onAddSymbol acts on the current mode. It moves from set to
 * repeat, saves or restarts depending on whether the repeat matches, or runs the login chain in
 * check mode. Screen updates, mode-specific setup and the login step all go through
 * PassCodeCallback. A failed-attempt counter is read from and written to LocalAuthRepository, and
 * reaching MAX_ATTEMPTS removes the credential and closes the view with ATTEMPTS_OVER_ERROR.
 */
package kz.landavo.starbanking.auth_fast.ui.passcode;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kz.landavo.starbanking.auth_fast.base.AuthBasePresenter;
import kz.landavo.starbanking.auth_fast.domain.interactors.UserPassCodeCredentialInteractor;
import kz.landavo.starbanking.auth_fast.domain.model.UserCredentialModel;
import kz.landavo.starbanking.auth_fast.domain.repository.LocalAuthRepository;

public class BasePassCodePresenterImpl<T extends BasePassCodeView> extends AuthBasePresenter implements
        BasePassCodePresenter {


    /**
     * Mode values: set becomes repeat after four digits, repeat returns to set on a mismatch, and
     * check is only entered through the constructor.
     */
    public static final int MODE_SET_PASS = 1;
    public static final int MODE_SET_PASS_REPEAT = 2;
    public static final int MODE_CHECK_PASS = 3;


    /**
     * Result codes passed to closeView: 103 when the failure count reaches MAX_ATTEMPTS, 104 when
     * the user cancels a check.
     */
    public static final int ATTEMPTS_OVER_ERROR = 103;
    public static final int CHECK_PASS_CANCEL = 104;

    private static final int MAX_ATTEMPTS = 5;

    //количество цифр в пасс коде
    private final int passCodeSize = 4;

    /**
     * Characters typed so far; it is cleared each time a full-length entry is handled.
     */
    private final StringBuilder currentEnteredPassCode = new StringBuilder();

    /**
     * Failed check count, replaced by the stored value once getPinAttempts emits.
     */
    private int attempts = 0;

    //основная переменная для сохранения пасс кода
    private String passCodeToSave;

    //слушатель событий
    private PassCodeCallback<T> passCodeCallback;

    //интерактор с юзер пасс кодом
    private final UserPassCodeCredentialInteractor useCredentialInteractor;
    private final LocalAuthRepository localAuthRepository;

    //здесь нужно хранить мод, для разного вью
    private int passCodeMode = MODE_SET_PASS;

    /**
     * Applies the mode's setup and builds the dots first, then reads the stored attempt count;
     * that read's subscription is not passed to bind, and attempts stays 0 until it emits.
     */
    public BasePassCodePresenterImpl(int passCodeMode, UserPassCodeCredentialInteractor useCredentialInteractor,
                                     LocalAuthRepository localAuthRepository, PassCodeCallback<T> passCodeCallback) {
        this.passCodeCallback = passCodeCallback;
        this.passCodeMode = passCodeMode;
        this.useCredentialInteractor = useCredentialInteractor;
        buildMode(false);
        // Dot count comes from passCodeSize (4), which matches the strLength limit used in
        // onAddSymbol.
        passCodeCallback.getViewState().buildDots(passCodeSize);
        this.localAuthRepository = localAuthRepository;
        localAuthRepository.getPinAttempts()
                .doOnSuccess(integer -> this.attempts = integer)
                .subscribe();
    }

    @Override
    public void onEnterClicked() {
        // Enter only cancels in the two set modes and does nothing in check mode, because checking
        // starts by itself at the fourth digit.
        if (passCodeMode == MODE_SET_PASS || passCodeMode == MODE_SET_PASS_REPEAT) {
            //отмена операции установки PIN кода
            onCancelClicked();
        }
    }

    @Override
    public void onCancelClicked() {
        if (passCodeMode == MODE_SET_PASS || passCodeMode == MODE_SET_PASS_REPEAT) {
            //отмена операции установки PIN кода
            passCodeCallback.getViewState().showProgress(true);
            // disableCredential must complete before the view closes with result 0; errors go to
            // the callback through handleError.
            bind(useCredentialInteractor.disableCredential()
                    .subscribe(() ->
                            passCodeCallback.getViewState().closeView(0),
                            this::handleError));
        } else if (passCodeMode == MODE_CHECK_PASS) {
            // Cancelling a check closes at once with CHECK_PASS_CANCEL and leaves stored
            // credentials untouched.
            passCodeCallback.getViewState().closeView(CHECK_PASS_CANCEL);
        }
    }

    @Override
    public void onRemoveLastSymbol() {
        // Backspace on an empty buffer is ignored, so deleteCharAt is never called with index -1.
        if (currentEnteredPassCode.length() == 0) return;
        currentEnteredPassCode.deleteCharAt(currentEnteredPassCode.length() - 1);
        passCodeCallback.getViewState().checkDots(currentEnteredPassCode.length());
    }

    @Override
    public void onAddSymbol(String letter) {

        final int strLength = 4;
        // Input past four characters is dropped; when this guard passes, the append below always
        // runs.
        if (currentEnteredPassCode.length() >= strLength) return;
        if (currentEnteredPassCode.length() < strLength) {
            currentEnteredPassCode.append(letter);
            passCodeCallback.getViewState().checkDots(currentEnteredPassCode.length());

        }

        if (currentEnteredPassCode.length() == strLength) {
            // First entry: remember it, clear the buffer and dots, and switch the prompt to repeat
            // mode.
            if (passCodeMode == MODE_SET_PASS) {
                passCodeMode = MODE_SET_PASS_REPEAT;
                passCodeToSave = currentEnteredPassCode.toString();
                currentEnteredPassCode.delete(0, currentEnteredPassCode.length());
                passCodeCallback.getViewState().checkDots(0);
                buildMode(false);
            } else if (passCodeMode == MODE_SET_PASS_REPEAT) {
                // On a match the code is saved through installPassCode, progress is hidden and
                // success shown in doOnComplete, and only then does the view close with -1.
                if (currentEnteredPassCode.toString().equals(passCodeToSave)) {
                    passCodeCallback.getViewState().showProgress(true);
                    bind(installPassCode(passCodeToSave)
                            .doOnComplete(() -> {
                                passCodeCallback.getViewState().showProgress(false);
                                passCodeCallback.getViewState().showSuccessInstallPassCode(false);
                            })
                            .observeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(() ->
                                            passCodeCallback.getViewState().closeView(-1),
                                    this::handleError));
                } else {
                    //заново вводим пароль если он неверный
                    passCodeCallback.getViewState().checkDots(0);
                    // On a mismatch both entries are dropped and set mode is rebuilt with
                    // withError true, so the prompt can show the error.
                    passCodeMode = MODE_SET_PASS;
                    passCodeToSave = "";
                    currentEnteredPassCode.delete(0, currentEnteredPassCode.length());
                    buildMode(true);
                }
            } else if (passCodeMode == MODE_CHECK_PASS) {
                // Check mode fetches credentials for the typed code, logs in through the callback,
                // resets the stored attempts to 0 and emits -1.
                passCodeCallback.getViewState().showProgress(true);
                passCodeCallback.getViewState().showSubTitle(false, "", -1);
                bind(getUserCredentials(currentEnteredPassCode.toString())
                        .flatMapCompletable(userCredentialModel -> passCodeCallback.login(userCredentialModel, currentEnteredPassCode.toString()))
                        .andThen(localAuthRepository.savePinAttempts(0))
                        .andThen(Single.just(Integer.valueOf(-1)))
                        .onErrorResumeNext(throwable -> {
                            // Any failure in the chain lands here: the input is cleared, the
                            // counter is incremented and persisted, and the mismatch message is
                            // shown. Example: stored count 4, this failure makes it 5, which
                            // equals MAX_ATTEMPTS, so the credential is removed and the view
                            // closes with 103; below five, the error is rethrown to handleError.
                            passCodeCallback.getViewState().showProgress(false);
                            passCodeCallback.getViewState().checkDots(0);
                            currentEnteredPassCode.delete(0, currentEnteredPassCode.length());
                            int current = ++attempts;
                            localAuthRepository.savePinAttempts(current)
                                    .subscribe();//сохранили следующую попытку
                            passCodeCallback.showPasscodeNotMatchMessage(throwable.getMessage());
                            if (attempts == MAX_ATTEMPTS) {
                                passCodeCallback.getViewState().showProgress(true);
                                passCodeCallback.getViewState().closeView(ATTEMPTS_OVER_ERROR);
                                // removeCredential is turned into a Single emitting
                                // ATTEMPTS_OVER_ERROR so this branch has the same type as the
                                // success path.
                                return useCredentialInteractor.removeCredential().toSingle(() -> ATTEMPTS_OVER_ERROR);
                            } else {
                                return Single.error(throwable);
                            }
                        })
                        .subscribe(integer -> {
                        }, this::handleError));
            }
        }
    }

    /**
     * Protected hooks that let subclasses change how codes are saved and looked up.
     */
    protected Completable installPassCode(String passCode) {
        return useCredentialInteractor.saveMemoryCredentials(passCode);
    }

    protected Single<UserCredentialModel> getUserCredentials(String passCode) {
        return useCredentialInteractor.getUserCredentials(passCode);
    }



    /**
     * Errors are handed to the callback instead of being handled here.
     */
    @Override
    protected void handleError(Throwable throwable) {
        passCodeCallback.handleError(throwable);
    }

    /**
     * Maps the current mode to its callback setup, with withError marking a retry after a
     * mismatch; any other mode value gets no setup.
     */
    private void buildMode(boolean withError) {
        if (passCodeMode == MODE_SET_PASS) {
            passCodeCallback.setupSetPasswordMode(withError);
        } else if (passCodeMode == MODE_SET_PASS_REPEAT) {
            passCodeCallback.setupSetPasswordRepeatMode(withError);
        } else if (passCodeMode == MODE_CHECK_PASS) {
            passCodeCallback.setupCheckPasswordMode(withError);
        }
    }


    /**
     * Supplies the view, the per-mode setup, the login step and error display; the presenter keeps
     * no view reference of its own.
     */
    public interface PassCodeCallback<T extends BasePassCodeView> {

        T getViewState();

        void setupSetPasswordMode(boolean withError);

        void setupSetPasswordRepeatMode(boolean withError);

        void setupCheckPasswordMode(boolean withError);

        void showPasscodeNotMatchMessage(String message);

        Completable login(UserCredentialModel userCredentialModel, String passCode);

        void handleError(Throwable throwable);
    }


}
