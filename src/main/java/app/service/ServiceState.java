/*
 * Static state shared by the shell code. onBinderReceived stores the binder before it runs
 * startupHooks, so every hook can already reach the service through getService.
 */
package app.service;

import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

import app.function.ValueProvider;

/**
 * The shell service's binder, once its host hands it in, and the grant cached from it.
 */
public final class ServiceState {
    /**
     * Stays false until set from outside; StartupHook sets it from check().
     */
    public static boolean granted;
    public static IBinder binder;
    public static final List<ValueProvider> startupHooks = new ArrayList<>();

    // A binder that is not the service fails here with a ClassCastException.
    public static ShellService getService() {
        return (ShellService) binder;
    }

    // Called by the host when the service comes up.
    public static void onBinderReceived(final IBinder received) {
        binder = received;
        // Hooks run in list order; one that throws stops the ones after it.
        for (final var hook : startupHooks) hook.provide();
    }
}
