/*
 * The device's Android key store on the Robolectric host, present before the app starts, as on a
 * device: installs the AndroidKeyStore stand-in ahead of every test's application (the App of the
 * manifest builds its encrypted stores as it starts). A provider left by an earlier sandbox (another
 * class loader) is replaced, since its classes do not match this sandbox's Android classes.
 * Until a test points the app at the bank's server stand-in (starbanking.server), the app's HTTP
 * clients point at a closed local port, so no test reaches the bank's real hosts.
 * Registered in META-INF/services.
 */
package kz.landavo.starbanking.start.host;

import java.security.Provider;
import java.security.Security;

import kz.landavo.starbanking.stubs.keystore.AndroidKeyStoreProvider;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public final class HostPlugin implements TestEnvironmentLifecyclePlugin {
    private static final String SERVER_PROPERTY = "starbanking.server";

    @Override
    public void onSetupApplicationState() {
        Provider present = Security.getProvider(AndroidKeyStoreProvider.NAME);
        if (present != null && present.getClass() != AndroidKeyStoreProvider.class) {
            Security.removeProvider(AndroidKeyStoreProvider.NAME);
        }
        AndroidKeyStoreProvider.install();
        if (System.getProperty(SERVER_PROPERTY) == null) {
            System.setProperty(SERVER_PROPERTY, "http://127.0.0.1:9");
        }
    }
}
