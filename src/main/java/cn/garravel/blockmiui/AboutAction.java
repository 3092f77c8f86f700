/*
 * Opens the about dialog when the about row is tapped. provide builds a MessageDialog on the
 * activity's host with AboutDialogBuilder contents, shows it and returns UnitValue as its empty
 * result.
 */
package cn.garravel.blockmiui;

import app.function.ValueProvider;
import app.runtime.LambdaBase;
import app.shell.AboutDialogBuilder;
import app.ui.widget.MessageDialog;
import app.util.UnitValue;

public final class AboutAction extends LambdaBase implements ValueProvider {
    public final MainActivity activity;

    @Override
    public Object provide() {
        new MessageDialog(activity.host, new AboutDialogBuilder(activity)).show();
        return UnitValue.INSTANCE;
    }

    public AboutAction(MainActivity activity) {
        this.activity = activity;
    }
}
