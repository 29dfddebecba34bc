/*
 * Stand-in for com.google.firebase:firebase-config (FirebaseRemoteConfig; not served). There is no config server:
 * a fetch reads the JSON object in the app asset "firebase_remote_config.json" (key -> value; a value that is
 * an object or array is kept as its JSON text) through the default FirebaseApp's context, at most once per
 * minimum fetch interval. Activation makes the fetched values the ones getValue reads; a key without a value
 * reads as the static default, an empty string. Without the asset, a fetch finds no values.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    private static final String CONFIG_ASSET = "firebase_remote_config.json";
    private static FirebaseRemoteConfig instance;

    private final Executor executor = Executors.newSingleThreadExecutor();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private Map<String, String> fetched;
    private long fetchedAt;
    private volatile Map<String, String> active = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Completes with true when the fetch brought values other than the active ones, which are now active. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            fetch();
            return activate();
        });
    }

    @NonNull
    public FirebaseRemoteConfigValue getValue(@NonNull String key) {
        String value = active.get(key);
        final String string = value != null ? value : DEFAULT_VALUE_FOR_STRING;
        return () -> string;
    }

    private synchronized void fetch() throws IOException, JSONException {
        long now = System.currentTimeMillis();
        if (fetched != null && now - fetchedAt < settings.getMinimumFetchIntervalInSeconds() * 1000) {
            return; // the last fetch is still fresh
        }
        Context context = FirebaseApp.getInstance().getApplicationContext();
        Map<String, String> values = new HashMap<>();
        try (InputStream in = context.getAssets().open(CONFIG_ASSET)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(bytes.toString("UTF-8"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, json.get(key).toString());
            }
        } catch (FileNotFoundException noConfig) {
            // nothing is configured: the fetch brings no values
        }
        fetched = values;
        fetchedAt = now;
    }

    private synchronized boolean activate() {
        if (fetched.equals(active)) {
            return false;
        }
        active = Collections.unmodifiableMap(fetched);
        return true;
    }
}
