/*
 * Reacts to the speed-mode switch by writing settings through shell commands and reporting each
 * step as a toast. Any exception is shown in an ErrorDialogBuilder dialog instead of propagating.
 */
package cn.garravel.blockmiui;

import app.function.Callback;
import app.runtime.Intrinsics;
import app.runtime.LambdaBase;
import app.shell.SettingsReader;
import app.shell.ShellExecutor;
import app.ui.widget.MessageDialog;
import app.util.UnitValue;

public final class SpeedModeToggle extends LambdaBase implements Callback<Boolean, UnitValue> {
    public final MainActivity activity;

    public SpeedModeToggle(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Boolean newValue) {
        try {
            if (newValue) {
                String enabled = SettingsReader.get(activity.getBaseContext(), "secure", "speed_mode_enable");
                Intrinsics.checkNotNullWithName(enabled, "get(baseContext,\"secure\",\"speed_mode_enable\")");
                // Turning on is skipped only when speed_mode_enable reads "1"; "0" or any other
                // value falls through to the writes. For example, "1" returns at once with no
                // toast, while "0" writes both settings.
                if (!Intrinsics.areEqual(enabled, "0")) {
                    String current = SettingsReader.get(activity.getBaseContext(), "secure", "speed_mode_enable");
                    Intrinsics.checkNotNullWithName(current, "get(baseContext,\"secure\",\"speed_mode_enable\")");
                    if (Intrinsics.areEqual(current, "1")) {
                        return;
                    }
                }
                // Enabling writes two keys in order: the secure switch first, then the system
                // speed_mode value. Each write is followed by its own toast.
                ShellExecutor.execute("settings put secure speed_mode_enable 1");
                activity.showMessage("极致开关已开启");
                ShellExecutor.execute("settings put system speed_mode 1");
                activity.showMessage("极致模式已即时生效");
                return;
            }
            // Turning off clears only the secure switch and leaves system speed_mode unchanged.
            ShellExecutor.execute("settings put secure speed_mode_enable 0");
            activity.showMessage("极致开关已关闭");
        } catch (Exception e) {
            new MessageDialog(this.activity.host, new ErrorDialogBuilder(e)).show();
        }
    }
}
