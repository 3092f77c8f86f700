/*
 * Serves as a ServiceState startup hook: provide calls check() once, stores the answer in
 * ServiceState.granted and returns UnitValue.
 */
package app.shell;

import android.os.RemoteException;

import app.function.ValueProvider;
import app.runtime.LambdaBase;
import app.service.ServiceState;
import app.util.UnitValue;

/**
 * Asks the service for the grant as soon as its binder arrives and caches the answer.
 */
public final class StartupHook extends LambdaBase implements ValueProvider {
    public static final StartupHook INSTANCE = new StartupHook();

    @Override
    public Object provide() {
        try {
            // Runs after the binder is stored. GrantCheckTest expects this to be the only check
            // when the answer is already true.
            ServiceState.granted = ServiceState.getService().check();
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
        return UnitValue.INSTANCE;
    }
}
