package cn.garravel.blockmiui;

import app.function.ValueProvider;
import app.runtime.LambdaBase;
import app.util.UnitValue;

/**
 * Freezer option that sets cached_apps_freezer to "enabled". It returns UnitValue as its empty
 * result.
 */
public final class EnableAction extends LambdaBase implements ValueProvider {
    public final MainActivity activity;

    @Override
    public Object provide() {
        activity.applyFreezerSetting("enabled");
        return UnitValue.INSTANCE;
    }

    public EnableAction(MainActivity activity) {
        this.activity = activity;
    }
}
