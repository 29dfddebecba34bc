/*
 * Declares the keypad actions a passcode screen forwards to its presenter.
 */
package kz.landavo.starbanking.auth_fast.ui.passcode;

public interface BasePassCodePresenter {

    void onEnterClicked();

    void onCancelClicked();

    void onRemoveLastSymbol();

    void onAddSymbol(String letter);

}
