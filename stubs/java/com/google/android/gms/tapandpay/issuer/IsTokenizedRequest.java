/* Stand-in for com.google.android.gms.tapandpay.issuer.IsTokenizedRequest (play-services-tapandpay, not served). */
package com.google.android.gms.tapandpay.issuer;

import androidx.annotation.NonNull;

public final class IsTokenizedRequest {
    private final String identifier;
    private final int network;
    private final int tokenServiceProvider;

    private IsTokenizedRequest(Builder builder) {
        identifier = builder.identifier;
        network = builder.network;
        tokenServiceProvider = builder.tokenServiceProvider;
    }

    /** The last four digits of the card. */
    public String getIdentifier() {
        return identifier;
    }

    public int getNetwork() {
        return network;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public static final class Builder {
        private String identifier;
        private int network;
        private int tokenServiceProvider;

        public Builder setIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder setNetwork(int network) {
            this.network = network;
            return this;
        }

        public Builder setTokenServiceProvider(int tokenServiceProvider) {
            this.tokenServiceProvider = tokenServiceProvider;
            return this;
        }

        @NonNull
        public IsTokenizedRequest build() {
            return new IsTokenizedRequest(this);
        }
    }
}
