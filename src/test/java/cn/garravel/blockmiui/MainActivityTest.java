/*
 * Checks the main page as launched: the action bar shows the app name, and the three rows list
 * their texts, with the freezer label taken from the global cached_apps_freezer setting.
 */
package cn.garravel.blockmiui;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import com.ma.switchfreezer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.ShellServiceStandIn;
import standin.StartApp;

@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
    @Test
    public void showsTitleAndRowsWithTheStoredFreezerMode() {
        final var resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Stored before launch, so the label picks it up on creation.
        Settings.Global.putString(resolver, "cached_apps_freezer", "disabled");
        final var activity = StartApp.launch(new ShellServiceStandIn(resolver)).get();
        assertEquals(activity.getString(R.string.AppName), activity.getActionBar().getTitle().toString());
        // Each row appears as a list of its texts: the switch row ends with "switch off", and the
        // about row has no trailing part.
        assertEquals(List.of(
            List.of("墓碑模式", "暂停执行已缓存的应用", "禁用"),
            List.of("极致模式", "开启后手机性能将达到极致状态", "switch off"),
            List.of("关于", "开发者 CoolApk@devuser")), StartApp.rows(activity));
    }

    @Test
    public void freezerLabelIsEmptyWhenTheSettingIsUnset() {
        final var resolver = RuntimeEnvironment.getApplication().getContentResolver();
        final var activity = StartApp.launch(new ShellServiceStandIn(resolver)).get();
        // With the setting unset, the label is the empty string.
        assertEquals("", StartApp.rows(activity).get(0).get(2));
    }
}
