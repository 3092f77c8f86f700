/*
 * Turns a title and message into a dialog filler whose confirming button sends "reboot" through
 * ShellExecutor. FreezerModeTest expects this as the second command after a mode is picked.
 */
package app.shell;

import android.view.View;

import app.function.Callback;
import app.runtime.LambdaBase;
import app.ui.widget.MessageDialog;
import app.util.UnitValue;

/**
 * Fills a notice whose "确定" button restarts the phone.
 */
public final class MessageContent extends LambdaBase implements Callback<MessageDialog, UnitValue> {
    public final String title;
    public final String message;

    public MessageContent(final String title, final String message) {
        this.title = title;
        this.message = message;
    }

    @Override
    public void accept(final MessageDialog dialog) {
        dialog.setTitle(title);
        dialog.setMessage(message);
        // The dialog's own handling of the button is left to MessageDialog; this only supplies the
        // action.
        dialog.setPositiveButton("确定", new RebootListener());
    }

    private static final class RebootListener extends LambdaBase implements Callback<View, UnitValue> {
        @Override
        public void accept(final View view) {
            // A missing service or a RemoteException surfaces here as an unchecked exception.
            ShellExecutor.execute("reboot");
        }
    }
}
