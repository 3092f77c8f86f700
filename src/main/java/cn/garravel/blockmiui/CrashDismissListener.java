/*
 * Click handler for the crash dialog's button. It keeps a reference to the dialog it belongs to
 * and dismisses it on click.
 */
package cn.garravel.blockmiui;

import android.view.View;

import app.function.Callback;
import app.runtime.Intrinsics;
import app.runtime.LambdaBase;
import app.ui.widget.MessageDialog;
import app.util.UnitValue;

public final class CrashDismissListener extends LambdaBase implements Callback<View, UnitValue> {
    public final MessageDialog dialog;

    public CrashDismissListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(View view) {
        // The clicked view is only checked for null and is not otherwise used.
        Intrinsics.checkNotNullParameter(view, "it");
        dialog.dismiss();
    }

}
