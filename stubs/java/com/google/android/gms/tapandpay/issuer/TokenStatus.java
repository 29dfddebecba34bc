/* Stand-in for com.google.android.gms.tapandpay.issuer.TokenStatus (play-services-tapandpay, not served). */
package com.google.android.gms.tapandpay.issuer;

public final class TokenStatus {
    private final int tokenState;
    private final boolean selected;

    public TokenStatus(int tokenState, boolean selected) {
        this.tokenState = tokenState;
        this.selected = selected;
    }

    /** 1 untokenized, 2 pending, 3 needs identity verification, 4 suspended, 5 active. */
    public int getTokenState() {
        return tokenState;
    }

    /** true for the default token for payments. */
    public boolean isSelected() {
        return selected;
    }
}
