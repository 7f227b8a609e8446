/*
 * Shows the launch screen with login, register and demo entries, and uses saved account data to
 * decide whether to go straight to login. When the isStartUp extra is not true, initViewsAndEvents
 * posts message 0 with a 2000 ms delay. The handler then calls getUserInfo, which merges two
 * stored account strings, parses them into records and returns the first record's remember flag.
 * If that flag is true, LoginActivity opens and this screen finishes; if it is false, the buttons
 * are shown. initViewsAndEvents also styles the buttons and sets ConfigInfo flags by comparing a
 * fixed literal against several names.
 */
package com.solrinor.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.solrinor.activity.login.LoginActivity;
import com.solrinor.activity.login.RegisterActivity;
import com.solrinor.base.BaseActivity;
import com.solrinor.bean.UserAccountInfoBean;
import com.solrinor.lib.base.BaseAppManager;
import com.solrinor.lib.eventbus.EventCenter;
import com.solrinor.utils.AESEncryptor;
import com.solrinor.utils.ConfigInfo;
import com.solrinor.utils.NotificationUtils;
import com.solrinor.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {


    private final String TAG = MainActivity.class.getSimpleName();

    @Bind(R.id.btnLogin)
    Button btnLogin;

    @Bind(R.id.btnRegister)
    Button btnRegister;

    @Bind(R.id.rl_root)
    View rl_root;


    @Bind(R.id.ll_video_demo)
    View ll_video_demo;

    /**
     * Set from the extras in getBundleExtras; true shows the buttons at once and skips the delayed
     * saved-account check.
     */
    private boolean isStartUp = false;

    /**
     * Created without a Looper argument, so the handler uses the looper of the thread that builds
     * the activity, which is the main thread, and can touch views in handleMessage.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0: {
                    // True only when the first parsed saved account has its remember flag set.
                    if (getUserInfo()) {
                        readyGo(LoginActivity.class);
                        finish();
                    } else {

                        if ("mata".equals("hkm")) {
                            rl_root.setBackgroundResource(R.mipmap.qidong);
                        }
                        btnLogin.setVisibility(View.VISIBLE);
                        btnRegister.setVisibility(View.VISIBLE);

                        if ("mata".equals("solrinor")) {

                            ll_video_demo.setVisibility(View.VISIBLE);

                        } else if ("mata".equals("NetSee-Pub")) {

                            ll_video_demo.setVisibility(View.GONE);
                        } else {

                            ll_video_demo.setVisibility(View.GONE);
                        }

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getBoolean returns false for a missing key, so a launch without this extra takes
        // the delayed path.
        isStartUp = extras.getBoolean("isStartUp");
    }

    /**
     * Names of the accounts parsed by the last getUserInfo call that found data; each such call
     * resets the list.
     */
    private ArrayList<String> usernames = new ArrayList<>();


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViewsAndEvents() {

        // The activity itself handles all three clicks, and onClick tells the views apart by
        // reference.
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        ll_video_demo.setOnClickListener(this);

        if (isStartUp) {
            btnLogin.setVisibility(View.VISIBLE);
            btnRegister.setVisibility(View.VISIBLE);

            if ("mata".equals("solrinor")) {

                ll_video_demo.setVisibility(View.VISIBLE);

            } else if ("mata".equals("NetSee-Pub")) {
                ll_video_demo.setVisibility(View.GONE);
            } else {
                ll_video_demo.setVisibility(View.GONE);
            }

        } else {
            // After 2000 ms, message 0 runs the saved-account check in handleMessage.
            handler.sendEmptyMessageDelayed(0, 2000);
        }

        // Only the branch whose list contains "mata" matches the fixed literal, so both buttons
        // get selector_pressed_btn and the demo entry is hidden.
        if ("mata".equals("solrinor")) {
            btnLogin.setBackgroundResource(R.drawable.selector_home_button);
            btnRegister.setBackgroundResource(R.drawable.selector_home_button);
        } else if ("mata".equals("NetSee-Pub")) {
            btnLogin.setBackgroundResource(R.drawable.selector_home_button_netsee);
            btnRegister.setBackgroundResource(R.drawable.selector_home_button_netsee);

            btnLogin.setTextColor(getResources().getColor(R.color.color_FD7922));
            btnRegister.setTextColor(getResources().getColor(R.color.color_FD7922));

            ll_video_demo.setVisibility(View.GONE);

        } else if ("mata".equals("hkm")
                || "mata".equals("cappsure")
                || "mata".equals("alinco")
                || "mata".equals("mobicam")
                || "mata".equals("avidsen")
                || "mata".equals("pl-swcam")
                || "mata".equals("isee")
                || "mata".equals("mobicam-pet")
                || "mata".equals("bubble")
                || "mata".equals("mata")
        ) {
            btnLogin.setBackgroundResource(R.drawable.selector_pressed_btn);
            btnLogin.setClickable(true);
            btnRegister.setBackgroundResource(R.drawable.selector_pressed_btn);
            btnRegister.setClickable(true);

            ll_video_demo.setVisibility(View.GONE);

        } else if ("mata".equals("commando")) {

            btnLogin.setTextColor(getResources().getColor(R.color.color_FD7922));
            btnRegister.setTextColor(getResources().getColor(R.color.color_FD7922));

            btnLogin.setBackgroundResource(R.drawable.selector_dialog_cancel_btn);
            btnLogin.setClickable(true);
            btnRegister.setBackgroundResource(R.drawable.selector_dialog_cancel_btn);
            btnRegister.setClickable(true);
            ll_video_demo.setVisibility(View.GONE);


        } else if ("mata".equals("cpvan")) {
            btnLogin.setBackgroundResource(R.drawable.selector_home_button);
            btnRegister.setBackgroundResource(R.drawable.selector_home_button);
            ll_video_demo.setVisibility(View.GONE);
        } else {
            btnLogin.setBackgroundResource(R.drawable.selector_pressed_btn);
            btnLogin.setClickable(true);
            btnRegister.setBackgroundResource(R.drawable.selector_pressed_btn);
            btnRegister.setClickable(true);
            ll_video_demo.setVisibility(View.GONE);
        }

        // Every name except linkjapan turns tip voice on; the cpvan check below can turn it off
        // again for German.
        if ("mata".equals("linkjapan")) {
            ConfigInfo.isPlayTipVoice = false;
        } else {
            ConfigInfo.isPlayTipVoice = true;
        }


        // Language code of the current locale, such as "zh" or "de", used only by the
        // name-specific checks below.
        String language = getResources().getConfiguration().locale.getLanguage();

        if ("mata".equals("solrinor")) {
            if (language.equalsIgnoreCase("zh")) {
                ConfigInfo.pcode = "solrinor";
            } else {
                ConfigInfo.pcode = "itken";
            }
        }


        if ("mata".equals("cpvan")) {
           if (language.equalsIgnoreCase("de")) {
               ConfigInfo.isPlayTipVoice = false;
           }
        }

        // Runs last, after the buttons and ConfigInfo flags are set.
        testNotice();
    }

    /**
     * 未保存账号时，在 Android 8.0 及以上发送并立即取消一条通知
     */
    private void testNotice() {
        // VERSION_CODES.O is API 26; on older systems nothing is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String userinfos = SpUtil.getShareData("userName_userpass");
            if (TextUtils.isEmpty(userinfos)) {
                NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                // sendNotic returns the notification id, which lets the next call cancel that same
                // notification.
                int notifyId = NotificationUtils.sendNotic(notificationManager, getString(R.string.app_name), "", mContext);
                NotificationUtils.cancelNotification(notificationManager, notifyId);
            }
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Login finishes this screen, so back from login does not return here.
        if (view == btnLogin) {
            readyGo(LoginActivity.class);
            finish();
        }

        if (view == btnRegister) {
            // Registration starts after BaseAppManager is cleared, and this screen is not
            // finished.
            BaseAppManager.getInstance().clear();

            readyGo(RegisterActivity.class);

        }


        if (view == ll_video_demo) {
            // The demo screen opens on top of this one, which stays.
            readyGo(DemoActivity.class);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity again on each resume; it is removed first so that an entry from
        // an earlier resume is dropped before the new one is added.
        BaseAppManager.getInstance().removeActivity(this);
        BaseAppManager.getInstance().addActivity(this);

    }

    @Override
    protected boolean needsBindEventBus() {
        return false;
    }

    @Override
    protected void hasEventComming(EventCenter eventCenter) {

    }

    /**
     * 获取是否记住密码
     */
    private boolean getUserInfo() {

        // Records in the newer store look like name/password/true or name/password/false, joined
        // by commas.
        String userinfos = SpUtil.getShareData("userName_userpass");

        // Older account data kept under the same key in a private preference file, in encrypted
        // form.
        SharedPreferences preferences = getSharedPreferences("userName_userpass", MODE_PRIVATE);
        String userinfos_old = preferences.getString("userName_userpass", "").trim();

        if (!"".equals(userinfos_old)) {
            try {
                // If decryption throws, the stack trace is printed and the stored text is kept as
                // it was read.
                userinfos_old = AESEncryptor.decrypt("AES_KEY_PLACEHOLDER", userinfos_old);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The newer store's records come first, so the first record, whose flag is returned, comes
        // from it whenever it has data, and on a duplicate name its entry wins. Example:
        // "a/1/true" plus old "b/2/false" gives "a/1/true,b/2/false". A null newer store skips the
        // merge and the method returns false.
        if (userinfos != null && userinfos_old != null  && !userinfos_old.equals("")) {
            if (!userinfos.equals("")) {
                userinfos = userinfos + "," + userinfos_old;
            } else {
                userinfos = userinfos_old;
            }
        }

        List<UserAccountInfoBean> infos = new ArrayList<>();
        boolean isRemember = false;

        if (userinfos != "" && userinfos != null) {
            usernames = new ArrayList<>();

            // A record ends at the comma after its remember flag, and its name ends at the first "/",
            // so a password may hold "," or "/". A record without two "/" throws. A later record
            // whose name was already seen is skipped.
            if (userinfos.contains(",")) {
                // Example: "alice/p,w/true,bob/x/false" splits into "alice/p,w/true" and
                // "bob/x/false"; the first gives name alice, password "p,w" and remember true.
                String[] userlist = userinfos.split("(?<=/true|/false),");
                for (String user : userlist) {
                    UserAccountInfoBean u = new UserAccountInfoBean();
                    String[] temp = user.split("/", 2);
                    u.name = temp[0];
                    u.pwd = temp[1].substring(0, temp[1].lastIndexOf("/"));
                    u.isRemember = Boolean.parseBoolean(temp[1].substring(temp[1].lastIndexOf("/") + 1));
                    if (!usernames.contains(u.name)) {
                        usernames.add(temp[0]);
                        infos.add(u);
                    }
                }

            } else {
                // Without a comma there is at most one record, and a string with no "/" produces
                // no record, so the result is false.
                if (userinfos.contains("/")) {
                    UserAccountInfoBean u = new UserAccountInfoBean();
                    String[] temp = userinfos.split("/", 2);
                    u.name = temp[0];
                    u.pwd = temp[1].substring(0, temp[1].lastIndexOf("/"));
                    u.isRemember = Boolean.parseBoolean(temp[1].substring(temp[1].lastIndexOf("/") + 1));
                    if (!usernames.contains(u.name)) {
                        usernames.add(temp[0]);
                        infos.add(u);
                    }
                }
            }


            // Only the first record's flag counts: for example, "a/1/false,b/2/true" returns
            // false.
            if (infos.size() != 0) {
                isRemember = infos.get(0).isRemember();
            } else {
                isRemember = false;
            }

        } else {
            isRemember = false;
        }


        return isRemember;
    }

}
