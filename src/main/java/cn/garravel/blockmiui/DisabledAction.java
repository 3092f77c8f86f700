/*
 * Freezer option that writes "disabled" to the global cached_apps_freezer setting through
 * MainActivity.applyFreezerSetting, which then shows the restart notice.
 */
package cn.garravel.blockmiui;

import app.function.ValueProvider;
import app.runtime.LambdaBase;
import app.util.UnitValue;

public final class DisabledAction extends LambdaBase implements ValueProvider {
    public final MainActivity activity;

    @Override
    public Object provide() {
        activity.applyFreezerSetting("disabled");
        return UnitValue.INSTANCE;
    }

    public DisabledAction(MainActivity activity) {
        this.activity = activity;
    }
}
