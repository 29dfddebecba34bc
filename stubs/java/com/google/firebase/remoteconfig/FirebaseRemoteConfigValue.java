/* Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (firebase-config, not served). */
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

public interface FirebaseRemoteConfigValue {
    @NonNull
    String asString();
}
