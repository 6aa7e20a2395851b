/*
 * Drives the order screens end to end under Robolectric. Each test logs in through the inherited
 * helpers, walks from the menu to the simple grid or the advanced text form, fills it in and
 * checks the ticket text that the result screen shows. The static settings Env.SIMPLE_GAME and
 * Env.OPERATOR change which form the order button opens, and every test that sets them does so
 * after login and before pressing that button. The private helpers at the end chain these steps so
 * that a test can start from a ready form or a ready result screen.
 */
package com.selmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.selmetix.common.Env;
import com.selmetix.stub.AgentServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Order menu, simple and advanced order, the result screen, edit and cancel. */
public class OrderTest extends AppTestSupport {

    @Test
    public void orderMenuOpensSimpleOrAdvancedForm() {
        MenuActivity menu = login("A001", "pass", "T1");
        OrderActivity order = orderMenu(menu);
        ListView list = order.findViewById(R.id.listv_label);
        assertEquals("Simple order", list.getItemAtPosition(0));
        assertEquals("Advanced order", list.getItemAtPosition(1));
        // Row 0 opens the simple form and row 1 opens the advanced form, both from the same list
        // on the order menu.
        clickRow(list, 0);
        next(order, OrderSimpleActivity.class);
        clickRow(list, 1);
        next(order, OrderAdvanceActivity.class);

        // With SIMPLE_GAME set to "N", the order button skips the menu and opens the advanced form
        // directly, as the next line checks.
        Env.SIMPLE_GAME = "N";
        click(menu, R.id.btn_order);
        next(menu, OrderAdvanceActivity.class);
    }

    @Test
    public void simpleOrderShowsAFailedDayListRequest() {
        OrderActivity order = orderMenu(login("A001", "pass", "T1"));
        // Starting the stub server and stopping it at once leaves nothing listening, so the
        // day-list request that the simple form makes on opening is refused.
        AgentServer.start().stop();
        clickRow((ListView) order.findViewById(R.id.listv_label), 0);
        OrderSimpleActivity form = next(order, OrderSimpleActivity.class);
        assertTrue(dialogMessage().contains("Connection refused"));
        // After that failure the day spinner stays empty instead of falling back to default days.
        assertEquals(0, ((Spinner) form.findViewById(R.id.spn_day)).getCount());
    }

    @Test
    public void simpleOrderSubmitsTheGridAndOpensTheResult() {
        OrderSimpleActivity form = simpleForm("A001", "pass", "T1");
        Spinner days = form.findViewById(R.id.spn_day);
        // The day spinner holds three entries here, labelled from "1 Day" to "3 Day".
        assertEquals(3, days.getCount());
        assertEquals("1 Day", days.getItemAtPosition(0));
        assertEquals("3 Day", days.getItemAtPosition(2));
        // Fields 11 and 101 both start with the counter M.
        assertEquals("M", text(form, 11));
        assertEquals("M", text(form, 101));
        // The assertions here treat grid ids as row and column: the tens digit is the row, and the
        // units digit is the column (1 counter, 2 number, 3 the B amount, 6 and 7 further
        // amounts).
        type(form, 12, "1234");
        type(form, 13, "5");
        // Submitting passes the order kind in the "type" extra and the invoice in "invNo", which
        // can carry padding, hence the trim.
        click(form, R.id.btn_summit);

        OrderResultActivity result = next(form, OrderResultActivity.class);
        assertEquals("ORDER_SIMPLE", result.getIntent().getStringExtra("type"));
        assertEquals("1001", result.getIntent().getStringExtra("invNo").trim());
        assertTrue(text(result, R.id.txtv_result).startsWith("(#1001) A001"));
        // Each ticket line is counter, number and amount, so row one's M, 1234 and 5 become "M
        // 1234 B5".
        assertTrue(text(result, R.id.txtv_result).contains("\nM 1234 B5\n"));
    }

    @Test
    public void counterButtonsShowToggleHighlightAndMapToDigits() {
        OrderSimpleActivity form = simpleForm("A001", "pass", "T1");
        // the third draw day always reaches a Saturday or Sunday, so all seven counters show
        ((Spinner) form.findViewById(R.id.spn_day)).setSelection(2);
        // idle lets the spinner's selection handling run before the visibility of the counter
        // buttons is checked.
        idle();
        for (int id : COUNTERS) {
            assertTrue(shown(form, id));
        }
        assertEquals(R.drawable.button_ctr_m, background(form, R.id.btn_M));

        // With row two's counter field focused, the counter buttons edit that row and leave row
        // one at M.
        form.findViewById(21).requestFocus();
        click(form, R.id.btn_M);
        click(form, R.id.btn_K);
        click(form, R.id.btn_W);
        click(form, R.id.btn_D);
        // The taps leave row two with "KWD" and grey out the M button, so M is no longer among the
        // focused row's counters, while K and D keep their own drawables; field 101 follows the
        // string just set.
        assertEquals("M", text(form, 11));
        assertEquals("KWD", text(form, 21));
        assertEquals("KWD", text(form, 101));
        assertEquals(R.drawable.grey_button, background(form, R.id.btn_M));
        assertEquals(R.drawable.button_ctr_k, background(form, R.id.btn_K));
        assertEquals(R.drawable.button_ctr_d, background(form, R.id.btn_D));

        type(form, 12, "1234");
        type(form, 13, "1");
        type(form, 22, "5678");
        type(form, 23, "2");
        click(form, R.id.btn_summit);
        String ticket = text(next(form, OrderResultActivity.class), R.id.txtv_result);
        // Both rows reach the ticket in grid order, each with its own counters and B amount.
        assertTrue(ticket, ticket.contains("\nM 1234 B1\nKWD 5678 B2\n"));
    }

    @Test
    public void boxButtonsMarkTheFocusedNumber() {
        OrderSimpleActivity form = simpleForm("A001", "pass", "T1");
        click(form, R.id.btn_4dbox);
        assertEquals("M", text(form, 11));   // the focused counter field takes no marker
        form.findViewById(12).requestFocus();
        type(form, 12, "1234");
        // Trace of the expected steps: 4dbox toggles a single leading *, 4dibox toggles a leading
        // **, and pressing the other box kind swaps the marker; 4ds appends ** and removes it
        // again on the next press.
        String[] steps = {"*1234", "**1234", "*1234", "1234", "**1234", "1234", "1234**", "1234"};
        int[] buttons = {R.id.btn_4dbox, R.id.btn_4dibox, R.id.btn_4dbox, R.id.btn_4dbox,
                R.id.btn_4dibox, R.id.btn_4dibox, R.id.btn_4ds, R.id.btn_4ds};
        for (int i = 0; i < steps.length; i++) {
            click(form, buttons[i]);
            assertEquals(steps[i], text(form, 12));
        }
        type(form, 12, "**123456");
        click(form, R.id.btn_4ds);
        assertEquals("**123456", text(form, 12));   // no room for a trailing **

        type(form, 12, "1234");
        click(form, R.id.btn_4dibox);
        type(form, 13, "1");
        click(form, R.id.btn_summit);
        // The ** marker from 4dibox travels into the ticket unchanged, giving "M **1234 B1".
        assertTrue(text(next(form, OrderResultActivity.class), R.id.txtv_result).contains("\nM **1234 B1\n"));
    }

    @Test
    public void amountsAreFilledDownAndRowOneNeedsAnAmount() {
        OrderSimpleActivity form = simpleForm("A001", "pass", "T1");
        type(form, 12, "1234");
        // Moving to row two while row one has a number but no B amount raises the entry-order
        // error, because row one must carry an amount before any other row is used.
        form.findViewById(22).requestFocus();
        assertEquals(form.getString(R.string.err_msg_entry_order), dialogMessage());

        type(form, 13, "5");
        type(form, 16, "2");
        type(form, 22, "5678");
        type(form, 42, "9012");
        // Focusing row four fills the rows above it from row one's amounts. Row two has a number,
        // so it takes 5 and 2 in columns 3 and 6; row three has no number and stays empty.
        form.findViewById(41).requestFocus();
        assertEquals("5", text(form, 23));
        assertEquals("2", text(form, 26));
        assertEquals("", text(form, 33));   // no number
        assertEquals("", text(form, 43));   // the row being edited; filled on submit
        click(form, R.id.btn_summit);
        String ticket = text(next(form, OrderResultActivity.class), R.id.txtv_result);
        // On submit, row four also takes the amounts, so all three numbered rows read B5 A2;
        // column 6 prints as A.
        assertTrue(ticket, ticket.contains("\nM 1234 B5 A2\nM 5678 B5 A2\nM 9012 B5 A2\n"));
    }

    @Test
    public void informatGroupsPlaceTheAmounts() {
        // a three-digit number with B and the fifth amount: BS4AAC sends 123#5#0#2, BSCA4A 123#5#0#0#2
        assertEquals("M 123 B5 4A2", orderThreeDigits("A001", "pass", "T1"));
    }

    /**
     * Login A002 uses the other informat group, where the same entry prints as "A2" instead of
     * A001's "4A2".
     */
    @Test
    public void informatGroupsPlaceTheAmountsForTheSecondGroup() {
        assertEquals("M 123 B5 A2", orderThreeDigits("A002", "pass2", "T3"));
    }

    @Test
    public void advancedOrderShowsHintsClearsAndSubmits() {
        MenuActivity menu = login("A001", "pass", "T1");
        OrderActivity order = orderMenu(menu);
        clickRow((ListView) order.findViewById(R.id.listv_label), 1);
        OrderAdvanceActivity form = next(order, OrderAdvanceActivity.class);
        // The player spinner preselects the logged-in agent, and the hints show the informat with
        // an example entry and the date format that txt_date expects.
        assertEquals("A001 Agent One", ((Spinner) form.findViewById(R.id.spn_player)).getSelectedItem());
        assertEquals("BS4AAC (1212 1 1234#1#1)", text(form, R.id.txtv_informat));
        assertEquals("ddmm", text(form, R.id.txtv_date_format));
        assertTrue(shown(form, R.id.txt_date));
        type(form, R.id.txt_order, "9 9");
        click(form, R.id.btn_clear);
        assertEquals("", text(form, R.id.txt_order));

        // The leading 12 becomes the counters MK for each line below it, and the #-separated
        // values become the amounts, so 1234#1#1 prints as MK 1234 B1 S1 and 5678#2 prints as MK
        // 5678 B2.
        type(form, R.id.txt_order, "12 1234#1#1\n5678#2");
        click(form, R.id.btn_order);
        OrderResultActivity result = next(form, OrderResultActivity.class);
        assertEquals("ORDER_ADVANCED", result.getIntent().getStringExtra("type"));
        assertTrue(text(result, R.id.txtv_result).contains("\nMK 1234 B1 S1\nMK 5678 B2\n"));
    }

    @Test
    public void laosGoesStraightToAdvancedOrderWithoutDateOrCounter() {
        MenuActivity menu = login("A001", "pass", "T1");
        // Setting OPERATOR to laos99 after login makes the order button open the advanced form
        // directly, with the date fields hidden and a bare number#amount hint that prints with
        // counter M.
        Env.OPERATOR = "laos99";
        click(menu, R.id.btn_order);
        OrderAdvanceActivity form = next(menu, OrderAdvanceActivity.class);
        assertFalse(shown(form, R.id.txt_date));
        assertFalse(shown(form, R.id.txtv_date_format));
        assertEquals("BS4AAC (1234#1)", text(form, R.id.txtv_informat));
        type(form, R.id.txt_order, "1234#1");
        click(form, R.id.btn_order);
        assertTrue(text(next(form, OrderResultActivity.class), R.id.txtv_result).contains("\nM 1234 B1\n"));
    }

    @Test
    public void resultScreenSharesAndNextOpensTheSameKindOfOrder() {
        OrderResultActivity result = advancedOrder("12 1234#1");
        assertEquals("Option", text(result, R.id.btn_search));
        assertEquals("Next", text(result, R.id.btn_send));
        // Option row 2 shares the ticket, and the shared text must equal the text on screen.
        option(result, 2);
        assertEquals(text(result, R.id.txtv_result), sharedText(result));

        // Next opens a new advanced form and finishes this result screen.
        click(result, R.id.btn_send);
        next(result, OrderAdvanceActivity.class);
        assertTrue(result.isFinishing());
    }

    @Test
    public void editShowsTheOrderLineByLineAndResubmitsIt() {
        OrderAdvanceActivity form = advancedOrder(login("A001", "pass", "T1"));
        type(form, R.id.txt_date, "2");   // the next two draws
        type(form, R.id.txt_order, "12 1234#1#1\n5678#2");
        click(form, R.id.btn_order);
        OrderResultActivity result = next(form, OrderResultActivity.class);
        // Option row 0 opens the edit screen, which lays the order out as the draw count, the
        // counter token and each number line, each followed by a newline.
        option(result, 0);
        HistoryEditOrderActivity edit = next(result, HistoryEditOrderActivity.class);
        assertEquals("2\n12\n1234#1#1\n5678#2\n", text(edit, R.id.txt_edit_order));
        assertFalse(shown(edit, R.id.listv_ticket));
        assertFalse(shown(edit, R.id.btn_summit));

        click(edit, R.id.btn_order);
        OrderResultActivity again = next(edit, OrderResultActivity.class);
        String ticket = text(again, R.id.txtv_result);
        // The resubmitted ticket gets the next invoice, 1002, and repeats the original ticket's
        // second line, whatever it holds, right after the header.
        assertTrue(ticket.startsWith("(#1002) A001\n" + text(result, R.id.txtv_result).split("\n")[1] + "\n"));
        assertTrue(ticket.contains("\nMK 1234 B1 S1\nMK 5678 B2\n"));
        assertTrue(ticket.trim().endsWith("\nTotal: 16"));
    }

    @Test
    public void cancelAsksThePasswordAndShowsTheCancelledTicket() {
        OrderResultActivity result = advancedOrder("12 1234#1");
        // Option row 1 cancels the order after asking for the login password.
        option(result, 1);
        password(ShadowDialog.getLatestDialog(), "pass");
        OrderResultActivity cancelled = next(result, OrderResultActivity.class);
        assertTrue(text(cancelled, R.id.txtv_result).startsWith("(#1001) A001"));
        assertTrue(text(cancelled, R.id.txtv_result).contains("\nCANCELLED"));
        // After a cancel, the left button reads Send and shares at once instead of opening the
        // Option dialog, and Back closes the screen without starting another one.
        assertEquals("Send", text(cancelled, R.id.btn_search));
        click(cancelled, R.id.btn_search);
        assertEquals(text(cancelled, R.id.txtv_result), sharedText(cancelled));

        assertEquals("Back", text(cancelled, R.id.btn_send));
        click(cancelled, R.id.btn_send);
        assertTrue(cancelled.isFinishing());
        assertNull(shadowOf(cancelled).getNextStartedActivity());
    }

    @Test
    public void errorsShowAsDialogs() {
        MenuActivity menu = login("A001", "pass", "T1");
        Env.SIMPLE_GAME = "N";
        click(menu, R.id.btn_order);
        OrderAdvanceActivity form = next(menu, OrderAdvanceActivity.class);
        // An empty order is rejected on the form with a local string resource.
        click(form, R.id.btn_order);
        assertEquals(form.getString(R.string.err_msg_empty_order), dialogMessage());
        // A number without any amount is refused with the "no valid bet" message, and no result
        // screen opens.
        type(form, R.id.txt_order, "12 1234");
        click(form, R.id.btn_order);
        assertEquals("Sorry, no valid bet", dialogMessage().trim());
        assertNull(shadowOf(form).getNextStartedActivity());

        type(form, R.id.txt_order, "12 1234#1");
        click(form, R.id.btn_order);
        OrderResultActivity result = next(form, OrderResultActivity.class);
        option(result, 1);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The same prompt object is used for both attempts: an empty password and a wrong one give
        // different messages.
        password(prompt, "");
        assertEquals(result.getString(R.string.err_msg_pwd), dialogMessage());
        password(prompt, "wrong");
        assertEquals(result.getString(R.string.err_msg_pwd_notmatch), dialogMessage());
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    // ---- helpers ----

    private static final int[] COUNTERS = {R.id.btn_M, R.id.btn_K, R.id.btn_T, R.id.btn_S,
            R.id.btn_W, R.id.btn_B, R.id.btn_D};

    private static OrderActivity orderMenu(MenuActivity menu) {
        click(menu, R.id.btn_order);
        return next(menu, OrderActivity.class);
    }

    private static OrderSimpleActivity simpleForm(String loginId, String password, String tag) {
        OrderActivity order = orderMenu(login(loginId, password, tag));
        clickRow((ListView) order.findViewById(R.id.listv_label), 0);
        return next(order, OrderSimpleActivity.class);
    }

    /**
     * Fills row one with a three-digit number, a B amount of 5 and a column-7 amount of 2, then
     * returns the ticket's third line, the one that holds that row.
     */
    private static String orderThreeDigits(String loginId, String password, String tag) {
        OrderSimpleActivity form = simpleForm(loginId, password, tag);
        type(form, 12, "123");
        type(form, 13, "5");
        type(form, 17, "2");
        click(form, R.id.btn_summit);
        return text(next(form, OrderResultActivity.class), R.id.txtv_result).split("\n")[2];
    }

    /**
     * Places one advanced order as A001 and returns its result screen.
     */
    private static OrderResultActivity advancedOrder(String order) {
        OrderAdvanceActivity form = advancedOrder(login("A001", "pass", "T1"));
        type(form, R.id.txt_order, order);
        click(form, R.id.btn_order);
        return next(form, OrderResultActivity.class);
    }

    /**
     * Reads the drawable resource that a button's background was created from, so the tests can
     * tell the grey state from the coloured counter states.
     */
    private static int background(Activity activity, int id) {
        return shadowOf(((Button) activity.findViewById(id)).getBackground()).getCreatedFromResId();
    }

    /** Opens the Option dialog of the result screen and taps a row. */
    private static void option(OrderResultActivity result, int row) {
        click(result, R.id.btn_search);
        clickRow((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listv_option), row);
    }
}
