/* Stand-in for com.google.android.gms.tapandpay.issuer.TokenInfo (play-services-tapandpay, not served): one token of the wallet. */
package com.google.android.gms.tapandpay.issuer;

import androidx.annotation.NonNull;

public final class TokenInfo {
    private final String issuerTokenId;
    private final String fpanLastFour;
    private final int network;
    private final int tokenServiceProvider;
    private final String displayName;

    public TokenInfo(String issuerTokenId, String fpanLastFour, int network, int tokenServiceProvider, String displayName) {
        this.issuerTokenId = issuerTokenId;
        this.fpanLastFour = fpanLastFour;
        this.network = network;
        this.tokenServiceProvider = tokenServiceProvider;
        this.displayName = displayName;
    }

    @NonNull
    public String getIssuerTokenId() {
        return issuerTokenId;
    }

    @NonNull
    public String getFpanLastFour() {
        return fpanLastFour;
    }

    public int getNetwork() {
        return network;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }
}
