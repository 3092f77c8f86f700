/*
 * Sends one command string to the service held in ServiceState. With no binder yet, the call fails
 * with a NullPointerException.
 */
package app.shell;

import android.os.RemoteException;

import app.service.ServiceState;

/**
 * Runs one shell command through the service; any failure is thrown unchecked.
 */
public final class ShellExecutor {
    public static void execute(final String command) {
        try {
            ServiceState.getService().execute(command);
        } catch (RemoteException e) {
            // Keeps the RemoteException as the cause.
            throw new RuntimeException(e);
        }
    }
}
