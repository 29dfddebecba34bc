/*
 * Presenter contract for a fingerprint scan screen: start a scan, then report either success with
 * a Cipher or failure.
 */
package kz.landavo.starbanking.auth_fast.ui.fingerprint.scan;

import javax.crypto.Cipher;

public interface ScanFingerprintPresenter {
    void onScanFailed();

    void onScanSuccess(Cipher cipher);

    void onStartScan(ScanFingerprintPresenterImpl.OnStartScanListener listener);
}
