/*
 * Stand-in for com.google.android.gms.tapandpay.TapAndPayClient (play-services-tapandpay, not served): a wallet held
 * in memory for the process. The calls that open Google Pay's own screens act on the wallet at once and hand their
 * result to the calling activity's onActivityResult (RESULT_OK, or RESULT_CANCELED for an unknown token), through
 * Activity.createPendingResult. Data-changed listeners are told after each change.
 */
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.TokenInfo;
import com.google.android.gms.tapandpay.issuer.TokenStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class TapAndPayClient {
    private static final Object lock = new Object();
    private static String walletId;
    private static final Map<String, TokenInfo> tokens = new LinkedHashMap<>(); // by issuer token id
    private static final Map<String, Integer> states = new LinkedHashMap<>();
    private static String selectedTokenId;
    private static final List<TapAndPay.DataChangedListener> listeners = new CopyOnWriteArrayList<>();

    private final Context context;

    TapAndPayClient(Context context) {
        this.context = context;
    }

    @NonNull
    public Task<String> getActiveWalletId() {
        synchronized (lock) {
            return walletId != null ? Tasks.forResult(walletId)
                    : failure(TapAndPayStatusCodes.TAP_AND_PAY_NO_ACTIVE_WALLET);
        }
    }

    public void createWallet(@NonNull Activity activity, int requestCode) {
        synchronized (lock) {
            if (walletId == null) {
                walletId = UUID.randomUUID().toString();
            }
        }
        dataChanged();
        deliver(activity, requestCode, Activity.RESULT_OK, null);
    }

    @NonNull
    public Task<List<TokenInfo>> listTokens() {
        synchronized (lock) {
            return walletId != null ? Tasks.forResult(new ArrayList<>(tokens.values()))
                    : failure(TapAndPayStatusCodes.TAP_AND_PAY_NO_ACTIVE_WALLET);
        }
    }

    @NonNull
    public Task<TokenStatus> getTokenStatus(int tokenServiceProvider, @NonNull String issuerTokenId) {
        synchronized (lock) {
            TokenInfo token = tokens.get(issuerTokenId);
            if (token == null || token.getTokenServiceProvider() != tokenServiceProvider) {
                return failure(TapAndPayStatusCodes.TAP_AND_PAY_TOKEN_NOT_FOUND);
            }
            return Tasks.forResult(new TokenStatus(states.get(issuerTokenId), issuerTokenId.equals(selectedTokenId)));
        }
    }

    /** Makes the token the default one for payments. */
    public void requestSelectToken(@NonNull Activity activity, @Nullable String issuerTokenId,
            int tokenServiceProvider, int requestCode) {
        boolean found;
        synchronized (lock) {
            found = find(issuerTokenId, tokenServiceProvider) != null;
            if (found) {
                selectedTokenId = issuerTokenId;
            }
        }
        finish(activity, requestCode, found ? issuerTokenId : null);
    }

    public void requestDeleteToken(@NonNull Activity activity, @Nullable String issuerTokenId,
            int tokenServiceProvider, int requestCode) {
        boolean found;
        synchronized (lock) {
            found = find(issuerTokenId, tokenServiceProvider) != null;
            if (found) {
                tokens.remove(issuerTokenId);
                states.remove(issuerTokenId);
                if (issuerTokenId.equals(selectedTokenId)) {
                    selectedTokenId = tokens.isEmpty() ? null : tokens.keySet().iterator().next();
                }
            }
        }
        finish(activity, requestCode, found ? issuerTokenId : null);
    }

    /** Adds the card as an active token (opening the wallet if there is none); the first token becomes the default. */
    public void pushTokenize(@NonNull Activity activity, @NonNull PushTokenizeRequest request, int requestCode) {
        String issuerTokenId = UUID.randomUUID().toString();
        synchronized (lock) {
            if (walletId == null) {
                walletId = UUID.randomUUID().toString();
            }
            tokens.put(issuerTokenId, new TokenInfo(issuerTokenId, request.getLastDigits(), request.getNetwork(),
                    request.getTokenServiceProvider(), request.getDisplayName()));
            states.put(issuerTokenId, TapAndPay.TOKEN_STATE_ACTIVE);
            if (selectedTokenId == null) {
                selectedTokenId = issuerTokenId;
            }
        }
        finish(activity, requestCode, issuerTokenId);
    }

    /** Completes the provisioning of a token the wallet holds but has not activated yet. */
    public void tokenize(@NonNull Activity activity, @Nullable String issuerTokenId, int tokenServiceProvider,
            @Nullable String displayName, int network, int requestCode) {
        boolean found;
        synchronized (lock) {
            TokenInfo token = find(issuerTokenId, tokenServiceProvider);
            found = token != null && token.getNetwork() == network;
            if (found) {
                states.put(issuerTokenId, TapAndPay.TOKEN_STATE_ACTIVE);
            }
        }
        finish(activity, requestCode, found ? issuerTokenId : null);
    }

    public void registerDataChangedListener(@NonNull TapAndPay.DataChangedListener listener) {
        listeners.add(listener);
    }

    public void removeDataChangedListener(@NonNull TapAndPay.DataChangedListener listener) {
        listeners.remove(listener);
    }

    /** true when the wallet holds a token for a card ending in the request's identifier, on its network and provider. */
    @NonNull
    public Task<Boolean> isTokenized(@NonNull IsTokenizedRequest request) {
        synchronized (lock) {
            for (TokenInfo token : tokens.values()) {
                if (token.getFpanLastFour().equals(request.getIdentifier()) && token.getNetwork() == request.getNetwork()
                        && token.getTokenServiceProvider() == request.getTokenServiceProvider()) {
                    return Tasks.forResult(true);
                }
            }
            return Tasks.forResult(false);
        }
    }

    /** The device's ANDROID_ID, which stays the same for this app on this device. */
    @NonNull
    public Task<String> getStableHardwareId() {
        return Tasks.forResult(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    private static TokenInfo find(String issuerTokenId, int tokenServiceProvider) {
        TokenInfo token = issuerTokenId == null ? null : tokens.get(issuerTokenId);
        return token != null && token.getTokenServiceProvider() == tokenServiceProvider ? token : null;
    }

    private static <T> Task<T> failure(int statusCode) {
        return Tasks.forException(new ApiException(new Status(statusCode)));
    }

    /** Tells the activity the outcome: RESULT_OK with the token id, or RESULT_CANCELED when the token was unknown. */
    private void finish(Activity activity, int requestCode, @Nullable String issuerTokenId) {
        if (issuerTokenId == null) {
            deliver(activity, requestCode, Activity.RESULT_CANCELED, null);
            return;
        }
        dataChanged();
        deliver(activity, requestCode, Activity.RESULT_OK,
                new Intent().putExtra(TapAndPay.EXTRA_ISSUER_TOKEN_ID, issuerTokenId));
    }

    private static void dataChanged() {
        for (TapAndPay.DataChangedListener listener : listeners) {
            listener.onDataChanged();
        }
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, @Nullable Intent data) {
        PendingIntent result = activity.createPendingResult(requestCode, data != null ? data : new Intent(),
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        if (result == null) {
            // a host without an activity manager to send it through: the result goes to the activity once it runs again
            Intent intent = data;
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, requestCode, resultCode, intent);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
            return;
        }
        try {
            result.send(resultCode);
        } catch (PendingIntent.CanceledException e) {
            // the activity is gone: nobody waits for the result
        }
    }
}
