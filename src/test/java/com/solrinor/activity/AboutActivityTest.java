/*
 * Robolectric tests of the About screen. They check which rows show, and that the web, email and
 * call rows each start the expected intent. The call row starts its intent only after the confirm
 * button in its dialog is pressed. Each test inspects the screen's next started intent and builds
 * the following screen from it when needed.
 */
package com.solrinor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrinor.activity.mine.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * JUnit makes a new test instance per test, so each test gets a freshly created About screen
     * that has been taken through create, start and resume.
     */
    private final AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsVersionAndThisFlavoursRows() {
        assertEquals(about.getString(R.string.mine_about), text(about, R.id.tvTitle));
        assertEquals("V1.0", text(about, R.id.versionTv));
        StringBuilder shown = new StringBuilder();
        // The digits follow this id order: the first three rows are expected visible and the other
        // six hidden.
        for (int id : new int[]{R.id.server_LL, R.id.rlWeb, R.id.rl_email, R.id.rlWechat, R.id.rlWeibo, R.id.rlCall,
                R.id.rl_backup_1, R.id.rl_backup_2, R.id.tv_copyright}) {
            shown.append(about.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        assertEquals("111000000", shown.toString());
    }

    @Test
    public void webRowOpensWebViewAndBackCloses() {
        // performClick runs the row's listener, and the resulting intent is then used to build the
        // WebViewActivity.
        about.findViewById(R.id.rlWeb).performClick();
        Intent intent = shadowOf(about).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The title and url in these checks come from the "title" and "url" extras that
        // WebViewActivity reads.
        assertEquals(about.getString(R.string.web), text(web, R.id.tvTitle));
        WebView webView = (WebView) web.findViewById(R.id.webView);
        assertEquals("http://" + about.getString(R.string.web_value), shadowOf(webView).getLastLoadedUrl());

        // The back view closes the About screen through BaseActivity.onClick.
        about.findViewById(R.id.tvBack).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void emailRowOpensMailChooser() {
        about.findViewById(R.id.rl_email).performClick();
        // The outer intent is a chooser whose EXTRA_INTENT holds the actual mail intent.
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(about.getString(R.string.mail), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String address = about.getString(R.string.mail_value);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + address, mail.getDataString());
        assertArrayEquals(new String[]{address}, mail.getStringArrayExtra(Intent.EXTRA_CC));
    }

    /**
     * Opens the call dialog and checks it before each use. The message is the call label, a
     * full-width colon and the number, and a touch outside must not close the dialog.
     */
    private AlertDialog callDialog() {
        // The call row is hidden, but performClick still runs its listener.
        about.findViewById(R.id.rlCall).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String number = about.getString(R.string.call_value);
        assertEquals(about.getString(R.string.call) + "：" + number, shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        return dialog;
    }

    @Test
    public void callRowDialsOnlyAfterConfirming() {
        AlertDialog dialog = callDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets the main looper run the posted dismissal before checking that the dialog has
        // closed.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The negative button must start nothing.
        assertNull(shadowOf(about).getNextStartedActivity());

        dialog = callDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(about).getNextStartedActivity();
        // The positive button starts ACTION_DIAL, which opens the dialer with the number filled in
        // rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + about.getString(R.string.call_value), dial.getDataString());
    }
}
