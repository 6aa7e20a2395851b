package com.selmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.time.DayOfWeek.SATURDAY;
import static java.time.DayOfWeek.SUNDAY;
import static java.time.DayOfWeek.WEDNESDAY;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ListView;
import android.widget.TextView;

import com.selmetix.common.Env;
import com.selmetix.stub.AgentServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class HistoryTest extends AppTestSupport {

    private static String fmt(LocalDate d, String pattern) { return d.format(DateTimeFormatter.ofPattern(pattern)); }

    /** The stand-in's next draw day (Wed, Sat, Sun), today included. */
    private static LocalDate nextDraw() {
        // Steps forward one day at a time and stops after at most two steps: from a Thursday it
        // checks Friday, then returns Saturday, while a Wednesday returns itself.
        LocalDate d = LocalDate.now();
        while (!List.of(WEDNESDAY, SATURDAY, SUNDAY).contains(d.getDayOfWeek())) d = d.plusDays(1);
        return d;
    }

    /** Places an order through the menu's advanced order screen for the next draw day. */
    private static void order(MenuActivity menu, String text) {
        OrderAdvanceActivity form = advancedOrder(menu);
        // The order is dated for the next draw day in ddMM form, so it reaches the order result
        // whatever weekday the test runs on.
        type(form, R.id.txt_date, fmt(nextDraw(), "ddMM"));
        type(form, R.id.txt_order, text);
        click(form, R.id.btn_order);
        // started() takes the OrderResultActivity intent off the queue without building that
        // screen, so a later getNextStartedActivity call does not return it.
        assertEquals(OrderResultActivity.class.getName(), started(form));
    }

    private static HistorySearchActivity searchScreen(MenuActivity menu, int row) {
        click(menu, R.id.btn_history);
        HistoryActivity history = next(menu, HistoryActivity.class);
        clickRow(history.findViewById(R.id.listv_label), row);
        return next(history, HistorySearchActivity.class);
    }

    private static ResultListActivity search(MenuActivity menu, int row) {
        // Both fields stay as the screen prefilled them, so this suits positions whose search
        // needs nothing typed.
        return next(submit(menu, row, null, null), ResultListActivity.class);
    }

    private static ListView rows(Activity activity) { return activity.findViewById(R.id.list_result); }

    /**
     * Asks the adapter for a fresh view at index i (null convertView) instead of reading a
     * laid-out child, so rows rebound after a refresh can be read; the cast requires each result
     * row to be a TextView.
     */
    private static TextView row(ListView list, int i) { return (TextView) list.getAdapter().getView(i, null, list); }

    /** Opens the option dialog of a result-list row and clicks an option. */
    private static void option(ListView list, int rowIndex, int optionIndex) {
        // The row click opens an AlertDialog, and its option list is then clicked by index; on a
        // history-list row, index 0 is Edit, 1 Share, 2 cancel and 3 print, as the tests below use
        // them.
        clickRow(list, rowIndex);
        clickRow(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listv_option), optionIndex);
    }

    private static String started(Activity activity) {
        // Takes the next started intent off the queue and returns its target class name; if
        // nothing was started, the null intent throws.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Opens the search of a history row, types the fields given (null: left as shown) and submits. */
    private static HistorySearchActivity submit(MenuActivity menu, int row, String date, String number) {
        HistorySearchActivity search = searchScreen(menu, row);
        // A null field keeps the value the screen prefilled, while an empty string overwrites it,
        // which emptyFieldsAreRefused relies on.
        if (date != null) type(search, R.id.txt_date, date);
        if (number != null) type(search, R.id.txt_num, number);
        click(search, R.id.btn_summit);
        return search;
    }

    // ---- one test a job ----

    @Test
    public void historyButtonOpensTheClickedSearch() {
        MenuActivity menu = login("A001", "pass", "T1");
        HistorySearchActivity search = searchScreen(menu, 3);
        // Row 3 of the history list is the invoice-number search: only the number field shows, and
        // the prompt is given in English and Chinese.
        assertEquals("History - By invoice number", search.getTitle().toString());
        assertFalse(shown(search, R.id.txt_date));
        assertTrue(shown(search, R.id.txt_num));
        assertEquals("Search by invoice number\n按单号查询", text(search, R.id.txtv_result));
    }

    @Test
    public void searchByDateListsTheDaysTickets() {
        MenuActivity menu = login("A001", "pass", "T1");
        order(menu, "1 1234#1#1");
        HistorySearchActivity search = searchScreen(menu, 1);
        // The date search prefills today's date as ddMMyy and hides the number field.
        assertEquals(fmt(LocalDate.now(), "ddMMyy"), text(search, R.id.txt_date));
        assertFalse(shown(search, R.id.txt_num));
        click(search, R.id.btn_summit);
        ListView list = rows(next(search, ResultListActivity.class));
        // One header row plus the single ticket; the ticket row shows the draw date of the order,
        // not the day it was placed.
        assertEquals(2, list.getCount());
        assertEquals("History " + fmt(LocalDate.now(), "dd/MM/yy") + " A001", row(list, 0).getText().toString());
        assertEquals("(#1001) A001\nDraw: " + fmt(nextDraw(), "dd/MM") + "\nM 1234 B1 S1\nTotal: 2", row(list, 1).getText().toString());
    }

    @Test
    public void resultListRowOptionsShareAndPrintItsEntryAndSendSharesAll() {
        MenuActivity menu = login("A001", "pass", "T1");
        order(menu, "1 1234#1#1");
        ResultListActivity result = search(menu, 1);
        ListView list = rows(result);
        clickRow(list, 1);
        ListView options = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listv_option);
        // A history-list row offers four options: Share (index 1) hands that row's text alone to a
        // chooser, and index 3 starts the Bluetooth device screen.
        assertEquals(4, options.getCount());
        assertEquals("Share", options.getItemAtPosition(1));
        clickRow(options, 1);
        assertEquals(row(list, 1).getText().toString(), sharedText(result));
        option(list, 1, 3);
        assertEquals(BluetoothDevicesActivity.class.getName(), started(result));
        // Send shares the whole reply the screen was started with (its result extra), not a single
        // row.
        click(result, R.id.btn_send);
        assertEquals(result.getIntent().getStringExtra("result"), sharedText(result));
    }

    @Test
    public void invoiceSearchOpensTheOrderResult() {
        MenuActivity menu = login("A001", "pass", "T1");
        order(menu, "1 1234#1#1");
        // An invoice-number search skips the result list and opens the order result directly,
        // passing the invoice as invNo.
        OrderResultActivity order = next(submit(menu, 3, null, "1001"), OrderResultActivity.class);
        assertEquals("1001", order.getIntent().getStringExtra("invNo"));
        assertTrue(text(order, R.id.txtv_result).startsWith("(#1001) A001\n"));
    }

    // ---- rules the jobs rest on ----

    /** Laos and Thai (Env.OPERATOR set after login, as the raw settings say devpmhai) list fewer rows. */
    @Test
    public void eachRowOpensTheSearchItsTitleNamesInBothLists() {
        MenuActivity menu = login("A001", "pass", "T1");
        // The Laos and Thai lists are shorter, so a row's index can differ from the search it
        // opens; the position extra must still be its title's index in the full history_list
        // array, for example a row shown at index 1 of six still sends the full list's index for
        // that title.
        for (String operator : new String[] {"devpmhai", "laos99", "thai99"}) {
            Env.OPERATOR = operator;
            click(menu, R.id.btn_history);
            HistoryActivity history = next(menu, HistoryActivity.class);
            List<String> all = List.of(history.getResources().getStringArray(R.array.history_list));
            ListView list = history.findViewById(R.id.listv_label);
            assertEquals(operator.equals("devpmhai") ? 12 : 6, list.getCount());
            for (int i = 0; i < list.getCount(); i++) {
                clickRow(list, i);
                // Each click's intent is taken off the queue here, so the next row's check reads
                // its own click.
                Intent intent = shadowOf(history).getNextStartedActivity();
                String title = intent.getStringExtra("title");
                assertEquals(title, all.indexOf(title), intent.getIntExtra("position", -1));
            }
        }
    }

    /** Each date search sends its own function; Resend SNV (7) opens the result list like the rest. */
    @Test
    public void eachDateSearchSendsItsOwnFunction() {
        MenuActivity menu = login("A001", "pass", "T1");
        order(menu, "1 0000#1 1234#1");
        // The index is the history position: each listed word must begin the first result row
        // followed by a space, and a null marks a position this loop does not open as a result
        // list.
        String[] headers = {"Invoice list", "History", null, null, null, "Draw", "Resend SO", "Resend SNV", null, "SO", "Auto tickets"};
        for (int pos = 0; pos < headers.length; pos++) {
            if (headers[pos] != null) {
                ListView list = rows(search(menu, pos));
                assertTrue("position " + pos, row(list, 0).getText().toString().startsWith(headers[pos] + " "));
            }
        }
        // Position 7 (Resend SNV) lists the entry under its draw date with the 1234 bet only.
        ListView snv = rows(search(menu, 7));
        assertEquals("Draw: " + fmt(nextDraw(), "dd/MM") + "\nM 1234 B1", row(snv, 1).getText().toString());
    }

    @Test
    public void drawDateSearchesStartFromTheServersDrawDateAndSorryShowsInPlace() throws Exception {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        Path data = Files.createTempFile("agent-data", ".json");
        Files.writeString(data, Files.readString(Path.of("stubs/agent-data.json")).replaceFirst(
                "\"schedule\": \\{[^}]*\\}", "\"schedule\": {\"" + tomorrow.getDayOfWeek() + "\": \"MKT\"}"));
        System.setProperty("agent.data", data.toString());
        try {
            AgentServer.start();
            MenuActivity menu = login("A001", "pass", "T1");
            // These positions prefill the server's draw date, tomorrow, while position 10 below
            // keeps today's date.
            for (int pos : new int[] {5, 6, 7, 8, 9, 11}) {
                HistorySearchActivity search = searchScreen(menu, pos);
                assertEquals("position " + pos, fmt(tomorrow, "ddMMyy"), text(search, R.id.txt_date).trim());
            }
            // Submitting position 8 with the prefilled date finds no record: the sorry text
            // replaces the prompt on this screen and no list opens.
            HistorySearchActivity search = submit(menu, 8, null, null);
            assertEquals("Sorry, no record", text(search, R.id.txtv_result).trim());
            assertNull(shadowOf(search).getNextStartedActivity());
            assertEquals(fmt(LocalDate.now(), "ddMMyy"), text(searchScreen(menu, 10), R.id.txt_date));
        } finally {
            System.clearProperty("agent.data");
            Files.delete(data);
        }
    }

    @Test
    public void failedRequestsShowTheirErrorInPlace() {
        MenuActivity menu = login("A001", "pass", "T1");
        AgentServer.start().stop();
        HistorySearchActivity search = searchScreen(menu, 8);
        // Opening position 8 asks the server for its draw date; when that fails, the date field
        // falls back to today and the error appears in a dialog.
        assertEquals(fmt(LocalDate.now(), "ddMMyy"), text(search, R.id.txt_date));
        assertTrue(dialogMessage().contains("Connection refused"));
        type(search, R.id.txt_date, "011226");
        // The search itself then fails as well; this time the error shows in the result text, not
        // a dialog, and no screen opens.
        click(search, R.id.btn_summit);
        assertTrue(text(search, R.id.txtv_result).contains("Connection refused"));
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void requestStringsPerPosition() {
        MenuActivity menu = login("A001", "pass", "T1");
        order(menu, "1 1234#1#1");
        order(menu, "1 5678#2");
        String today = fmt(LocalDate.now(), "ddMMyy"), draw = fmt(nextDraw(), "ddMM");
        // position, date typed, number typed, request string, the reply's last invoice
        String[][] cases = {{"1", null, null, today, "(#1002)"}, {"2", null, "1", ",1", "(#1002)"},
                {"3", null, "1001", ",,1001", "(#1001)"}, {"4", draw, "5678", ",,," + draw + "#5678", "(#1002)"}};
        for (String[] c : cases) {
            HistorySearchActivity search = submit(menu, Integer.parseInt(c[0]), c[1], c[2]);
            Intent intent = shadowOf(search).getNextStartedActivity();
            assertEquals(c[3], intent.getStringExtra("reqStr"));
            String reply = intent.getStringExtra("result");
            // The last "(#100" marker in the reply must be the expected invoice: the search for
            // 1001 ends on #1001 and every other case on #1002; the position is the failure
            // message.
            assertEquals(c[0], reply.lastIndexOf("(#100"), reply.lastIndexOf(c[4]));
        }
    }

    @Test
    public void emptyFieldsAreRefused() {
        MenuActivity menu = login("A001", "pass", "T1");
        String date = "Please key in the date", number = "Please key in the number";
        // Position 4 checks the date before the number, so an empty date is refused even with a
        // number typed; each case starts again from the menu.
        String[][] cases = {{"0", "", null, date}, {"2", null, "", number},
                {"4", "", "12", date}, {"4", "1212", "", number}};
        for (String[] c : cases) {
            HistorySearchActivity search = submit(menu, Integer.parseInt(c[0]), c[1], c[2]);
            assertEquals(c[3], dialogMessage());
            assertNull(shadowOf(search).getNextStartedActivity());
        }
    }

    /** Position 0 is one row per line, "(invNo)" cut off; the header does nothing; a row opens its invoice. */
    @Test
    public void invoiceListRowsOpenTheirInvoice() {
        MenuActivity menu = login("A001", "pass", "T1");
        order(menu, "1 1234#1#1");
        order(menu, "1 5678#2");
        ResultListActivity result = search(menu, 0);
        ListView list = rows(result);
        // The header plus one row for each of the two invoices; row 2 is invoice #1002 and ends
        // with its draw date and T:2.
        assertEquals(3, list.getCount());
        assertTrue(row(list, 2).getText().toString().endsWith(" " + fmt(nextDraw(), "dd/MM") + " T:2"));
        // The header row carries no invoice, so clicking it starts nothing.
        clickRow(list, 0);
        assertNull(shadowOf(result).getNextStartedActivity());
        // The invoice number is cut from the row text, yet clicking the row still opens invoice
        // 1002.
        clickRow(list, 2);
        OrderResultActivity order = next(result, OrderResultActivity.class);
        assertEquals("1002", order.getIntent().getStringExtra("invNo"));
        assertTrue(text(order, R.id.txtv_result).startsWith("(#1002) A001\n"));
    }

    /** Cancel asks for the password; coming back re-runs the search and shows the entry in blue. */
    @Test
    public void cancelNeedsThePasswordAndTheListIsRefreshed() {
        MenuActivity menu = login("A001", "pass", "T1");
        order(menu, "1 1234#1#1");
        ResultListActivity result = search(menu, 1);
        ListView list = rows(result);
        // Option 2 asks for the agent's password before cancelling; a wrong one shows the mismatch
        // dialog and leaves the prompt open for another try.
        option(list, 1, 2);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        password(prompt, "wrong");
        assertEquals("Password does not match", dialogMessage());
        password(prompt, "pass");
        // The right password starts a screen carrying the cancel reply; handing back
        // RESULT_CANCELED then makes the result list run its search again.
        Intent cancelled = shadowOf(result).getNextStartedActivity();
        assertTrue(cancelled.getStringExtra("result").contains("CANCELLED"));
        shadowOf(result).receiveResult(cancelled, Activity.RESULT_CANCELED, null);
        idle();
        // The same ListView is refilled in place, so the reference taken before the refresh shows
        // the cancelled entry, in blue.
        assertTrue(row(list, 1).getText().toString().endsWith("\nCANCELLED"));
        assertEquals(Color.BLUE, row(list, 1).getCurrentTextColor());
        click(result, R.id.btn_send);
        assertTrue(sharedText(result).contains("\nCANCELLED"));
        // A new invoice-list search (position 0) also shows the cancelled invoice in blue.
        assertEquals(Color.BLUE, row(rows(search(menu, 0)), 1).getCurrentTextColor());
        // The void list (position 8) offers Edit, Share, Print: its third option prints.
        ResultListActivity voided = search(menu, 8);
        option(rows(voided), 1, 2);
        assertEquals(BluetoothDevicesActivity.class.getName(), started(voided));
    }

    /** After coming back, a row of the refreshed list acts on its own entry, not the old list's. */
    @Test
    public void refreshedListRowsActOnTheirOwnEntry() {
        MenuActivity menu = login("A001", "pass", "T1");
        order(menu, "1 1234#1#1");
        ResultListActivity result = search(menu, 1);
        ListView list = rows(result);
        // Option 0 (Edit) starts HistoryEditOrderActivity; the test builds it from that intent and
        // orders from it, after which the searched list also holds #1002.
        option(list, 1, 0);
        Intent edit = shadowOf(result).getNextStartedActivity();
        HistoryEditOrderActivity editor = Robolectric.buildActivity(HistoryEditOrderActivity.class, edit).setup().get();
        idle();
        click(editor, R.id.btn_order);
        // Coming back runs the search again, giving the header and two entries.
        shadowOf(result).receiveResult(edit, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(3, list.getCount());
        // Sharing row 2 gives #1002, so the refreshed rows are bound to the new reply's entries,
        // not the old list's.
        option(list, 2, 1);
        assertTrue(sharedText(result).startsWith("(#1002) A001\n"));

        option(list, 1, 0);   // a failed refresh is shown and leaves the list as it is
        AgentServer.start().stop();
        shadowOf(result).receiveResult(shadowOf(result).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        idle();
        assertTrue(dialogMessage().contains("Connection refused"));
        assertEquals(3, list.getCount());
    }
}
