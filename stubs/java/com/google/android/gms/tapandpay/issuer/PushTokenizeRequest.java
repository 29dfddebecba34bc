/*
 * Stand-in for com.google.android.gms.tapandpay.issuer.PushTokenizeRequest (play-services-tapandpay, not served):
 * the card that TapAndPayClient.pushTokenize adds to the wallet.
 */
package com.google.android.gms.tapandpay.issuer;

import androidx.annotation.NonNull;

/**
 * The opaque payment card and the user address are only stored here, with no getter, whereas in
 * the SDK the opaque card is the issuer's encrypted card data that Google Pay provisions the token
 * from.
 */
public final class PushTokenizeRequest {
    private final byte[] opaquePaymentCard;
    private final int network;
    private final int tokenServiceProvider;
    private final String displayName;
    private final String lastDigits;
    private final UserAddress userAddress;

    private PushTokenizeRequest(Builder builder) {
        opaquePaymentCard = builder.opaquePaymentCard;
        network = builder.network;
        tokenServiceProvider = builder.tokenServiceProvider;
        displayName = builder.displayName;
        lastDigits = builder.lastDigits;
        userAddress = builder.userAddress;
    }

    public int getNetwork() {
        return network;
    }

    public int getTokenServiceProvider() {
        return tokenServiceProvider;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLastDigits() {
        return lastDigits;
    }

    public static final class Builder {
        private byte[] opaquePaymentCard;
        private int network;
        private int tokenServiceProvider;
        private String displayName;
        private String lastDigits;
        private UserAddress userAddress;

        public Builder setOpaquePaymentCard(byte[] opaquePaymentCard) {
            this.opaquePaymentCard = opaquePaymentCard;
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

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder setLastDigits(String lastDigits) {
            this.lastDigits = lastDigits;
            return this;
        }

        public Builder setUserAddress(UserAddress userAddress) {
            this.userAddress = userAddress;
            return this;
        }

        @NonNull
        public PushTokenizeRequest build() {
            return new PushTokenizeRequest(this);
        }
    }
}
