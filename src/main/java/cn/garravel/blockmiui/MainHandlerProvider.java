/*
 * Supplies the main-looper Handler behind MainActivity.mainHandler. INSTANCE is shared, and each
 * provide call builds a new Handler on the main looper.
 */
package cn.garravel.blockmiui;

import android.os.Handler;
import android.os.Looper;

import app.function.ValueProvider;
import app.runtime.LambdaBase;

public final class MainHandlerProvider extends LambdaBase implements ValueProvider {
    public static final MainHandlerProvider INSTANCE = new MainHandlerProvider();

    @Override
    public Object provide() {
        return new Handler(Looper.getMainLooper());
    }

}
