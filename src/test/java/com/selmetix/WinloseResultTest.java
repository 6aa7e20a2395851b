/*
 * Logs in as A001 and checks the win/lose and result screens reached from MenuActivity against
 * AgentServer. pickDate opens a date field's picker by tapping it and confirms a date, and ddMMyy
 * formats a Date the way those fields show it. The win/lose test first places one order so that
 * the report has a ticket to count.
 */
package com.selmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.selmetix.stub.AgentServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WinloseResultTest extends AppTestSupport {

    /** Picks a date in the date picker that a tap on the field opens. */
    static void pickDate(Activity activity, int field, int year, int month, int day) {
        click(activity, field);
        // The cast relies on the click having opened a DatePickerDialog as the latest dialog.
        // month is a 0-based Calendar month, such as Calendar.MARCH.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static String ddMMyy(Date date) {
        // For example, 5 March 2027 gives "050327", matching the field text checked below.
        return new SimpleDateFormat("ddMMyy").format(date);
    }

    @Test
    public void winloseReportsTheOrdersOfTheDatesPicked() {
        MenuActivity menu = login("A001", "pass", "T1");
        click(menu, R.id.btn_order);
        OrderActivity kinds = next(menu, OrderActivity.class);
        // The second row of the order kinds list opens OrderAdvanceActivity.
        clickRow(kinds.findViewById(R.id.listv_label), 1);
        OrderAdvanceActivity form = next(kinds, OrderAdvanceActivity.class);
        type(form, R.id.txt_order, "1 1234#1#1");   // next draw, counter M, big 1 small 1
        click(form, R.id.btn_order);

        click(menu, R.id.btn_winlose);
        WinloseActivity winlose = next(menu, WinloseActivity.class);
        assertEquals(ddMMyy(new Date()), text(winlose, R.id.txt_from_date));
        assertEquals(ddMMyy(new Date()), text(winlose, R.id.txt_to_date));
        // The to-date is moved a week ahead because the order goes to the next draw, which can
        // fall after today. The report counts only orders with a draw inside the range.
        Calendar week = Calendar.getInstance();
        week.add(Calendar.DAY_OF_MONTH, 7);
        pickDate(winlose, R.id.txt_to_date, week.get(Calendar.YEAR), week.get(Calendar.MONTH),
                week.get(Calendar.DAY_OF_MONTH));
        assertEquals(ddMMyy(week.getTime()), text(winlose, R.id.txt_to_date));
        click(winlose, R.id.btn_summit);

        OrderResultActivity report = next(winlose, OrderResultActivity.class);
        String shown = text(report, R.id.txtv_result).trim();
        assertEquals("Win/Lose A001", shown.split("\n")[0]);
        // One ticket. M is big 1 plus small 1 on counter M for one draw, shown with two decimals,
        // and the total equals it because M is the only counter.
        assertEquals("Tickets: 1\nM: 2.00\nTotal: 2.00", shown.substring(shown.indexOf("Tickets")));
        assertEquals("Back", text(report, R.id.btn_send));
    }

    @Test
    public void winloseSorryReplyStaysOnTheScreen() {
        MenuActivity menu = login("A001", "pass", "T1");
        click(menu, R.id.btn_winlose);
        WinloseActivity winlose = next(menu, WinloseActivity.class);
        // No order has a draw in 2027, so the server answers "Sorry, no record". The screen shows
        // it in place and opens no report.
        pickDate(winlose, R.id.txt_from_date, 2027, Calendar.MARCH, 5);
        pickDate(winlose, R.id.txt_to_date, 2027, Calendar.OCTOBER, 9);
        assertEquals("050327", text(winlose, R.id.txt_from_date));
        assertEquals("091027", text(winlose, R.id.txt_to_date));
        click(winlose, R.id.btn_summit);

        assertEquals("Sorry, no record", text(winlose, R.id.txtv_result).trim());
        assertNull(shadowOf(winlose).getNextStartedActivity());

        // start() returns the running server and stop() closes its port, so the next submit fails
        // to connect. The next start() in a later test builds a new server because stop clears the
        // instance.
        AgentServer.start().stop();   // a failed request shows its error in place too
        click(winlose, R.id.btn_summit);
        assertTrue(text(winlose, R.id.txtv_result).contains("Connection refused"));
        assertNull(shadowOf(winlose).getNextStartedActivity());
    }

    @Test
    public void resultShowsTheNumbersOfTheDateAndCounter() {
        MenuActivity menu = login("A001", "pass", "T1");
        click(menu, R.id.btn_result);
        ResultActivity result = next(menu, ResultActivity.class);
        assertEquals(ddMMyy(new Date()), text(result, R.id.txt_date));
        // 5 December 2026 on counter M. The first line is the game name with the date as dd/MM/yy.
        type(result, R.id.txt_date, "051226");
        type(result, R.id.txt_counter, "M");
        click(result, R.id.btn_summit);

        String shown = text(result, R.id.txtv_result).trim();
        // Only the heading and the three prizes are compared, up to the special line. The last
        // line is checked separately for the 6D number.
        assertEquals("Magnum 4D 05/12/26\n1st: 9497\n2nd: 2272\n3rd: 9966", shown.substring(0, shown.indexOf("\nSpecial")));
        assertEquals("6D: 432374", shown.substring(shown.lastIndexOf('\n') + 1));
    }

    @Test
    public void emptyFieldsShowTheirErrorAndSendNothing() {
        MenuActivity menu = login("A001", "pass", "T1");
        click(menu, R.id.btn_winlose);
        WinloseActivity winlose = next(menu, WinloseActivity.class);
        // An empty from-date shows its error dialog. The result text stays empty and no report
        // opens, so no request is sent.
        type(winlose, R.id.txt_from_date, "");
        click(winlose, R.id.btn_summit);
        assertEquals(winlose.getString(R.string.err_msg_from_date), dialogMessage());
        type(winlose, R.id.txt_from_date, "011226");
        type(winlose, R.id.txt_to_date, "");
        click(winlose, R.id.btn_summit);
        assertEquals(winlose.getString(R.string.err_msg_to_date), dialogMessage());
        assertEquals("", text(winlose, R.id.txtv_result));
        assertNull(shadowOf(winlose).getNextStartedActivity());

        click(menu, R.id.btn_result);
        ResultActivity result = next(menu, ResultActivity.class);
        // The result screen checks its date first, then the counter, each with its own message.
        type(result, R.id.txt_date, "");
        type(result, R.id.txt_counter, "M");
        click(result, R.id.btn_summit);
        assertEquals(result.getString(R.string.err_msg_date), dialogMessage());
        type(result, R.id.txt_date, "051226");
        type(result, R.id.txt_counter, "");
        click(result, R.id.btn_summit);
        assertEquals(result.getString(R.string.err_msg_counter), dialogMessage());
        assertEquals("", text(result, R.id.txtv_result));
    }
}
