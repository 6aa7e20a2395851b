package com.selmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selmetix.common.AgentInfo;
import com.selmetix.common.Env;
import com.selmetix.common.PrintSize;
import com.selmetix.stub.AgentServer;
import com.selmetix.util.CryptoUtils;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** The start, the result page, activation, login and the locale, all from MainActivity. */
public class StartTest extends AppTestSupport {

    /** The texts of a result table, row by row, cells joined by "|". */
    private static List<String> rows(MainActivity main, int id) {
        TableLayout table = main.findViewById(id);
        List<String> rows = new ArrayList<>();
        for (int r = 0; r < table.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) table.getChildAt(r);
            StringBuilder sb = new StringBuilder();
            for (int c = 0; c < row.getChildCount(); c++) {
                // Every child must be a ViewGroup row and every cell a TextView, or a cast fails.
                // The first cell gets no separator, so the cells 1st and 972730 give "1st|972730".
                sb.append(c == 0 ? "" : "|").append(((TextView) row.getChildAt(c)).getText());
            }
            rows.add(sb.toString());
        }
        return rows;
    }

    private static String activationFile() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "activation_dual.txt");
        // Gives null when no activation has been stored, which the failing-activation and clear
        // tests rely on.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
    }

    @Test
    public void launcherStartLoadsSettingsAndShowsResultPage() {
        MainActivity main = start();

        // Env and AgentInfo are read through their class names, so these asserts check
        // process-wide static values loaded at launch, not fields of the activity.
        assertEquals("http://127.0.0.1:8580/agent/service", Env.URL_SERVICE_REQUEST);
        assertEquals("Y", Env.RESULT_PAGE_ON);
        assertEquals(PrintSize.M, AgentInfo.PRINT_SIZE);
        assertTrue(shown(main, R.id.button_first));
        // The date is in the server's English dd/MM/yyyy (EEE) form and belongs to the latest draw
        // on or before today.
        assertEquals("09/12/2026 (Wed)", text(main, R.id.result_m_date));
    }

    @Test
    public void resultPageFillsEveryGameFromTheServer() {
        MainActivity main = start();

        assertEquals("9410", text(main, R.id.result_m_first));
        assertEquals("5965", text(main, R.id.result_m_second));
        assertEquals("6887", text(main, R.id.result_m_third));
        assertEquals("2910|1204|9190|1286|8523", rows(main, R.id.tbl_result_ms).get(0));
        assertEquals(List.of("1120|8845|9641|1112|9559", "3345|1378|5167|6774|8125"), rows(main, R.id.tbl_result_mc));
        // Each lower 6D prize shows the first-prize number with digits masked from the end and
        // from the start. For 972730, 2nd shows 97273_ and _72730, and 5th shows 97____ and
        // ____30.
        assertEquals(List.of("1st|972730", "2nd|97273_|_72730", "3rd|9727__|__2730",
                "4th|972___|___730", "5th|97____|____30"), rows(main, R.id.tbl_result_m6d));
        assertEquals("09/12/2026 (Wed)", text(main, R.id.result_k_date));
        assertEquals("1391", text(main, R.id.result_k_first));
        assertEquals("1st|729368", rows(main, R.id.tbl_result_k6d).get(0));
        assertEquals("4331", text(main, R.id.result_t_first));
        // Each row pairs two prizes. 4th to 6th show the 1st number 19516 with one, two or three
        // leading digits masked, for example 6th is ___16.
        assertEquals(List.of("1st|19516|4th|_9516", "2nd|39753|5th|__516", "3rd|45840|6th|___16"),
                rows(main, R.id.tbl_result_t5d));
        assertEquals("1st|668904", rows(main, R.id.tbl_result_t6d).get(0));
        // This game's date differs from the others on the page, so each game shows its own latest
        // draw rather than one shared date.
        assertEquals("06/12/2026 (Sun)", text(main, R.id.result_s_date));
        assertEquals("6534", text(main, R.id.result_s_first));
        assertEquals("1030", text(main, R.id.result_w_first));
        assertEquals("1531", text(main, R.id.result_b_first));
        assertEquals("6766|6528|0601|0854|3563", rows(main, R.id.tbl_result_bc).get(1));
        assertEquals("4629", text(main, R.id.result_d_third));
        // A-M entries: "8711-D" shows as "D - 8711", "-B" (won 2nd) as "B - " and the 2nd prize.
        assertEquals("D - 8711|E - 8659|F - 7957|B - 8841|H - 4038", rows(main, R.id.tbl_result_ds).get(0));

        click(main, R.id.button_first);
        // Next leaves the result page for the login form, which the visible login ID field proves.
        assertTrue(shown(main, R.id.txt_loginId));
    }

    /** Runs the test against the stand-in reloaded from a copy of its data file that change has edited. */
    private static void withData(Consumer<JsonObject> change, ThrowingRunnable test) throws Throwable {
        // The copy is parsed from stubs/agent-data.json relative to the working directory, and
        // change edits that parsed tree before it is written out.
        Path dataFile = Files.createTempFile("agent-data", ".json");
        JsonObject data = JsonParser.parseString(
                Files.readString(Path.of("stubs/agent-data.json"))).getAsJsonObject();
        change.accept(data);
        Files.writeString(dataFile, data.toString());
        // AgentServer.start() reads the agent.data property when it loads, so the restart below
        // serves the edited copy and clears orders and sessions.
        System.setProperty("agent.data", dataFile.toString());
        try {
            AgentServer.start();
            test.run();
        } finally {
            // The property must be cleared before the restart, or start() would try to load the
            // copy that has just been deleted. The restart runs even when the test fails, so the
            // next test gets the default data.
            System.clearProperty("agent.data");
            Files.delete(dataFile);
            AgentServer.start();
        }
    }

    @Test
    public void resultReplyWithoutSuccessShowsItsMessage() throws Throwable {
        // With an empty results object, AgentServer finds no draw on or before today and answers
        // with a plain "Sorry, ..." text instead of JSON. The app shows that text with a trailing
        // newline and leaves the result fields empty.
        withData(data -> data.add("results", new JsonObject()), () -> {
            MainActivity main = start();

            assertEquals("Sorry, no result on or before " + LocalDate.now() + "\n", dialogMessage());
            assertEquals("", text(main, R.id.result_m_first));
        });
    }

    @Test
    public void aNullEntryOfAnAToMListIsSkipped() throws Throwable {
        // Sets the second Sandakan special entry to JSON null. The row then drops "E - 8659" and
        // takes "I - 1417" from the next entry, and the consolation table stays intact.
        withData(data -> data.getAsJsonObject("results").getAsJsonObject("2026-12-06").getAsJsonObject("sandakan")
                .getAsJsonArray("special").set(1, JsonNull.INSTANCE), () -> {
            MainActivity main = start();

            // The latest dialog is still the loading ProgressDialog, so the null entry raised no
            // error dialog.
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);   // no error dialog
            assertEquals("D - 8711|F - 7957|B - 8841|H - 4038|I - 1417", rows(main, R.id.tbl_result_ds).get(0));
            assertEquals("8911|4555|4007|2832|3187", rows(main, R.id.tbl_result_dc).get(0));
        });
    }

    @Test
    public void nextWhileResultsLoadGoesOnWithoutAnError() {
        List<Runnable> requests = new ArrayList<>();
        // Queues AsyncTask work instead of running it, so the click below happens while the result
        // request has not yet run. Running the queued work and then idling delivers the reply
        // after the page has already moved on.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        MainActivity main = start();
        click(main, R.id.button_first);   // the result reply is still on its way
        requests.forEach(Runnable::run);
        idle();

        assertTrue(shown(main, R.id.txt_loginId));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);   // no error dialog after it
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noNetworkShowsMessageInsteadOfResults() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline. Launch then shows a
        // message instead of results, and Next still works.
        shadowOf(cm).setActiveNetworkInfo(null);

        MainActivity main = start();

        assertEquals("No network connection", dialogMessage());
        assertEquals("", text(main, R.id.result_m_first));
        click(main, R.id.button_first);
        assertTrue(shown(main, R.id.txt_loginId));
    }

    @Test
    public void activationOfOneAccountStoresReplyAndOpensMenu() throws Exception {
        MainActivity main = loginScreen();
        // The tag row is shown only while no account is activated.
        assertTrue(shown(main, R.id.linearLayoutTag));

        submit(main, "A001", "pass", "T1");

        MenuActivity menu = next(main, MenuActivity.class);
        assertTrue(main.isFinishing());
        assertEquals("USER: A001", text(menu, R.id.tv_user));
        assertEquals("127.0.0.1:8580,pass,A001,Agent One,2,BS4AAC\n", activationFile());
    }

    @Test
    public void activationWithOtherAccountsOpensAccountList() throws Exception {
        MainActivity main = loginScreen();
        // The domain typed here is the one written first in the stored line below.
        type(main, R.id.txt_domain, "localhost:8580");
        submit(main, "M001", "mpass", "T2");

        UserAccountActivity accounts = next(main, UserAccountActivity.class);
        // Each further account follows an "@" as type,domain,loginId,password,name, in the same
        // order AgentServer lists them in its reply.
        assertEquals("localhost:8580,mpass,M001,Multi Agent,1,SB4ACA"
                + "@DEFAULT,127.0.0.1:8580,A002,pass2,Agent Two@NIUBI,127.0.0.1:8580,N001,pass3,Niubi Agent\n",
                activationFile());
        ListView list = accounts.findViewById(R.id.account_menu);
        // Three rows, the third showing the agent name of the last "@" entry.
        assertEquals(3, list.getChildCount());
        assertEquals("Niubi Agent", ((TextView) list.getChildAt(2).findViewById(R.id.item_text)).getText().toString());
    }

    /** A GDLOTTO account's API login reaches CryptoUtils.decrypt, whose refusal the user sees. */
    @Test
    public void activationWithGdLottoAccountDecryptsItsApiLogin() throws Throwable {
        // Any value works here. The expected dialog text is taken from whatever
        // CryptoUtils.decrypt throws for this same value.
        String apiLogin = "q8Jx2mP0v7Lr4tYs9bWn3A==";
        withData(data -> {
            JsonArray accounts = data.getAsJsonArray("accounts");
            // Marks one of the second account's linked accounts as GDLOTTO, so AgentServer appends
            // the apiLogin set below on the fourth account to that "@" entry.
            accounts.get(1).getAsJsonObject().getAsJsonArray("others").get(1).getAsJsonObject()
                    .addProperty("gameType", "GDLOTTO");
            accounts.get(3).getAsJsonObject().addProperty("apiLogin", apiLogin);
        }, () -> {
            MainActivity main = loginScreen();
            submit(main, "M001", "mpass", "T2");

            assertEquals(assertThrows(Exception.class, () -> CryptoUtils.decrypt(apiLogin)).getMessage(), dialogMessage());
            // A failed decrypt stores nothing.
            assertEquals(null, activationFile());
        });
    }

    @Test
    public void activationChecksFieldsAndPassword() throws Exception {
        MainActivity main = loginScreen();

        // Each empty field gets its own message. Only a wrong password reaches the combined
        // message, and none of these attempts writes the file.
        submit(main, "", "pass", "T1");
        assertEquals("Please key in the login ID", dialogMessage());
        submit(main, "A001", "", "T1");
        assertEquals("Please key in the password", dialogMessage());
        submit(main, "A001", "pass", "");
        assertEquals("Please key in the tag", dialogMessage());
        submit(main, "A001", "wrong", "T1");
        assertEquals("Wrong login ID, password or tag", dialogMessage());
        assertEquals(null, activationFile());
    }

    @Test
    public void activatedAccountLogsInWithPasswordOnly() throws Exception {
        submit(loginScreen(), "A001", "pass", "T1");

        MainActivity main = loginScreen();
        // After activation, the login ID field shows the agent name and is disabled, and the tag
        // row is hidden. The error message then no longer mentions the tag.
        assertEquals("Agent One", text(main, R.id.txt_loginId));
        assertFalse(main.findViewById(R.id.txt_loginId).isEnabled());
        assertFalse(shown(main, R.id.linearLayoutTag));

        type(main, R.id.txt_password, "wrong");
        click(main, R.id.btn_login);
        assertEquals("Wrong login ID or password", dialogMessage());

        type(main, R.id.txt_password, "pass");
        click(main, R.id.btn_login);
        assertEquals("USER: A001", text(next(main, MenuActivity.class), R.id.tv_user));
    }

    @Test
    public void clearForgetsActivatedAccount() throws Exception {
        submit(loginScreen(), "A001", "pass", "T1");
        MainActivity main = loginScreen();

        click(main, R.id.btn_clear);
        assertEquals("Clear the activated user?", dialogMessage());
        // The positive button confirms the clear. idle() lets the resulting UI work finish before
        // the field, tag row and file checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("", text(main, R.id.txt_loginId));
        assertTrue(main.findViewById(R.id.txt_loginId).isEnabled());
        assertTrue(shown(main, R.id.linearLayoutTag));
        assertEquals(null, activationFile());
    }

    @Test
    public void localeChoiceRestartsScreenInIt() {
        MainActivity main = loginScreen();
        Spinner spinner = main.findViewById(R.id.spn_locale);
        // Choosing the second locale finishes the screen and starts MainActivity again with a
        // launcher intent. The restart is built from that same intent, so it shows the result page
        // first.
        spinner.setSelection(1);
        idle();

        assertTrue(main.isFinishing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.hasCategory(Intent.CATEGORY_LAUNCHER));
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        // Next gets past the result page to the login form in the new language.
        click(restarted, R.id.button_first);
        assertEquals("中文", ((Spinner) restarted.findViewById(R.id.spn_locale)).getSelectedItem());
        assertEquals("zh", restarted.getResources().getConfiguration().locale.getLanguage());
        assertEquals("登录账号", text(restarted, R.id.textView1));
        assertEquals("登录", text(restarted, R.id.btn_login));

        // The menu after login is in Chinese too.
        submit(restarted, "A001", "pass", "T1");
        MenuActivity menu = next(restarted, MenuActivity.class);
        // The label under the order button is taken as the second child of the button's parent.
        ViewGroup order = (ViewGroup) menu.findViewById(R.id.btn_order).getParent();
        assertEquals("下单", ((TextView) order.getChildAt(1)).getText().toString());

        // Back to English, which also leaves the chosen locale as the other tests expect it.
        ((Spinner) restarted.findViewById(R.id.spn_locale)).setSelection(0);
        idle();
        assertEquals("en", restarted.getResources().getConfiguration().locale.getLanguage());
    }
}
