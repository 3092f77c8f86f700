/*
 * Drives MainActivity under Robolectric and prints its title, each row's texts and any showing
 * MessageDialog; launch clears the static ServiceState first, so each run starts ungranted with no
 * binder or hooks, and hands the binder in between create and start.
 */
package standin;

import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.service.ServiceState;
import app.ui.widget.MessageDialog;
import cn.garravel.blockmiui.MainActivity;

/**
 * The start: Robolectric stands in for the phone. It seeds the settings such a phone has
 * (-Dspeed_mode_enable, default 0; -Dcached_apps_freezer, default unset), creates MainActivity,
 * hands in the shell-service stand-in as the service app does when it comes up, resumes the
 * activity and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public final class StartApp {
    @Test
    public void start() {
        final var resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(resolver, "speed_mode_enable", System.getProperty("speed_mode_enable", "0"));
        // With the property unset, System.getProperty gives null, and that null is written as the
        // setting's value.
        Settings.Global.putString(resolver, "cached_apps_freezer", System.getProperty("cached_apps_freezer"));
        final var activity = launch(new ShellServiceStandIn(resolver)).get();
        System.out.println("title: " + activity.getActionBar().getTitle());
        for (final var row : rows(activity)) System.out.println("row: " + String.join(" | ", row));
        System.out.println("dialog: " + describe(ShadowDialog.getLatestDialog()));
    }

    /**
     * Creates MainActivity, hands in the binder (when there is one) after onCreate has registered
     * the startup hook, and resumes the activity.
     */
    public static ActivityController<MainActivity> launch(final IBinder binder) {
        ServiceState.granted = false;
        ServiceState.binder = null;
        ServiceState.startupHooks.clear();
        final var controller = Robolectric.buildActivity(MainActivity.class).create();
        if (binder != null) ServiceState.onBinderReceived(binder);
        return controller.start().postCreate(null).resume().visible();
    }

    /** The column of rows inside the page's scroll view. */
    public static ViewGroup column(final MainActivity activity) {
        final var content = (ViewGroup) activity.findViewById(android.R.id.content);
        return (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** Each row's texts, with the switch as "switch on" or "switch off". */
    public static List<List<String>> rows(final MainActivity activity) {
        final var column = column(activity);
        final var rows = new ArrayList<List<String>>();
        for (int i = 0; i < column.getChildCount(); i++) {
            final var texts = new ArrayList<String>();
            collect(column.getChildAt(i), texts);
            rows.add(texts);
        }
        return rows;
    }

    private static void collect(final View view, final List<String> texts) {
        if (view instanceof Switch) texts.add(((Switch) view).isChecked() ? "switch on" : "switch off");
        else if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        else if (view instanceof ViewGroup) {
            final var group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private static String describe(final android.app.Dialog dialog) {
        if (!(dialog instanceof MessageDialog) || !dialog.isShowing()) return "none";
        final var texts = new ArrayList<String>();
        collect(dialog.getWindow().getDecorView(), texts);
        texts.removeIf(String::isEmpty);
        return String.join(" | ", texts);
    }
}
