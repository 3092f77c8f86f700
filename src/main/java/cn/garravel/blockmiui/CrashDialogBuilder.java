/*
 * Fills a MessageDialog that reports an exception caught in MainActivity.onResume. It gives the
 * exception text plus likely causes, and its one button gets a CrashDismissListener that closes
 * this same dialog.
 */
package cn.garravel.blockmiui;

import app.function.Callback;
import app.runtime.Intrinsics;
import app.runtime.LambdaBase;
import app.ui.widget.MessageDialog;
import app.util.UnitValue;

public final class CrashDialogBuilder extends LambdaBase implements Callback<MessageDialog, UnitValue> {
    public final Exception exception;

    @Override
    public void accept(MessageDialog messageDialog) {
        Intrinsics.checkNotNullParameter(messageDialog, "$this$$receiver");
        messageDialog.setTitle("捕获崩溃");
        // fillInStackTrace returns the exception itself, so the concatenation inserts its toString
        // (class name and message), not the full stack trace.
        messageDialog.setMessage(exception.fillInStackTrace() + "\n\n可能原因：1.shizuku 未安装\n2.shizuku尚未启动服务");
        // With cancel turned off, the dialog is meant to close through the button's listener.
        messageDialog.setCancelable(false);
        messageDialog.setNegativeButton("我知道了", new CrashDismissListener(messageDialog));
    }


    public CrashDialogBuilder(Exception exception) {
        this.exception = exception;
    }
}
