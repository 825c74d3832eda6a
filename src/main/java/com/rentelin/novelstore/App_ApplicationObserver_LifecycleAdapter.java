/*
 * Sends lifecycle events to ApplicationObserver through direct calls. ON_START runs onForeground,
 * ON_STOP runs onBackground, and any other event does nothing. When a MethodCallsLogger is passed,
 * each call runs only if approveCall accepts the method name and call type. This stops the same
 * observer method from running twice for one event.
 */
package com.rentelin.novelstore;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class App_ApplicationObserver_LifecycleAdapter implements GeneratedAdapter {
    final App.ApplicationObserver observer;

    App_ApplicationObserver_LifecycleAdapter(App.ApplicationObserver observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The observer has no ON_ANY method, so the onAny pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onForeground", 1)) {
                observer.onForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onBackground", 1)) {
                observer.onBackground();
            }
            return;
        }
    }
}
