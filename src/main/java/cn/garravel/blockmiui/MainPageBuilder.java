/*
 * Fills the main page with three rows. The first is a freezer-mode selector whose shown choice
 * comes from the current cached_apps_freezer value. The second is a speed-mode switch handled by
 * SpeedModeToggle, and the third is an about row that runs AboutAction.
 */
package cn.garravel.blockmiui;

import app.function.Callback;
import app.page.PageScope;
import app.runtime.Intrinsics;
import app.runtime.LambdaBase;
import app.shell.SettingsReader;
import app.ui.item.ActionRow;
import app.ui.item.SelectRow;
import app.ui.item.SelectionGroup;
import app.ui.item.SplitRow;
import app.ui.item.ToggleItem;
import app.ui.item.TitledRow;
import app.util.UnitValue;

public final class MainPageBuilder extends LambdaBase implements Callback<PageScope.MainPage, UnitValue> {
    public final MainActivity activity;

    @Override
    public void accept(PageScope.MainPage mainPage) {
        Intrinsics.checkNotNullParameter(mainPage, "$this$registerMain");
        // The label stays empty when the setting is null or holds any value other than the three
        // known ones. For example, "device_default" maps to 系统默认 and "enabled" maps to 启用.
        String freezerLabel = "";
        String freezerValue = SettingsReader.get(this.activity, "global", "cached_apps_freezer");
        if (freezerValue != null) {
            switch (freezerValue) {
                case "enabled":
                    freezerLabel = "启用";
                    break;
                case "device_default":
                    freezerLabel = "系统默认";
                    break;
                case "disabled":
                    freezerLabel = "禁用";
                    break;
            }
        }
        // The selector starts on the label derived above. ModeOptionsBuilder adds the options, and
        // each option writes its own value when chosen.
        SelectRow selectRow = new SelectRow(new TitledRow("墓碑模式", "暂停执行已缓存的应用", null, 250), new SelectionGroup(freezerLabel,new ModeOptionsBuilder(activity)));
        mainPage.items.add(selectRow);
        // Only the change callback is passed here. SpeedModeToggle receives each new switch state
        // as a Boolean.
        SplitRow splitRow = new SplitRow(new TitledRow("极致模式", "开启后手机性能将达到极致状态", null, 250), new ToggleItem(new SpeedModeToggle(activity)));
        mainPage.items.add(splitRow);
        // The about row's TitledRow gets AboutAction in the slot that the other two rows leave
        // null, so tapping it opens the about dialog.
        ActionRow actionRow = new ActionRow(new TitledRow("关于", "开发者 CoolApk@devuser", new AboutAction(activity), 122));
        mainPage.items.add(actionRow);
    }
    public MainPageBuilder(MainActivity activity) {
        this.activity = activity;
    }
}
