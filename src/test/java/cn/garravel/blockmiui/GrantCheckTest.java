/*
 * Covers how the grant is obtained. A service that already grants is checked once. One that does
 * not is checked twice at launch, asked to start once, and checked on each resume until it answers
 * true, after which resumes stop asking. A missing binder, or one that is not a ShellService,
 * opens the crash dialog.
 */
package cn.garravel.blockmiui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Binder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.service.ServiceState;
import standin.ShellServiceStandIn;
import standin.StartApp;

@RunWith(RobolectricTestRunner.class)
public final class GrantCheckTest {
    private final android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void resumesAskForTheGrantUntilItIsCached() {
        final var grantedBefore = new ShellServiceStandIn(resolver);
        grantedBefore.granted = true;
        StartApp.launch(grantedBefore);
        // The startup hook cached the answer, so the resume did not ask again.
        assertTrue(ServiceState.granted);
        assertEquals(1, grantedBefore.checks);

        final var service = new ShellServiceStandIn(resolver);
        final var controller = StartApp.launch(service);
        assertFalse(ServiceState.granted);
        // Two checks by the end of launch, and one start request.
        assertEquals(2, service.checks);
        assertEquals(1, service.startRequests);
        // Asking for the grant opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        controller.pause().resume();
        // The third check, made on resume, returns true and is cached.
        assertTrue(ServiceState.granted);
        assertEquals(3, service.checks);
        controller.pause().resume();
        // With the answer cached, a resume makes no call and no new start request.
        assertEquals(3, service.checks);
        assertEquals(1, service.startRequests);
    }

    @Test
    public void aMissingOrForeignServiceOpensTheCrashDialog() {
        // With no binder the launch still finishes and the activity stays resumed, with a
        // NullPointerException in the crash dialog.
        final var controller = StartApp.launch(null);
        assertCrashDialog("java.lang.NullPointerException");
        assertTrue(controller.get().isResumed());

        // A plain Binder is not a ShellService, so the cast in getService throws on the next
        // resume.
        ServiceState.binder = new Binder();
        controller.pause().resume();
        // The ClassCastException is also logged under a tag named after it.
        assertFalse(ShadowLog.getLogsForTag("ClassCastException").isEmpty());
        assertCrashDialog("java.lang.ClassCastException");
    }

    private static void assertCrashDialog(final String exception) {
        // Reuses SpeedModeTest's helper, which also closes the dialog so the next check sees a new
        // one.
        final var text = SpeedModeTest.closeStuckDialog("捕获崩溃");
        assertTrue(text, text.startsWith(exception));
        // The message starts with the exception text and ends with a fixed two-line hint.
        assertTrue(text, text.endsWith("\n\n可能原因：1.shizuku 未安装\n2.shizuku尚未启动服务"));
    }
}
