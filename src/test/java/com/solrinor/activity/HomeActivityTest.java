/*
 * Robolectric tests of the home screen. They check how the two UserInfoBean settings choose its
 * pages and tab buttons, that tapping a tab changes page while a swipe does not, and that the
 * right title item opens a progress dialog. They also check that two back presses exit, and they
 * follow the login path to the mine page's About row.
 */
package com.solrinor.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.solrinor.activity.login.LoginActivity;
import com.solrinor.adapter.VPFragmentAdapter;
import com.solrinor.activity.mine.AboutActivity;
import com.solrinor.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Sets both settings on the shared singleton before building the activity, because
     * HomeActivity reads them while it is being created.
     */
    private static HomeActivity home(String showIndex, String showGateway) {
        UserInfoBean.getInstance().setShowIndex(showIndex);
        UserInfoBean.getInstance().setShowGateway(showGateway);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static ViewPager pager(Activity activity) {
        return (ViewPager) activity.findViewById(R.id.xvpContainer);
    }

    /** The pages' names, then a 1 for each of rb_01 to rb_05 that shows. */
    private static String tabs(HomeActivity activity) {
        StringBuilder s = new StringBuilder();
        ViewPager pager = pager(activity);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Lists the class names of the pages in the adapter, in pager order.
            s.append(((VPFragmentAdapter) pager.getAdapter()).getItem(i).getClass().getSimpleName()).append(' ');
        }
        for (int id : new int[]{R.id.rb_01, R.id.rb_02, R.id.rb_03, R.id.rb_04, R.id.rb_05}) {
            s.append(activity.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        }
        return s.toString();
    }

    @Test
    public void tabsFollowShowIndexAndShowGateway() {
        // Settings null/null give all five pages and buttons. "0" for showIndex drops HomeFrag and
        // "0" for showGateway drops GateWayFrag. Each dropped page hides one button counted from
        // the end, so ("0","0") leaves three pages and buttons 11100.
        assertEquals("HomeFrag CameraFrag GateWayFrag MessageFrag MineFrag 11111", tabs(home(null, null)));
        assertEquals("CameraFrag GateWayFrag MessageFrag MineFrag 11110", tabs(home("0", "")));
        assertEquals("HomeFrag CameraFrag MessageFrag MineFrag 11110", tabs(home("1", "0")));
        assertEquals("CameraFrag MessageFrag MineFrag 11100", tabs(home("0", "0")));
    }

    /**
     * Fakes a leftward drag: down 10 px from the right edge, ten moves of 25 px every 10 ms (250
     * px in all), then up near the left edge at 110 ms.
     */
    private static void swipe(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, view.getWidth() - 10 - i * 25, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 10, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tabTapShowsItsPageAndSwipeDoesNot() {
        HomeActivity activity = home(null, null);
        ViewPager pager = pager(activity);
        // rb_03 is the third button, so the pager is expected to be on index 2.
        activity.findViewById(R.id.rb_03).performClick();
        assertEquals(2, pager.getCurrentItem());
        // The drag must leave the page at 2; only tab taps change it.
        swipe(pager);
        assertEquals(2, pager.getCurrentItem());
        activity.findViewById(R.id.rb_01).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void rightItemOpensProgress() {
        home(null, null).findViewById(R.id.tvRight).performClick();
        // The newest dialog is the progress dialog, which back must close because it is
        // cancelable.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void secondBackWithinTwoSecondsExitsApp() {
        // A start screen is built first so the test can check that exiting closes earlier screens
        // as well.
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeActivity activity = home(null, null);
        activity.onBackPressed();
        // The first back only shows the exit hint and keeps the screen open.
        assertEquals(activity.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The second press comes at once, well inside the two-second window, and finishes both
        // this screen and the start screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(start.isFinishing());
    }

    @Test
    public void loginReachesHomeWhoseMinePageOpensAbout() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnLogin).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Cleared because the singleton keeps whatever an earlier call set; null keeps all five
        // pages, so rb_05 exists and shows.
        UserInfoBean.getInstance().setShowIndex(null);
        UserInfoBean.getInstance().setShowGateway(null);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        // Tapping rb_05 brings up the mine page, whose About row is then found and tapped.
        activity.findViewById(R.id.rb_05).performClick();
        activity.findViewById(R.id.rlAbout).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
