/*
 * The Remote Config server's answer for one test, on the Robolectric host: a test sets a key's value
 * with set(); it holds for that test's application only (the next test starts without it). Other
 * keys read through to the FirebaseRemoteConfig stand-in (the app asset's values).
 * Registered for every Robolectric run in robolectric.properties.
 */
package kz.landavo.starbanking.start.host;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(FirebaseRemoteConfig.class)
public class ShadowRemoteConfig {
    private static Application app;
    private static final Map<String, String> values = new HashMap<>();

    @RealObject
    private FirebaseRemoteConfig real;

    /** The server answers the key with this value (JSON text) for the rest of this test. */
    public static synchronized void set(String key, String value) {
        forThisApp();
        values.put(key, value);
    }

    @Implementation
    protected FirebaseRemoteConfigValue getValue(String key) {
        String value;
        synchronized (ShadowRemoteConfig.class) {
            forThisApp();
            value = values.get(key);
        }
        if (value == null) return reflector(RemoteConfigReflector.class, real).getValue(key);
        return () -> value;
    }

    private static void forThisApp() {
        Application now = RuntimeEnvironment.getApplication();
        if (now != app) {
            app = now;
            values.clear();
        }
    }

    @ForType(FirebaseRemoteConfig.class)
    interface RemoteConfigReflector {
        @Direct
        FirebaseRemoteConfigValue getValue(String key);
    }
}
