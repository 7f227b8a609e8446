/*
 * Robolectric tests of the start screen. They check whether saved accounts send it to the login
 * screen after two seconds or make it show the login and register buttons instead. They also check
 * the "isStartUp" extra, and where the two buttons lead. Accounts are written to two preference
 * stores before the screen starts.
 */
package com.solrinor.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import com.solrinor.BaseApplication;
import com.solrinor.activity.login.LoginActivity;
import com.solrinor.activity.login.RegisterActivity;
import com.solrinor.utils.ConfigInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Writes current to the default preferences and old to a separate file, both under the same
     * key.
     */
    private void saveAccounts(String current, String old) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("userName_userpass", current).commit();
        app.getSharedPreferences("userName_userpass", Context.MODE_PRIVATE).edit().putString("userName_userpass", old).commit();
    }

    /** The old accounts' encryption, as AESEncryptor describes it. */
    private static String encrypt(String text) throws Exception {
        // Mirrors AESEncryptor.decrypt: the key is the first 16 bytes of the seed's SHA-256, and
        // the output is two lower-case hex digits per byte.
        byte[] key = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest("AES_KEY_PLACEHOLDER".getBytes(StandardCharsets.UTF_8)), 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        StringBuilder hex = new StringBuilder();
        // %02x keeps a leading zero, so a byte of 0x0a is written as "0a" and every byte takes two
        // characters.
        for (byte b : cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Starts the start screen with the accounts saved, waits 2 s, and tells whether it went to login. */
    private boolean opensLogin(String current, String old) {
        saveAccounts(current, old);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(shown(activity, R.id.btnLogin));
        // Moves the main looper's clock ahead by two seconds so that delayed work on it runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        boolean login = LoginActivity.class.getName().equals(next(activity));
        assertEquals(login, activity.isFinishing());
        assertEquals(!login, shown(activity, R.id.btnLogin) && shown(activity, R.id.btnRegister));
        return login;
    }

    @Test
    public void launcherStartScreenWithoutAccountsShowsButtonsAfterTwoSeconds() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // Reset first so that the later check proves the start screen itself sets the flag.
        ConfigInfo.isPlayTipVoice = false;
        assertFalse(opensLogin("", ""));
        assertTrue(ConfigInfo.isPlayTipVoice);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // One channel created and no notification posted.
        assertEquals(1, shadowOf(manager).getNotificationChannels().size());
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void firstSavedAccountDecidesLogin() throws Exception {
        // The first saved account decides: its trailing "true" opens login even though the next
        // account says false.
        assertTrue(opensLogin("alice/pw/true,bob/x/false", ""));
        // When the current store has entries the old store is not used, so bob's false keeps the
        // screen.
        assertFalse(opensLogin("bob/x/false", encrypt("alice/pw/true")));
        // When the current store is empty, the old store's encrypted text is decrypted and its
        // "true" opens login.
        assertTrue(opensLogin("", encrypt("alice/pw/true")));
        // Old text that is not encrypted is accepted as well.
        assertTrue(opensLogin("", "alice/pw/true"));
        // An entry with no fields does not open login.
        assertFalse(opensLogin("bob", ""));
        // Commas and slashes inside the first entry's name and password still let its trailing
        // "true" decide.
        assertTrue(opensLogin("al,ice/p,/w/true,bob/x/false", ""));
        assertTrue(opensLogin("alice/p/w/true", ""));
    }

    @Test
    public void startUpShowsButtonsAtOnceAndNeverForwards() {
        saveAccounts("alice/pw/true", "");
        // With "isStartUp" set, the buttons show at once and even a remembered account is not
        // forwarded.
        Intent intent = new Intent(app, MainActivity.class).putExtra("isStartUp", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(shown(activity, R.id.btnLogin) && shown(activity, R.id.btnRegister));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(next(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginOpensLoginThenHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login button opens LoginActivity and finishes the start screen.
        activity.findViewById(R.id.btnLogin).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        // LoginActivity's own button opens HomeActivity and finishes itself.
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(HomeActivity.class.getName(), next(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void registerOpensRegisterAndForgetsOpenScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btnRegister).performClick();
        assertEquals(RegisterActivity.class.getName(), next(activity));
        // exitApp must leave this screen unfinished, as expected once the register tap has made
        // BaseAppManager forget the open screens.
        BaseApplication.getInstance().exitApp();
        assertFalse(activity.isFinishing());
    }
}
