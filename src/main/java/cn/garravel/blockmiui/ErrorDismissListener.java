/*
 * Click handler for the error dialog's button. It holds the dialog it was built with and dismisses
 * that dialog; the clicked view is only null-checked.
 */
package cn.garravel.blockmiui;

import android.view.View;

import app.function.Callback;
import app.runtime.Intrinsics;
import app.runtime.LambdaBase;
import app.ui.widget.MessageDialog;
import app.util.UnitValue;

public final class ErrorDismissListener extends LambdaBase implements Callback<View, UnitValue> {
    public final MessageDialog dialog;

    public ErrorDismissListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        dialog.dismiss();
    }
}
