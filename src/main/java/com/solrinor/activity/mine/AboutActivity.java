/*
 * Builds the About screen: it shows the app version and a set of contact rows, and turns taps on
 * those rows into web pages, a dial prompt or an email draft. The view fields are filled by
 * ButterKnife's @Bind. initViewsAndEvents reads the version, registers this activity as click
 * listener for four rows, and stores the locale language. It then runs one branch of a
 * literal-comparison chain that sets row visibility and, in some branches, row contents and their
 * own listeners. onClick tells rows apart by object identity and starts WebViewActivity through
 * readyGo, or starts dialer and email intents.
 */
package com.solrinor.activity.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.solrinor.activity.R;
import com.solrinor.activity.WebViewActivity;
import com.solrinor.base.BaseActivity;
import com.solrinor.lib.eventbus.EventCenter;
import com.solrinor.utils.MyDialog;

public class AboutActivity extends BaseActivity {
    /**
     * Bound views are injected by ButterKnife and stay null until binding has run, so code that
     * touches them must run after that, as initViewsAndEvents does.
     */
    @Bind(R.id.versionTv)
    TextView versionTv;
    @Bind(R.id.rlWeb)
    View rlWeb;
    @Bind(R.id.rlWeibo)
    View rlWeibo;
    @Bind(R.id.rlCall)
    View rlCall;
    @Bind(R.id.tv_copyright)
    TextView tv_copyright;
    @Bind(R.id.rlWechat)
    View rlWechat;
    /**
     * This container is set VISIBLE in every named branch and set GONE only in the final else
     * branch.
     */
    @Bind(R.id.server_LL)
    View server_LL;

    @Bind(R.id.image_1)
    ImageView image_1;
    @Bind(R.id.rl_email)
    View rl_email;

    /**
     * The two backup rows are generic slots: their icon, label and value text come from the layout
     * unless a branch overwrites them.
     */
    @Bind(R.id.rl_backup_1)
    View rl_backup_1;
    @Bind(R.id.img_backup_1)
    ImageView img_backup_1;
    @Bind(R.id.tv_backup_1)
    TextView tv_backup_1;
    @Bind(R.id.tv_backup_value_1)
    TextView tv_backup_value_1;

    @Bind(R.id.rl_backup_2)
    View rl_backup_2;
    @Bind(R.id.img_backup_2)
    ImageView img_backup_2;
    @Bind(R.id.tv_backup_2)
    TextView tv_backup_2;
    @Bind(R.id.tv_backup_value_2)
    TextView tv_backup_value_2;

    /**
     * Holds the lowercase language code of the current locale, such as "de". It is empty until
     * initViewsAndEvents runs and is read later by the backup-row click listeners.
     */
    private String language = "";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_about;
    }

    /**
     * No extras are read, so any bundle passed to this screen is ignored.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean needsBindEventBus() {
        // Reports that this screen uses no event bus, which is why hasEventComming has nothing to
        // do.
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString(R.string.mine_about);
        // The fallback survives only if the package lookup throws, in which case the screen shows
        // "V???".
        String versionName = "???";
        try {
            // Flags 0 request the basic PackageInfo only; versionName comes from the app's own
            // manifest.
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A versionName of 2.3.1, for example, is displayed as "V2.3.1".
        versionTv.setText("V" + versionName);
        // These four rows share onClick below; rlWechat and the backup rows get no listener here,
        // and the backup rows get their own listeners only in one branch.
        rlWeb.setOnClickListener(this);
        rlCall.setOnClickListener(this);
        rlWeibo.setOnClickListener(this);
        rl_email.setOnClickListener(this);

        // getLanguage returns only the language part of the locale, so German-speaking regions all
        // yield "de".
        language = getResources().getConfiguration().locale.getLanguage();

        // The app flavor is fixed at build time; each flavor shows its own contact entries
        if ("mata".equals("solrinor")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("mata".equals("uokooer")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.GONE);

            rl_backup_1.setVisibility(View.VISIBLE);
            rl_backup_2.setVisibility(View.VISIBLE);

            // Overwrites the first backup slot with an icon and two string resources; the slot has
            // no click listener in this branch.
            img_backup_1.setImageResource(R.mipmap.skype);
            tv_backup_1.setText(R.string.about_tv_backup_1);
            tv_backup_value_1.setText(R.string.about_tv_backup_value_1);

            img_backup_2.setImageResource(R.mipmap.mail);
            tv_backup_2.setText(R.string.mail);
            tv_backup_value_2.setText(R.string.mail_value);
        } else if ("mata".equals("hkm")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rlWeb.setVisibility(View.GONE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.GONE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("mata".equals("linkjapan")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rlWeb.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.GONE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("mata".equals("cappsure")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.INVISIBLE);
            rlWeb.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("mata".equals("commando")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rlWeb.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("mata".equals("mobicam") || "mata".equals("mobicam-pet")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.GONE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("mata".equals("solight")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("mata".equals("sevenon")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.INVISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("mata".equals("avidsen")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.GONE);
            rlWeb.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("mata".equals("techko") || "mata".equals("pl-swcam") || "mata".equals("nextech")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.GONE);
            rlWeb.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("mata".equals("x10-linked")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.VISIBLE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.VISIBLE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("mata".equals("mata")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.GONE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.GONE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        } else if ("mata".equals("cpvan")) {
            server_LL.setVisibility(View.VISIBLE);
            tv_copyright.setVisibility(View.GONE);
            rlWechat.setVisibility(View.GONE);
            rlWeibo.setVisibility(View.GONE);
            rlCall.setVisibility(View.GONE);
            rl_backup_1.setVisibility(View.VISIBLE);
            rl_backup_2.setVisibility(View.VISIBLE);

            // These listeners are separate from onClick, which never checks the backup rows. A tap
            // opens WebViewActivity with a title and a url in the bundle.
            rl_backup_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // With language "de" the page title becomes "Online video guideline"; any
                    // other language gets the service name instead.
                    if (language.equalsIgnoreCase("de")) {
                        bundle.putString("title", "Online video guideline");
                    } else {
                        bundle.putString("title", "YouTube");
                    }
                    bundle.putString("url", "https://video.example/channel/examplecam");
                    readyGo(WebViewActivity.class, bundle);
                }
            });
            rl_backup_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "Facebook");
                    bundle.putString("url", "https://social.example/examplecam/");
                    readyGo(WebViewActivity.class, bundle);
                }
            });

            img_backup_1.setImageResource(R.mipmap.icon_youtube);
            // The label uses the same "de" check as the click listener, so the title and the label
            // switch language together.
            if (language.equalsIgnoreCase("de")){
                tv_backup_1.setText("Video Richtschnur");
            }else{
                tv_backup_1.setText("Video guideline");
            }
            tv_backup_value_1.setText("EXAMPLECAM OFFICIAL");

            img_backup_2.setImageResource(R.mipmap.icon_facebook);
            tv_backup_2.setText("Facebook");
            tv_backup_value_2.setText("EXAMPLECAM");
        } else {
            server_LL.setVisibility(View.GONE);
            tv_copyright.setVisibility(View.GONE);
            rl_backup_1.setVisibility(View.GONE);
            rl_backup_2.setVisibility(View.GONE);
        }
    }

    @Override
    protected void hasEventComming(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first, then the row checks below run.
        super.onClick(v);
        // The checks compare references and are separate ifs; since the rows are distinct objects,
        // at most one of them matches a given view.
        if (rlWeb == v) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.web));
            bundle.putString("url", "http://" + getString(R.string.web_value));
            readyGo(WebViewActivity.class, bundle);
        }
        if (v == rlWeibo) {
            Bundle bundle = new Bundle();
            bundle.putString("title", getString(R.string.weibo));
            // Unlike the web row, the Weibo resource is passed on as a complete URL.
            bundle.putString("url", getString(R.string.weibo_url));
            readyGo(WebViewActivity.class, bundle);
        }
        if (rlCall == v) {
            // The label and number are joined with a full-width colon, for example "Call："
            // followed by the number.
            String msg = getString(R.string.call) + "：" + getString(R.string.call_value);
            // A two-button dialog: the left button is cancel and does nothing, and the right
            // button opens the dialer.
            MyDialog.dialog2BtnNoClose(mContext, msg, getString(R.string.cancel), getString(R.string.to_call), new MyDialog.Dialog2Listener() {
                @Override
                public void leftOnclick() {
                }

                @Override
                public void rightOnclick() {
                    String phoneNumber = getString(R.string.call_value);
                    Intent intent = new Intent();
                    // ACTION_DIAL only fills in the dialer with the number and lets the user place
                    // the call, so no call permission is required.
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    startActivity(intent);
                }

                @Override
                public void dismiss() {
                }
            });
        }
        if (v == rl_email) {
            // The mailto URI sets the recipient; the same address is also put in EXTRA_CC, and the
            // subject and body are empty strings.
            Uri uri = Uri.parse("mailto:" + getString(R.string.mail_value));
            String[] emailReceiver = {getString(R.string.mail_value)};
            String emailSubject = "";
            String emailBody = "";

            final Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
            emailIntent.putExtra(Intent.EXTRA_CC, emailReceiver);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
            // Wrapping the intent in a chooser lets the user pick a mail app; the chooser title is
            // the mail string resource.
            startActivity(Intent.createChooser(emailIntent, getString(R.string.mail)));
        }

    }
}
