/*
 * Adds the three cached-apps-freezer choices to a selection group. Each displayed label is paired
 * with an action that calls MainActivity.applyFreezerSetting with its setting value.
 */
package cn.garravel.blockmiui;

import app.function.Callback;
import app.runtime.Intrinsics;
import app.runtime.LambdaBase;
import app.ui.item.SelectionGroup;
import app.util.UnitValue;

public final class ModeOptionsBuilder extends LambdaBase implements Callback<SelectionGroup.Builder, UnitValue> {
    public final MainActivity activity;

    public ModeOptionsBuilder(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(SelectionGroup.Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$$receiver");
        // These labels match the ones MainPageBuilder derives from the stored value: 系统默认 is
        // device_default, 启用 is enabled and 禁用 is disabled. Because of this, the preselected
        // choice lines up with the setting.
        SelectionGroup.Builder.addOption(builder, "系统默认", new SystemDefaultAction(activity));
        SelectionGroup.Builder.addOption(builder, "启用", new EnableAction(activity));
        SelectionGroup.Builder.addOption(builder, "禁用", new DisabledAction(activity));

    }

}
