/*
 * Stand-in for Google Pay TapAndPay (com.google.android.gms:play-services-tapandpay, a private SDK that is not served).
 * The constants carry the SDK's values; getClient gives a client on one in-memory wallet kept for the process.
 */
package com.google.android.gms.tapandpay;

import android.app.Activity;

import androidx.annotation.NonNull;

public final class TapAndPay {
    public static final int CARD_NETWORK_MASTERCARD = 2;
    public static final int CARD_NETWORK_VISA = 3;
    public static final int TOKEN_PROVIDER_MASTERCARD = 3;
    public static final int TOKEN_PROVIDER_VISA = 4;
    public static final String EXTRA_ISSUER_TOKEN_ID = "extra_issuer_token_id";

    static final int TOKEN_STATE_ACTIVE = 5;

    private TapAndPay() {
    }

    @NonNull
    public static TapAndPayClient getClient(@NonNull Activity activity) {
        return new TapAndPayClient(activity.getApplicationContext());
    }

    /** Told when the tokens or the wallet change. */
    public interface DataChangedListener {
        void onDataChanged();
    }
}
