/*
 * Fills a MessageDialog for an exception raised by SpeedModeToggle. It sets a fixed title, the
 * exception's message and no cancel, and gives the button an ErrorDismissListener that closes the
 * same dialog.
 */
package cn.garravel.blockmiui;

import app.function.Callback;
import app.runtime.Intrinsics;
import app.runtime.LambdaBase;
import app.ui.widget.MessageDialog;
import app.util.UnitValue;

public final class ErrorDialogBuilder extends LambdaBase implements Callback<MessageDialog, UnitValue> {
    public final Exception exception;

    public ErrorDialogBuilder(Exception exception) {
        this.exception = exception;
    }

    @Override
    public void accept(MessageDialog messageDialog) {
        Intrinsics.checkNotNullParameter(messageDialog, "$this$$receiver");
        messageDialog.setTitle("不对劲");
        // Unlike CrashDialogBuilder, this shows only the localized message and leaves out the
        // exception's class name.
        messageDialog.setMessage(exception.getLocalizedMessage());
        messageDialog.setCancelable(false);
        messageDialog.setNegativeButton("我知道了", new ErrorDismissListener(messageDialog));
    }
}
