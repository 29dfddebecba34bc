/*
 * Stand-in for the push token that Google Play services hands out on a device (the instance-ID
 * service behind FirebaseMessaging.getToken(), and the Firebase installation it is bound to).
 * Robolectric has no Play services, and the real installations client would call Google's hosts.
 * This registrar, listed in the manifest's ComponentDiscoveryService next to the messaging
 * registrar, gives the installation a local id and the app a token made from it; nothing leaves
 * the process.
 */
package kz.landavo.starbanking.stubs.host;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.installations.internal.FidListener;
import com.google.firebase.installations.internal.FidListenerHandle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class PlayServicesTokens implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Arrays.asList(
                Component.builder(FirebaseInstallationsApi.class)
                        .add(Dependency.required(FirebaseApp.class))
                        .factory(c -> new Installation())
                        .build(),
                Component.builder(FirebaseInstanceIdInternal.class)
                        .add(Dependency.required(FirebaseApp.class))
                        .add(Dependency.required(FirebaseInstallationsApi.class))
                        .factory(c -> new InstanceId(
                                c.get(FirebaseApp.class).getOptions().getGcmSenderId(),
                                (Installation) c.get(FirebaseInstallationsApi.class)))
                        .build());
    }

    /** The app's installation: one id for the process, tokens that last an hour. */
    static final class Installation implements FirebaseInstallationsApi {
        final String fid = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
        private String authToken;
        private long created;

        @Override
        public Task<String> getId() {
            return Tasks.forResult(fid);
        }

        @Override
        public synchronized Task<InstallationTokenResult> getToken(boolean forceRefresh) {
            long now = System.currentTimeMillis() / 1000;
            if (forceRefresh || authToken == null || now - created >= 3600) {
                authToken = "fis-" + UUID.randomUUID();
                created = now;
            }
            return Tasks.forResult(InstallationTokenResult.builder()
                    .setToken(authToken)
                    .setTokenCreationTimestamp(created)
                    .setTokenExpirationTimestamp(3600)
                    .build());
        }

        @Override
        public Task<Void> delete() {
            return Tasks.forResult(null);
        }

        @Override
        public FidListenerHandle registerFidListener(@NonNull FidListener listener) {
            return () -> { };
        }
    }

    /** The push token of this installation for the project's sender id; new after deleteToken. */
    static final class InstanceId implements FirebaseInstanceIdInternal {
        private final String senderId;
        private final Installation installation;
        private final List<NewTokenListener> listeners = new ArrayList<>();
        private String token;

        InstanceId(String senderId, Installation installation) {
            this.senderId = senderId;
            this.installation = installation;
        }

        @Override
        public String getId() {
            return installation.fid;
        }

        @Override
        public synchronized String getToken() {
            if (token == null) {
                token = installation.fid + ":APA91b" + UUID.randomUUID().toString().replace("-", "") + senderId;
                for (NewTokenListener l : listeners) l.onNewToken(token);
            }
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public synchronized void deleteToken(String senderId, String scope) {
            token = null;
        }

        @Override
        public synchronized void addNewTokenListener(NewTokenListener listener) {
            listeners.add(listener);
        }
    }
}
