/*
 * Builds the main tabbed screen: initViewsAndEvents decides which fragments fill the pager and
 * which icons the five radio buttons get, based on two strings read from UserInfoBean. A tab tap
 * goes through onCheckedChanged, which stores a fixed position in currentIndex and moves the pager
 * there. A page change comes back through onPageSelected and refreshBottomBarViews to check the
 * matching button, so currentIndex is shared by both directions. Leaving the app takes two back
 * presses within two seconds.
 */
package com.solrinor.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.solrinor.BaseApplication;
import com.solrinor.adapter.VPFragmentAdapter;
import com.solrinor.base.BaseActivity;
import com.solrinor.bean.UserInfoBean;
import com.solrinor.lib.base.BaseLazyFragment;
import com.solrinor.lib.eventbus.EventCenter;
import com.solrinor.utils.CustomProgress;
import com.solrinor.utils.ToastAlone;
import com.solrinor.widgets.XViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {

    @Bind(R.id.rgTabbar)
    RadioGroup rgTabbar;

    @Bind(R.id.rb_01)
    RadioButton rb_01;
    @Bind(R.id.rb_02)
    RadioButton rb_02;
    @Bind(R.id.rb_03)
    RadioButton rb_03;
    @Bind(R.id.rb_04)
    RadioButton rb_04;
    @Bind(R.id.rb_05)
    RadioButton rb_05;


    @Bind(R.id.xvpContainer)
    XViewPager mViewPager;


    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 means
     * the first press always shows the toast.
     */
    private long DOUBLE_CLICK_TIME = 0;
    /**
     * Pager position shared by the tab listener and the page listener; rb_01 to rb_05 map to 0 to
     * 4 whether or not a button is hidden.
     */
    private int currentIndex = 0;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_home;
    }


    @Override
    protected void initViewsAndEvents() {

        setTitleString("标题");
        List<BaseLazyFragment> mFragments = new ArrayList<>();

        // Only the exact string "0" turns a page off: showIndex "0" drops HomeFrag and showGateway
        // "0" drops GateWayFrag, while null, empty or any other value keeps them.
        String showIndex = UserInfoBean.getInstance().getShowIndex();
        String showGateway = UserInfoBean.getInstance().getShowGateway();

        // The left literal is fixed, so the branch follows from the names compared; "mata" matches
        // neither named case here and the final else builds the tabs.
        if ("mata".equals("hkm")) {
            rb_01.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_cashback_business), null, null);
            rb_02.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_message), null, null);
            rb_03.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_album), null, null);
            rb_04.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_mine), null, null);
            rb_05.setVisibility(View.GONE);

            mFragments.add(new CameraFrag());
            mFragments.add(new MessageFrag());
            mFragments.add(new AlbumFrag());
            mFragments.add(new MineFrag());

        } else if ("mata".equals("linkjapan")) {
            rb_01.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_cashback_business), null, null);
            rb_02.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_message), null, null);
            rb_03.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_mine), null, null);
            rb_04.setVisibility(View.GONE);
            rb_05.setVisibility(View.GONE);

            mFragments.add(new CameraFrag());
            mFragments.add(new MessageFrag());
            mFragments.add(new MineFrag());

        } else {

            // With showIndex "0" no HomeFrag is added, so the camera page takes position 0; rb_04
            // keeps its layout icon at this step.
            if (!TextUtils.isEmpty(showIndex) && showIndex.equals("0")) {
                rb_01.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_cashback_business), null, null);
                rb_02.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_customer_remind), null, null);
                rb_03.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_message), null, null);
                rb_05.setVisibility(View.GONE);

            } else {

                // HomeFrag is added first so it holds position 0, ahead of the camera page added
                // below.
                mFragments.add(new HomeFrag());
                rb_01.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_home), null, null);
                rb_02.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_cashback_business), null, null);
                rb_03.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_customer_remind), null, null);
                rb_04.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_message), null, null);
                rb_05.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_mine), null, null);
                rb_05.setVisibility(View.VISIBLE);
            }

            mFragments.add(new CameraFrag());

            // Example: showIndex "1" and showGateway null give Home, Camera, GateWay, Message,
            // Mine, which is five pages for five visible buttons; showGateway "0" gives Home,
            // Camera, Message, Mine, and rb_05 is hidden in the branch below.
            if (TextUtils.isEmpty(showGateway) || !showGateway.equals("0")) {
                mFragments.add(new GateWayFrag());
            } else {
                // With no gateway page there is one page fewer, so the icons are set again over
                // fewer buttons: with showIndex "0" only Camera, Message and Mine remain, and
                // rb_04 and rb_05 are hidden.
                if (!TextUtils.isEmpty(showIndex) && showIndex.equals("0")) {
                    rb_01.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_cashback_business), null, null);
                    rb_02.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_message), null, null);
                    rb_03.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_mine), null, null);

                    rb_04.setVisibility(View.GONE);
                    rb_05.setVisibility(View.GONE);

                } else {
                    rb_01.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_home), null, null);
                    rb_02.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_cashback_business), null, null);
                    rb_03.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_message), null, null);
                    rb_04.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.selector_tab_mine), null, null);
                    rb_05.setVisibility(View.GONE);
                }
            }

            mFragments.add(new MessageFrag());
            mFragments.add(new MineFrag());
        }


        // Checking rb_01 before the listener is attached keeps onCheckedChanged, and so
        // selectPager, from running while the pager has no adapter yet.
        rgTabbar.check(R.id.rb_01);
        rgTabbar.setOnCheckedChangeListener(this);

        mViewPager.setEnableScroll(false);
        // A limit equal to the page count keeps every created fragment alive instead of recreating
        // it when tabs change.
        mViewPager.setOffscreenPageLimit(mFragments.size());
        mViewPager.setAdapter(new VPFragmentAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.setOnPageChangeListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected boolean needsBindEventBus() {
        return false;
    }

    @Override
    protected void hasEventComming(EventCenter eventCenter) {

    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tvRight:
                // Opens the shared progress indicator with an empty message when the view with id
                // tvRight is clicked, after the base class has handled the click.
                CustomProgress.openprogress(mContext, "");
                break;
        }
    }


    /**
     * 指定fragment
     *
     * @param index
     */
    private void selectPager(int index) {
        // Callers set currentIndex before calling. The value checked here is index, but the pager
        // is moved to currentIndex.
        if (index < 0 || index > mViewPager.getAdapter().getCount()) {
            return;
        }
        // Passing false switches the page without the scroll animation.
        mViewPager.setCurrentItem(currentIndex, false);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each button has a fixed position, from rb_01 at 0 to rb_05 at 4.
        switch (checkedId) {
            case R.id.rb_01:
                currentIndex = 0;
                selectPager(currentIndex);
                break;
            case R.id.rb_02:
                currentIndex = 1;
                selectPager(currentIndex);
                break;
            case R.id.rb_03:
                currentIndex = 2;
                selectPager(currentIndex);
                break;
            case R.id.rb_04:
                currentIndex = 3;
                selectPager(currentIndex);
                break;
            case R.id.rb_05:
                currentIndex = 4;
                selectPager(currentIndex);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Records the pager position, then checks the matching button. That check calls
        // onCheckedChanged again, which asks the pager for the page it already shows.
        currentIndex = position;
        refreshBottomBarViews();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 刷新底部导航
     */
    private void refreshBottomBarViews() {

        // Positions outside 0 to 4 leave the checked button unchanged.
        switch (currentIndex) {
            case 0:
                rgTabbar.check(R.id.rb_01);
                break;
            case 1:
                rgTabbar.check(R.id.rb_02);
                break;
            case 2:
                rgTabbar.check(R.id.rb_03);
                break;
            case 3:
                rgTabbar.check(R.id.rb_04);
                break;
            case 4:
                rgTabbar.check(R.id.rb_05);
                break;
        }

    }


    @Override
    public void onBackPressed() {
        // Example: a first press at time t shows the toast and records t. A second press at t+1500
        // ms finishes the app. A press at t+2500 ms shows the toast again and records the new
        // time.
        if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2 * 1000) {
            ToastAlone.showToast(this, getString(R.string.double_click_exit), Toast.LENGTH_SHORT);
            DOUBLE_CLICK_TIME = System.currentTimeMillis();
        } else {
            finish();
            // The activity finishes first, and then the application instance is asked to exit the
            // app.
            BaseApplication.getInstance().exitApp();
        }
    }
}
