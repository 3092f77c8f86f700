/*
 * Hosts the app's settings page and keeps the privileged service running. The constructor stores
 * an initView callback that registers a startup hook, saves the freezer app list and builds the
 * "Main" page through MainPageBuilder. onCreate puts the private preferences into the shared store
 * before the base setup runs. onResume checks the service grant and starts the service when it is
 * missing, showing the crash dialog on failure. applyFreezerSetting is the shared write path for
 * the three freezer options.
 */
package cn.garravel.blockmiui;

import app.base.BaseActivity;
import app.freezer.FreezerConfig;
import app.function.Callback;
import app.page.PageScope;
import app.runtime.Intrinsics;
import app.runtime.LambdaBase;
import app.service.ServiceState;
import app.shell.MessageContent;
import app.shell.MessageRunnable;
import app.shell.ShellExecutor;
import app.shell.StartupHook;
import app.ui.widget.MessageDialog;
import app.util.LazyValue;
import app.util.UnitValue;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import java.util.Arrays;

public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_MODE = 0;
    /**
     * This activity itself, used as the context for every MessageDialog in the package.
     */
    public final MainActivity host = this;

    /**
     * Built by MainHandlerProvider on first getValue. showMessage posts its toasts through this
     * main-looper handler, so a caller on any thread gets the toast on the UI thread.
     */
    public final LazyValue mainHandler = new LazyValue<>(MainHandlerProvider.INSTANCE);

    public final void showMessage(String msg) {
        ((Handler) mainHandler.getValue()).post(new MessageRunnable(this, msg, Toast.LENGTH_SHORT));
    }

    public MainActivity() {
        // Page setup callback assigned to initView. It fills the pages map of the PageScope it
        // receives.
        final class InitViewCallback extends LambdaBase implements Callback<PageScope, UnitValue> {
            @Override
            public void accept(PageScope pageScope) {
                Intrinsics.checkNotNullParameter(pageScope, "$this$initView");
                ServiceState.startupHooks.add(StartupHook.INSTANCE);
                // Adds a single empty string to FreezerConfig.selected; the whole collection is
                // then saved as a String array.
                FreezerConfig.selected.addAll(Arrays.asList(""));
                FreezerConfig.saveApps(FreezerConfig.selected.toArray(new String[0]));
                Log.e("shizuku", "认为康康！！！！！！！！！！！！！！");
                String appName = MainActivity.this.getString(com.ma.switchfreezer.R.string.AppName);
                Intrinsics.checkNotNullWithName(appName, "getString(R.string.AppName)");
                // The page is titled with the AppName string resource and filled by
                // MainPageBuilder before it is registered under the key "Main".
                PageScope.MainPage mainPage = new PageScope.MainPage(appName);
                new MainPageBuilder(MainActivity.this).accept(mainPage);
                pageScope.pages.put("Main", mainPage);
                // Cleared only after the finished main page is in the map.
                pageScope.dirty = false;
            }
        }
        initView = new InitViewCallback();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The preferences are stored in BaseActivity.prefStore before super.onCreate, so the
        // shared store is set by the time the base setup runs.
        SharedPreferences sharedPreferences = getPreferences(MODE_PRIVATE);
        Intrinsics.checkNotNullWithName(sharedPreferences, "getPreferences(MODE_PRIVATE)");
        BaseActivity.prefStore.prefs = sharedPreferences;
        super.onCreate(bundle);
    }
    @Override
    public void onResume() {
        try {
            // Set when the grant check returns false or the check throws a ClassCastException. If
            // granted is already true, no query is made and no start is attempted.
            boolean needStart = false;
            try {
                if (!ServiceState.granted) {
                    // 未授权时向服务查询授权状态
                    boolean granted;
                    try {
                        // The result is cached in ServiceState.granted, so once it has returned
                        // true, later resumes skip the query.
                        granted = ServiceState.granted = ServiceState.getService().check();
                    } catch (RemoteException e1) {
                        // Remote failures are rethrown unchecked and land in the outer catch,
                        // which shows the crash dialog.
                        throw new RuntimeException(e1);
                    }
                    if (!granted) {
                        needStart = true;
                    }
                }
            } catch (ClassCastException ex) {
                // The ClassCastException is logged and handled like a missing grant, so the
                // service start is still attempted.
                Log.e("ClassCastException", ex.getMessage());
                needStart = true;
            }
            if (needStart) {
                try {
                    ServiceState.getService().start();
                } catch (RemoteException e2) {
                    throw new RuntimeException(e2);
                }
            }
        } catch (Exception e) {
            // Any exception, including the rethrown remote failures, becomes the crash dialog.
            // super.onResume still runs after it.
            new MessageDialog(this.host, new CrashDialogBuilder(e)).show();
        }
        super.onResume();
    }
    /**
     * Appends value unquoted to a shell settings command. The callers pass device_default, enabled
     * or disabled. After writing, it shows a notice that a restart is needed.
     */
    public void applyFreezerSetting(String value) {
        ShellExecutor.execute("settings put global cached_apps_freezer " + value);
        new MessageDialog(this.host, new MessageContent("注意", "设置后需要重启生效，点击确定即可重启")).show();
    }
}
