/*
 * Stand-in, on the Robolectric host, for Firebase Crashlytics (FirebaseCrashlytics.getInstance()):
 * the real component needs Firebase Sessions, data transport and Google's settings host, which a
 * run here must not reach. Reports stay in memory for the process; the start runner prints them.
 * Registered for every Robolectric run in robolectric.properties.
 */
package kz.landavo.starbanking.start.host;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

@Implements(FirebaseCrashlytics.class)
public class ShadowFirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private static final List<String> reports = new ArrayList<>();
    private static boolean collectionEnabled = true;

    @Implementation
    protected static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = ReflectionHelpers.callConstructor(FirebaseCrashlytics.class,
                    ClassParameter.from(CrashlyticsCore.class, null));
        }
        return instance;
    }

    @Implementation
    protected void recordException(Throwable throwable) {
        if (throwable == null) return;
        synchronized (reports) {
            if (collectionEnabled) reports.add("exception: " + throwable);
        }
    }

    @Implementation
    protected void log(String message) {
        synchronized (reports) {
            if (collectionEnabled) reports.add("log: " + message);
        }
    }

    @Implementation
    protected void setUserId(String identifier) {
        synchronized (reports) {
            reports.add("user: " + identifier);
        }
    }

    @Implementation
    protected void setCrashlyticsCollectionEnabled(boolean enabled) {
        synchronized (reports) {
            collectionEnabled = enabled;
        }
    }

    /** What the app reported so far, oldest first. */
    public static List<String> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    @Resetter
    public static void reset() {
        synchronized (reports) {
            instance = null;
            reports.clear();
            collectionEnabled = true;
        }
    }
}
