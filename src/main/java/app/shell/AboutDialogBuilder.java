/*
 * Fills a MessageDialog for the about row. It looks up this package's versionName and then sets
 * the title, the version message and the closing button. AboutTest expects "版本 1.0" and no
 * negative button.
 */
package app.shell;

import android.content.pm.PackageManager;

import com.ma.switchfreezer.R;

import app.function.Callback;
import app.runtime.LambdaBase;
import app.ui.widget.MessageDialog;
import app.util.UnitValue;
import cn.garravel.blockmiui.ErrorDismissListener;
import cn.garravel.blockmiui.MainActivity;

/**
 * Fills the about dialog with the app's name and version and a button that closes it.
 */
public final class AboutDialogBuilder extends LambdaBase implements Callback<MessageDialog, UnitValue> {
    public final MainActivity activity;

    public AboutDialogBuilder(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(final MessageDialog dialog) {
        final String versionName;
        try {
            // Looks up this app's own package with no flags, just for its versionName.
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrows the checked lookup failure as an unchecked exception, keeping it as the
            // cause.
            throw new RuntimeException(e);
        }
        dialog.setTitle(R.string.AppName);
        // A null versionName would print as "null" after the prefix, by string concatenation.
        dialog.setMessage("版本 " + versionName);
        dialog.setPositiveButton("确定", new ErrorDismissListener(dialog));
    }
}
