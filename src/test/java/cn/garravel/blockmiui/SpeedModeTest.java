/*
 * Exercises the 极致模式 switch. Turning it on while the secure speed_mode_enable flag is 0 sends two
 * settings commands with two toasts. With the flag already 1, the first change sends nothing and
 * the second clears only the flag. An unset flag or a missing service opens the 不对劲 dialog.
 * closeStuckDialog is shared with GrantCheckTest for checking and closing such dialogs.
 */
package cn.garravel.blockmiui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.ui.widget.MessageDialog;
import standin.ShellServiceStandIn;
import standin.StartApp;

@RunWith(RobolectricTestRunner.class)
public final class SpeedModeTest {
    private final android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static View toggle(final MainActivity activity) {
        // Row 1 is the switch row, and its child 1 is the trailing switch.
        return ((ViewGroup) StartApp.column(activity).getChildAt(1)).getChildAt(1);
    }

    private static void tap(final View view) {
        view.performClick();
        // Runs queued main-looper work, so posted toasts and dialogs exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void turningItOnWritesBothSettingsWithToasts() {
        Settings.Secure.putString(resolver, "speed_mode_enable", "0");
        final var service = new ShellServiceStandIn(resolver);
        tap(toggle(StartApp.launch(service).get()));
        // The secure flag first, then the system value, in that order.
        assertEquals(List.of("settings put secure speed_mode_enable 1", "settings put system speed_mode 1"), service.commands);
        assertEquals("1", Settings.Secure.getString(resolver, "speed_mode_enable"));
        assertEquals("1", Settings.System.getString(resolver, "speed_mode"));
        // One toast per step, so the latest is the second.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("极致开关已开启"));
        assertEquals("极致模式已即时生效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alreadyOnWritesNothingAndOffClearsOnlyTheFlag() {
        Settings.Secure.putString(resolver, "speed_mode_enable", "1");
        final var service = new ShellServiceStandIn(resolver);
        final var toggle = toggle(StartApp.launch(service).get());
        tap(toggle);
        // The first tap checks the switch, but with the flag already 1 nothing is written and no
        // toast shows.
        assertEquals(List.of(), service.commands);
        assertEquals(0, ShadowToast.shownToastCount());
        tap(toggle);
        // The second tap unchecks it: only the secure flag becomes 0, and speed_mode stays unset.
        assertEquals(List.of("settings put secure speed_mode_enable 0"), service.commands);
        assertEquals("极致开关已关闭", ShadowToast.getTextOfLatestToast());
        assertNull(Settings.System.getString(resolver, "speed_mode"));
    }

    @Test
    public void failuresOpenTheErrorDialog() {
        final var service = new ShellServiceStandIn(resolver);
        tap(toggle(StartApp.launch(service).get()));
        // With the flag unset, the null read fails before any command is sent.
        assertTrue(closeStuckDialog("不对劲").contains("get(baseContext,\"secure\",\"speed_mode_enable\") must not be null"));
        assertEquals(List.of(), service.commands);

        Settings.Secure.putString(resolver, "speed_mode_enable", "0");
        // Now the flag is set but there is no binder, so the failure comes from getService.
        tap(toggle(StartApp.launch(null).get()));
        assertTrue(closeStuckDialog("不对劲").contains("ServiceState.getService()"));
    }

    /** Checks the title, that back leaves the dialog open and that 我知道了 closes it; returns its message. */
    static String closeStuckDialog(final String title) {
        final var dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, dialog.getTitleView().getText().toString());
        final var text = ((TextView) dialog.messageView.getValue()).getText().toString();
        // Back must leave the dialog open; only its negative button closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertEquals("我知道了", dialog.getNegativeButton().getText().toString());
        dialog.getNegativeButton().performClick();
        assertFalse(dialog.isShowing());
        return text;
    }
}
