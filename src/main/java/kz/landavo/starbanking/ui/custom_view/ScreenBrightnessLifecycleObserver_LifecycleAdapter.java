/*
 * Forwards lifecycle events to a ScreenBrightnessLifecycleObserver: on resume it calls lightUp, on
 * pause lightDown, and every other event is ignored. When a logger is given, each call first needs
 * its approval.
 */
package kz.landavo.starbanking.ui.custom_view;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ScreenBrightnessLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    final ScreenBrightnessLifecycleObserver mReceiver;

    ScreenBrightnessLifecycleObserver_LifecycleAdapter(ScreenBrightnessLifecycleObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The onAny pass does nothing, so each handler runs only from the specific-event pass and
        // at most once per event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With no logger the call always runs; otherwise it runs only if approveCall accepts
            // this method name with flag 1.
            if (!hasLogger || logger.approveCall("lightUp", 1)) {
                this.mReceiver.lightUp();
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("lightDown", 1)) {
                this.mReceiver.lightDown();
            }
        }
    }
}
