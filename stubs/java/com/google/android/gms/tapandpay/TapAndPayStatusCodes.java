/* Stand-in for com.google.android.gms.tapandpay.TapAndPayStatusCodes (play-services-tapandpay, not served). */
package com.google.android.gms.tapandpay;

/**
 * Holds only two of the SDK's status codes.
 */
public final class TapAndPayStatusCodes {
    public static final int TAP_AND_PAY_NO_ACTIVE_WALLET = 15002;
    public static final int TAP_AND_PAY_TOKEN_NOT_FOUND = 15003;

    private TapAndPayStatusCodes() {
    }
}
