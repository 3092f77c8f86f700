/*
 * Checks the about row end to end. Tapping the third row opens a MessageDialog with the app name,
 * a visible version message and only a positive button, and that button closes the dialog.
 */
package cn.garravel.blockmiui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ma.switchfreezer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.widget.MessageDialog;
import standin.ShellServiceStandIn;
import standin.StartApp;

@RunWith(RobolectricTestRunner.class)
public final class AboutTest {
    @Test
    public void tappingAboutShowsNameAndVersion() {
        final var activity = StartApp.launch(new ShellServiceStandIn(RuntimeEnvironment.getApplication().getContentResolver())).get();
        // Child 2 of the page column is the third row, 关于.
        StartApp.column(activity).getChildAt(2).performClick();
        final var dialog = (MessageDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.AppName), dialog.getTitleView().getText().toString());
        final var message = (TextView) dialog.messageView.getValue();
        assertEquals(View.VISIBLE, message.getVisibility());
        // The test expects the build's versionName to be 1.0.
        assertEquals("版本 1.0", message.getText().toString());
        // No negative button was set, so it stays hidden.
        assertEquals(View.GONE, dialog.getNegativeButton().getVisibility());
        assertEquals(View.VISIBLE, dialog.getPositiveButton().getVisibility());
        dialog.getPositiveButton().performClick();
        assertFalse(dialog.isShowing());
    }
}
