/*
 * Lists the calls to the shell service, any of which can fail with RemoteException; callers here
 * rethrow it unchecked.
 */
package app.service;

import android.os.RemoteException;

/**
 * The privileged shell service that another app provides: it grants this app, on request, the
 * right to run shell commands.
 */
public interface ShellService {
    boolean check() throws RemoteException;

    void start() throws RemoteException;

    void execute(String command) throws RemoteException;
}
