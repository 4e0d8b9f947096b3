/*
 * Dispatches process lifecycle events to Observer. Only ON_START is handled: it calls
 * Observer.onStart, optionally gated by a call logger.
 */
package com.quadatia.whistle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Observer_LifecycleAdapter implements GeneratedAdapter {
    final Observer observer;

    Observer_LifecycleAdapter(Observer observer) {
        this.observer = observer;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Observer has no any-event method, so the any-event pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With no logger, the call goes straight through. With one, approveCall decides
            // whether onStart runs, so a duplicate call for the same event can be dropped.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                observer.onStart();
            }
        }
    }
}
