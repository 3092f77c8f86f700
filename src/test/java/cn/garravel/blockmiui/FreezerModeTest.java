/*
 * Runs the freezer-mode flow. Tapping the first row lists three options; picking the second sends
 * one global settings command, updates the label, closes the popup and opens a notice whose button
 * sends "reboot". A relaunch with the same service still shows the picked mode.
 */
package cn.garravel.blockmiui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import app.ui.item.SuggestionPopup;
import app.ui.widget.MessageDialog;
import standin.ShellServiceStandIn;
import standin.StartApp;

@RunWith(RobolectricTestRunner.class)
public final class FreezerModeTest {
    @Test
    public void pickingAModeWritesItShowsItAndOffersARestart() {
        final var resolver = RuntimeEnvironment.getApplication().getContentResolver();
        final var service = new ShellServiceStandIn(resolver);
        final var activity = StartApp.launch(service).get();
        // Row 0 is the 墓碑模式 SelectRow.
        StartApp.column(activity).getChildAt(0).performClick();
        final var popup = (SuggestionPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Names in the order the Builder received them.
        assertEquals(List.of("系统默认", "启用", "禁用"), popup.items.stream().map(option -> option.name).collect(Collectors.toList()));

        ((ViewGroup) popup.getContentView()).getChildAt(1).performClick();
        // Index 2 of row 0's texts is the trailing label, now showing the picked name.
        assertEquals("启用", StartApp.rows(activity).get(0).get(2));
        // Exactly one command so far; the next line expects it to have written the setting.
        assertEquals(List.of("settings put global cached_apps_freezer enabled"), service.commands);
        assertEquals("enabled", Settings.Global.getString(resolver, "cached_apps_freezer"));
        assertFalse(popup.isShowing());
        final var dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("注意", dialog.getTitleView().getText().toString());
        assertEquals("设置后需要重启生效，点击确定即可重启", ((TextView) dialog.messageView.getValue()).getText().toString());
        assertEquals("确定", dialog.getPositiveButton().getText().toString());
        dialog.getPositiveButton().performClick();
        // The restart button adds the second command.
        assertEquals("reboot", service.commands.get(1));

        // A fresh launch reads the stored setting again, so the label keeps the picked mode.
        assertEquals("启用", StartApp.rows(StartApp.launch(service).get()).get(0).get(2));
    }
}
