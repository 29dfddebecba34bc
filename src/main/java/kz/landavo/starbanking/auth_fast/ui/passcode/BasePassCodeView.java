/*
 * Lists the screen operations the passcode presenter drives: keypad labels, titles, progress, dot
 * indicators, and closing with a result code such as -1, 0, 103 or 104.
 */
package kz.landavo.starbanking.auth_fast.ui.passcode;

public interface BasePassCodeView {

    void showKeyboardCancelText(String text, Integer iconId);

    void showKeyboardEnterText(String text, Integer iconId);

    void showProgress(boolean progress);

    void showTitle(String title);

    void showSubTitle(boolean withError, String message, int color);

    void showSuccessInstallPassCode(boolean showAnimated);

    void checkDots(int count);

    void buildDots(int count);

    void closeView(int resultCode);

}
