package com.selmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The operation menu, auto tickets and the name/number lookup. */
public class OperationTest extends AppTestSupport {

    private static final String TICKET_501 = "Auto ticket 501\nDays: Wed Sat Sun\nMK 1234 B1 S1\nT 5678 B2\nNo#501";
    private static final String TICKET_502 = "Auto ticket 502\nDays: Sat\nMKTS 3388 B5\nNo#502";

    @Test
    public void operationMenuOpensTheRowsMode() {
        OperationActivity menu = operationMenu("A001", "pass", "T1");
        ListView rows = menu.findViewById(R.id.listv_label);
        assertEquals(3, rows.getCount());
        assertEquals("Auto tickets", rows.getItemAtPosition(0));
        clickRow(rows, 1);
        // peek leaves the intent queued, so next() below can still build the screen from it.
        Intent intent = shadowOf(menu).peekNextStartedActivity();
        assertEquals(1, intent.getIntExtra("position", -1));
        OperationActionActivity action = next(menu, OperationActionActivity.class);
        // Row 1 opens the name/number mode: its fields show and the ticket list is hidden.
        assertEquals("Name / number", action.getTitle().toString());
        assertTrue(shown(action, R.id.txt_name));
        assertFalse(shown(action, R.id.listv_ticket));
    }

    @Test
    public void autoTicketsAreListedOneTicketARow() {
        ListView tickets = autoTickets("A001", "pass", "T1").findViewById(R.id.listv_ticket);
        assertEquals(2, tickets.getCount());
        assertEquals(TICKET_501, tickets.getItemAtPosition(0));
        assertEquals(TICKET_502, tickets.getItemAtPosition(1));
    }

    @Test
    public void agentWithoutAutoTicketsIsTold() {
        // N001 has no auto tickets, so the message shows in the scroll view and the list stays
        // empty.
        OperationActionActivity action = autoTickets("N001", "pass3", "T4");
        assertEquals(action.getString(R.string.err_msg_no_auto_ticket), text(action, R.id.txtv_result));
        assertTrue(shown(action, R.id.sv_operation));
        assertEquals(0, ((ListView) action.findViewById(R.id.listv_ticket)).getCount());
    }

    @Test
    public void deleteAsksThePasswordRemovesTheTappedTicketAndReloads() {
        OperationActionActivity action = autoTickets("A001", "pass", "T1");
        // Ticket index 1 is 502; its options list Delete first and Share second.
        ListView options = options(action, 1);
        assertEquals("Delete", options.getItemAtPosition(0));
        assertEquals("Share", options.getItemAtPosition(1));
        clickRow(options, 0);
        password(ShadowDialog.getLatestDialog(), "pass");

        // A successful delete finishes this screen and starts a new one, whose reload lists only
        // ticket 501.
        assertTrue(action.isFinishing());
        ListView tickets = next(action, OperationActionActivity.class).findViewById(R.id.listv_ticket);
        assertEquals(1, tickets.getCount());
        assertEquals(TICKET_501, tickets.getItemAtPosition(0));
    }

    @Test
    public void shareHandsTheTappedTicketToAnotherApp() {
        OperationActionActivity action = autoTickets("A001", "pass", "T1");
        clickRow(options(action, 0), 1);
        Intent chooser = shadowOf(action).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(TICKET_501, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void wrongPasswordOrRefusedDeleteShowAsDialogs() {
        OperationActivity menu = operationMenu("A001", "pass", "T1");
        ListView rows = menu.findViewById(R.id.listv_label);
        clickRow(rows, 0);
        // Two action screens from the same menu, both listing both tickets: fresh deletes 502
        // first, and stale tries the same ticket afterwards.
        OperationActionActivity stale = next(menu, OperationActionActivity.class);
        clickRow(rows, 0);
        OperationActionActivity fresh = next(menu, OperationActionActivity.class);

        clickRow(options(stale, 1), 0);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt stays open after each refusal: an empty password and a wrong one give
        // different messages, and the screen does not finish.
        password(prompt, "");
        assertEquals(stale.getString(R.string.err_msg_pwd), dialogMessage());
        password(prompt, "wrong");
        assertEquals(stale.getString(R.string.err_msg_pwd_notmatch), dialogMessage());
        assertFalse(stale.isFinishing());

        clickRow(options(fresh, 1), 0);
        password(ShadowDialog.getLatestDialog(), "pass");
        assertTrue(fresh.isFinishing());
        assertEquals(OperationActionActivity.class.getName(),
                shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());   // its reload

        // ticket 502 is gone from the server but still listed on the other screen
        password(prompt, "pass");
        // The server refuses the second delete of 502 with a not-found error shown as a dialog,
        // and the stale screen stays without starting a reload.
        assertEquals("Auto ticket 502 not found", dialogMessage().trim());
        assertFalse(stale.isFinishing());
        assertNull(shadowOf(stale).getNextStartedActivity());
    }

    @Test
    public void nameOrNumberLookupShowsTheReplyAndClearsTheForm() {
        OperationActivity menu = operationMenu("A001", "pass", "T1");
        clickRow((ListView) menu.findViewById(R.id.listv_label), 1);
        OperationActionActivity action = next(menu, OperationActionActivity.class);
        assertEquals("Name", ((EditText) action.findViewById(R.id.txt_name)).getHint().toString());
        assertEquals("Number", ((EditText) action.findViewById(R.id.txt_num)).getHint().toString());

        type(action, R.id.txt_name, "dog");
        click(action, R.id.btn_summit);
        assertEquals("Dog 0011", text(action, R.id.txtv_result));
        // The used field is cleared after the reply, so the number lookup below starts from an
        // empty name field.
        assertEquals("", text(action, R.id.txt_name));

        type(action, R.id.txt_num, "0033");
        click(action, R.id.btn_summit);
        assertEquals("Tiger 0033", text(action, R.id.txtv_result));
        assertEquals("", text(action, R.id.txt_num));
    }

    // ---- helpers ----

    private static OperationActivity operationMenu(String loginId, String password, String tag) {
        MenuActivity menu = login(loginId, password, tag);
        click(menu, R.id.btn_operation);
        return next(menu, OperationActivity.class);
    }

    private static OperationActionActivity autoTickets(String loginId, String password, String tag) {
        OperationActivity menu = operationMenu(loginId, password, tag);
        clickRow((ListView) menu.findViewById(R.id.listv_label), 0);
        return next(menu, OperationActionActivity.class);
    }

    /** Taps a ticket and returns the list of the options dialog it opens. */
    private static ListView options(OperationActionActivity action, int ticket) {
        clickRow((ListView) action.findViewById(R.id.listv_ticket), ticket);
        // Reads the option list from the latest dialog, the one the ticket tap just opened.
        return ShadowDialog.getLatestDialog().findViewById(R.id.listv_option);
    }
}
