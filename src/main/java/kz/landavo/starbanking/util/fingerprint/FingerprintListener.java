/*
 * Callbacks for scan results: success, error with lockout flag, or feature disabled.
 */
package kz.landavo.starbanking.util.fingerprint;

public interface FingerprintListener {
    void successScan();
    void showError(String error, boolean foreverLockout);
    void fingerprintIsNotEnabled();
}
