/* Stand-in for com.google.android.gms.tapandpay.issuer.UserAddress (play-services-tapandpay, not served). */
package com.google.android.gms.tapandpay.issuer;

import androidx.annotation.NonNull;

/**
 * Holds only name, address line one, locality, country code and phone; the SDK's builder also sets
 * address line two, administrative area and postal code.
 */
public final class UserAddress {
    private final String name;
    private final String address1;
    private final String locality;
    private final String countryCode;
    private final String phoneNumber;

    private UserAddress(Builder builder) {
        name = builder.name;
        address1 = builder.address1;
        locality = builder.locality;
        countryCode = builder.countryCode;
        phoneNumber = builder.phoneNumber;
    }

    @NonNull
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String name;
        private String address1;
        private String locality;
        private String countryCode;
        private String phoneNumber;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAddress1(String address1) {
            this.address1 = address1;
            return this;
        }

        public Builder setLocality(String locality) {
            this.locality = locality;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        @NonNull
        public UserAddress build() {
            return new UserAddress(this);
        }
    }
}
