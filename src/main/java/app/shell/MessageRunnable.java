/*
 * Defers a toast: the constructor captures the activity, text and duration, and run shows it, so
 * run must happen on a thread that can show toasts.
 */
package app.shell;

import android.widget.Toast;

import cn.garravel.blockmiui.MainActivity;

/**
 * Shows a message as a toast when run.
 */
public final class MessageRunnable implements Runnable {
    public final MainActivity activity;
    public final String message;
    /**
     * Passed straight to Toast.makeText, so it is one of Toast's LENGTH_ constants.
     */
    public final int duration;

    public MessageRunnable(final MainActivity activity, final String message, final int duration) {
        this.activity = activity;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast.makeText(activity, message, duration).show();
    }
}
