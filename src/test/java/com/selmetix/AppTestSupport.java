package com.selmetix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.Env;
import com.selmetix.stub.AgentServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Runs the app under Robolectric against the agent server stand-in of stubs/, reloaded from its
 * data file for each test. AsyncTasks run their background part at once, so a click is followed by
 * idle() to deliver the reply to the screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    @Before
    public void startAgentServer() {
        // Reloads the server from its data file, so orders and deletions made by an earlier test
        // are gone.
        AgentServer.start();
        // AsyncTask background work runs on the calling thread at once; only its posts to the main
        // looper wait for idle().
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Env and AgentInfo hold static state that outlives a test, so each test starts logged out
        // with no other accounts and no Bluetooth device chosen.
        Env.agent = null;
        Env.otherAccounts = null;
        Env.bluetoothDevice = null;
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);   // the device's Bluetooth is on
        AgentInfo.LOGIN_ID = null;
        AgentInfo.PASSWORD = null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void clickRow(AdapterView<?> list, int position) {
        // getChildAt counts laid-out children, so position must be a visible row; the position
        // also serves as the row id.
        list.performItemClick(list.getChildAt(position), position, position);
        idle();
    }

    static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a dialog without a message into "null" rather than failing.
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    /** The screen that the activity started last, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the started intent: a second call sees the next start, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built from the same intent so its extras reach the new screen.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** MainActivity started from the launcher intent, its first screen shown. */
    static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        idle();
        return main;
    }

    /** The login screen, reached through "Next" on the result page. */
    static MainActivity loginScreen() {
        MainActivity main = start();
        click(main, R.id.button_first);
        return main;
    }

    static void submit(MainActivity main, String loginId, String password, String tag) {
        type(main, R.id.txt_loginId, loginId);
        type(main, R.id.txt_password, password);
        type(main, R.id.txt_tag, tag);
        click(main, R.id.btn_login);
    }

    /** Starts the app from the launcher and logs in through the login screen. */
    static MenuActivity login(String loginId, String password, String tag) {
        MainActivity main = loginScreen();
        submit(main, loginId, password, tag);
        return next(main, MenuActivity.class);
    }

    /** The menu's Order, then the order menu's advanced row. */
    static OrderAdvanceActivity advancedOrder(MenuActivity menu) {
        click(menu, R.id.btn_order);
        OrderActivity kinds = next(menu, OrderActivity.class);
        // Row 1 of the order menu is the advanced order.
        clickRow(kinds.findViewById(R.id.listv_label), 1);
        return next(kinds, OrderAdvanceActivity.class);
    }

    /** Keys a password into the password prompt and confirms it. */
    static void password(Dialog prompt, String password) {
        ((EditText) prompt.findViewById(R.id.txt_password)).setText(password);
        prompt.findViewById(R.id.btn_submit_pswd).performClick();
        idle();
    }

    /** The text handed to another app through the chooser that the activity started last. */
    static String sharedText(Activity activity) {
        // Like next(), this consumes the started intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
