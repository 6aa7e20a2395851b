package com.selmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.Env;
import com.selmetix.common.GameType;
import com.selmetix.stub.AgentServer;

import java.net.URL;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The menu, the account choice (incl. GDLOTTO), announcement, help and exit. */
public class MenuTest extends AppTestSupport {

    @Test
    public void menuShowsAnnouncementAndCreditAndEachButtonOpensItsScreen() {
        MenuActivity menu = login("A001", "pass", "T1");

        assertEquals("Welcome to the agent server stand-in.", text(menu, R.id.tv_title_announcement));
        assertEquals("USER: A001", text(menu, R.id.tv_user));
        // The limit is compared trimmed, so padding around the view's text does not matter.
        assertEquals("C. LIMIT: 5000.00", text(menu, R.id.tv_credit_limit).trim());
        // assertOpens takes each started intent off the queue, so each button is checked on its
        // own.
        assertOpens(menu, R.id.btn_order, OrderActivity.class);
        assertOpens(menu, R.id.btn_history, HistoryActivity.class);
        assertOpens(menu, R.id.btn_winlose, WinloseActivity.class);
        assertOpens(menu, R.id.btn_result, ResultActivity.class);
        assertOpens(menu, R.id.btn_setting, SettingActivity.class);
        assertOpens(menu, R.id.btn_operation, OperationActivity.class);
        // operator devpmhai with no YouTube address: the button is hidden and opens nothing
        assertFalse(shown(menu, R.id.btn_youtube));
        assertEquals("", text(menu, R.id.tv_youtube));
        // The click still goes through on the hidden button; with no address it starts nothing.
        click(menu, R.id.btn_youtube);
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void choosingAnAccountLogsItInAndOpensTheMenuUnderItsName() {
        // M001 has other accounts, so its login leads to the account list rather than the menu.
        UserAccountActivity accounts = loginWithOtherAccounts();
        ListView list = accounts.findViewById(R.id.account_menu);

        // getChildCount counts laid-out rows, which assertRow also reads, so all three must be on
        // screen.
        assertEquals(3, list.getChildCount());
        assertRow(list, 0, "Multi Agent", GameType.DEFAULT);
        assertRow(list, 1, "Agent Two", GameType.DEFAULT);
        assertRow(list, 2, "Niubi Agent", GameType.NIUBI);

        clickRow(list, 2);
        MenuActivity niubi = next(accounts, MenuActivity.class);
        // A NIUBI account's menu title is prefixed with NIUBI, while a DEFAULT account's title is
        // its name alone.
        assertEquals("NIUBI - Niubi Agent", niubi.getTitle().toString());
        assertEquals("USER: N001", text(niubi, R.id.tv_user));

        clickRow(list, 1);
        MenuActivity other = next(accounts, MenuActivity.class);
        assertEquals("Agent Two", other.getTitle().toString());
        assertEquals("USER: A002", text(other, R.id.tv_user));

        click(accounts, R.id.btn_exit);
        // Exit finishes the account list itself.
        assertTrue(accounts.isFinishing());
    }

    @Test
    public void gdLottoAccountOpensItsSiteWithTheSessionOfTheLoginReply() throws Exception {
        UserAccountActivity accounts = gdLottoAccount("gd key&1");
        ListView list = accounts.findViewById(R.id.account_menu);
        assertRow(list, 0, "GD Agent", GameType.GDLOTTO);

        clickRow(list, 0);
        GDWebViewActivity site = next(accounts, GDWebViewActivity.class);
        // Reads the URL the web view was last told to load: the account's domain, /wap/main.aspx,
        // the login id, then a session id and a token of word characters.
        String url = shadowOf((WebView) site.findViewById(R.id.gdWebView)).getLastLoadedUrl();
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:8580/wap/main\\.aspx\\?user=A001"
                + "&sessionID=\\w+&tokenCode=\\w+"));
        // the session and token are the ones the login issued: the site greets the agent
        String page = new String(new URL(url).openStream().readAllBytes(), "UTF-8");
        assertTrue(page, page.contains("Welcome, Agent One (A001)"));
    }

    @Test
    public void gdLottoErrorCodeShowsCodeAndDescription() {
        UserAccountActivity accounts = gdLottoAccount("wrong");

        clickRow((ListView) accounts.findViewById(R.id.account_menu), 0);

        // An API error reply shows its code and description in one dialog, and no site opens.
        assertEquals("Error: 101 - Invalid API user or password", dialogMessage());
        assertNull(shadowOf(accounts).getNextStartedActivity());
    }

    @Test
    public void announcementAndHelpShowTheRequestedText() {
        MenuActivity menu = login("A001", "pass", "T1");

        click(menu, R.id.btn_announcement);
        AnnouncementActivity announcement = next(menu, AnnouncementActivity.class);
        assertEquals("Announcement", announcement.getTitle().toString());
        assertEquals("Welcome to the agent server stand-in.\n"
                + "Draws: Wednesday M K T; Saturday and Sunday M K T S W B D.\n"
                + "Numbers 0000 and 8888 are sold out.", text(announcement, R.id.txtv_result).trim());

        click(menu, R.id.btn_help);
        HelpActivity help = next(menu, HelpActivity.class);
        assertEquals("Help", help.getTitle().toString());
        assertTrue(text(help, R.id.txtv_result).startsWith("Order: <day or ddMM>, counters"));
        assertTrue(text(help, R.id.txtv_result).contains("Box: *1234, iBox: **1234"));
    }

    @Test
    public void exitClosesTheApp() {
        MenuActivity menu = login("A001", "pass", "T1");

        click(menu, R.id.btn_exit);

        assertTrue(menu.isFinishing());
    }

    @Test
    public void creditReplyWithoutHashOnResumeShowsItAsUserAndKeepsTheLimit() {
        MenuActivity menu = login("A001", "pass", "T1");
        AgentServer.start().stop();   // the server goes away while the menu is in the background

        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming the menu triggers its credit request on resume, and idle() delivers
        // the reply.
        instrumentation.callActivityOnPause(menu);
        instrumentation.callActivityOnResume(menu);
        idle();

        // The failed reply is the exception text with no '#', so it lands whole in the user field
        // while the limit keeps the value from login.
        assertEquals("USER: java.net.ConnectException: Connection refused", text(menu, R.id.tv_user));
        assertEquals("C. LIMIT: 5000.00", text(menu, R.id.tv_credit_limit).trim());
    }

    /** The operator comes from res/raw/selmetix ("devpmhai"); the other values are set here after login. */
    @Test
    public void operatorChoosesTheLayoutAndYoutubeShowsOnlyWithAnAddress() {
        login("A001", "pass", "T1");
        // The operator read at login is saved so the finally block can put it back.
        String operator = Env.OPERATOR;
        try {
            Env.OPERATOR = "laos99";
            // The operator is set before the menu is built, since the layout is expected to follow
            // it when the activity is created.
            MenuActivity laos = Robolectric.buildActivity(MenuActivity.class).setup().get();
            idle();
            assertNotNull(laos.findViewById(R.id.tv_order));   // activity_menu_laos
            assertNull(laos.findViewById(R.id.btn_operation));
            assertNull(laos.findViewById(R.id.btn_exit));
            assertNull(laos.findViewById(R.id.btn_youtube));
            // the announcement loads only once initUIElement has found every view it looks up
            assertEquals("Welcome to the agent server stand-in.", text(laos, R.id.tv_title_announcement));
            assertEquals("USER: A001", text(laos, R.id.tv_user));
            // On the Laos layout, the order button goes straight to the advanced order screen.
            assertOpens(laos, R.id.btn_order, OrderAdvanceActivity.class);

            Env.OPERATOR = operator;
            Env.URL_YOUTUBE_NIUBI = "https://www.youtube.com/@niubi";
            MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
            idle();
            // With an address set, the button shows, is labelled YouTube, and opens the address as
            // an ACTION_VIEW intent.
            assertTrue(shown(menu, R.id.btn_youtube));
            assertEquals("YouTube", text(menu, R.id.tv_youtube));
            click(menu, R.id.btn_youtube);
            Intent youtube = shadowOf(menu).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, youtube.getAction());
            assertEquals("https://www.youtube.com/@niubi", youtube.getDataString());
        } finally {
            // Restored in finally, so a failed assertion cannot leave the operator or address
            // changed for later tests.
            Env.OPERATOR = operator;
            Env.URL_YOUTUBE_NIUBI = "";
        }
    }

    private static UserAccountActivity loginWithOtherAccounts() {
        MainActivity main = loginScreen();
        submit(main, "M001", "mpass", "T2");
        return next(main, UserAccountActivity.class);
    }

    /**
     * The activation reply cannot carry a GDLOTTO account (its API login is decrypted with the
     * hidden key), so the account is put in Env.otherAccounts as activation would store it.
     */
    private static UserAccountActivity gdLottoAccount(String apiPass) {
        AgentInfo gd = new AgentInfo();
        gd.setGameType(GameType.GDLOTTO.toString());
        gd.setDomain("127.0.0.1:8580");
        gd.setLoginId("A001");
        gd.setPassword("pass");
        gd.setAgentName("GD Agent");
        // The logo id comes from GameType, as activation would set it, so assertRow's drawable
        // check matches.
        gd.setLogoId(GameType.getDrawableId(GameType.GDLOTTO.toString()));
        gd.setGdLoginid("gdapi");
        gd.setGdPassword(apiPass);
        Env.otherAccounts = new HashMap<>();
        // Stored under key 0, so the account is the list's only row.
        Env.otherAccounts.put(0, gd);
        // The account list is built only after the map is filled, so it sees the GDLOTTO account.
        UserAccountActivity accounts = Robolectric.buildActivity(UserAccountActivity.class).setup().get();
        idle();
        return accounts;
    }

    private static void assertOpens(Activity menu, int button, Class<?> screen) {
        click(menu, button);
        // Takes the started intent off the queue, so a later call sees only the screen of its own
        // click.
        assertEquals(screen.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    private static void assertRow(ListView list, int position, String name, GameType logo) {
        assertEquals(name, ((android.widget.TextView) list.getChildAt(position).findViewById(R.id.item_text))
                .getText().toString());
        ImageView image = list.getChildAt(position).findViewById(R.id.item_image);
        // Compares the resource the row image's drawable was created from with the game type's
        // drawable id, so the check is on the logo resource rather than the Drawable object.
        assertEquals(logo.getDrawableId(), shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
