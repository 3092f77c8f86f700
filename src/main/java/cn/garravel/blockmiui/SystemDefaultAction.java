/*
 * Freezer option that writes "device_default" to the global cached_apps_freezer setting through
 * MainActivity.applyFreezerSetting, which then shows the restart notice. It returns UnitValue as
 * its empty result.
 */
package cn.garravel.blockmiui;

import app.function.ValueProvider;
import app.runtime.LambdaBase;
import app.util.UnitValue;

public final class SystemDefaultAction extends LambdaBase implements ValueProvider {
    public final MainActivity activity;

    @Override
    public Object provide() {
        activity.applyFreezerSetting("device_default");
        return UnitValue.INSTANCE;
    }

    public SystemDefaultAction(MainActivity activity) {
        this.activity = activity;
    }
}
