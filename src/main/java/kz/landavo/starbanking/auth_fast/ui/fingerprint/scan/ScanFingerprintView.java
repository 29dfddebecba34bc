/*
 * Screen actions the scan presenter calls: close with a result code, toggle progress, show a
 * toast.
 */
package kz.landavo.starbanking.auth_fast.ui.fingerprint.scan;

public interface ScanFingerprintView {
    void closeScreen(int resultCode);

    void showProgress(boolean showing);

    void showToast(String text);
}
