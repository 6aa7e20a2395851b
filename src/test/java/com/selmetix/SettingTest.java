/*
 * Exercises the settings menu and the Bluetooth printing paths under Robolectric: password change,
 * printer choice, print size, order type, printing and sharing. Before each test, one printer is
 * paired on the shadow adapter and both Bluetooth permissions are granted, so tests that need
 * another state change the adapter, the device or the permissions first. Printed output is read
 * back from that printer's shadow RFCOMM socket. choosePrinter plays the device list's part by
 * building it from the started intent and passing its result back to the screen that asked. Tests
 * clear Env.bluetoothDevice or AgentInfo.PRINT_SIZE to show that a choice outlives those static
 * fields.
 */
package com.selmetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.CommonConstant;
import com.selmetix.common.Env;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

public class SettingTest extends AppTestSupport {

    /**
     * The paired device set up before each test; printed() reads from its socket.
     */
    private BluetoothDevice printer;

    /** A paired printer, and the user's earlier grant of the Bluetooth permissions. */
    @Before
    public void pairPrinter() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("Printer");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.singleton(printer));
    }

    /** What reached the printer's RFCOMM socket. */
    String printed() throws Exception {
        // Reads as many bytes as available() reports, which is everything written so far, decoded
        // with the platform charset.
        InputStream sink = shadowOf(printer.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        return new String(sink.readNBytes(sink.available()));
    }

    /** Picks the first paired device in the device list that the screen opened. */
    static BluetoothDevicesActivity choosePrinter(Activity from) {
        // The calling screen must have started the device list, and the list is built from that
        // exact intent so that it sees the same extras.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(BluetoothDevicesActivity.class.getName(), started.getComponent().getClassName());
        BluetoothDevicesActivity list = Robolectric.buildActivity(BluetoothDevicesActivity.class, started).setup().get();
        clickRow(list.findViewById(R.id.paired_devices), 0);
        // receiveResult hands the list's result code and intent to the caller's onActivityResult,
        // and idle then lets queued work, such as printing, run.
        shadowOf(from).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
        return list;
    }

    /**
     * Opens the settings screen and taps a row. The tests below use row 0 for the password, 1 for
     * the printer, 2 for the print size and 3 for the order type.
     */
    static SettingActivity setting(MenuActivity menu, int row) {
        click(menu, R.id.btn_setting);
        SettingActivity setting = next(menu, SettingActivity.class);
        clickRow(setting.findViewById(R.id.listv_label), row);
        return setting;
    }

    static OrderResultActivity order(MenuActivity menu) {
        OrderAdvanceActivity form = advancedOrder(menu);
        type(form, R.id.txt_order, "1 1234#1#1");
        click(form, R.id.btn_order);
        return next(form, OrderResultActivity.class);
    }

    /**
     * Returns the form so that a test can check which fields it kept after an error.
     */
    static ChangePwdActivity changePassword(MenuActivity menu, String old, String nw, String confirm) {
        ChangePwdActivity form = next(setting(menu, 0), ChangePwdActivity.class);
        type(form, R.id.txt_old_pwd, old);
        type(form, R.id.txt_new_pwd, nw);
        type(form, R.id.txt_confirm_pwd, confirm);
        click(form, R.id.btn_change_pwd);
        return form;
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginTakes() {
        changePassword(login("A001", "pass", "T1"), "pass", "new1", "new1");
        assertEquals("Success, password changed", dialogMessage().trim());
        // The follow-up login with new1 is what this test checks.
        login("A001", "new1", "T1");
    }

    @Test
    public void changedPasswordIsTheOneALaterChoiceOfTheAccountTakes() {
        // M001 logs in to an account list instead of a menu; the password change is made on the
        // second account.
        MainActivity main = loginScreen();
        submit(main, "M001", "mpass", "T2");
        UserAccountActivity accounts = next(main, UserAccountActivity.class);
        ListView rows = accounts.findViewById(R.id.account_menu);
        clickRow(rows, 1);   // Agent Two, A002
        changePassword(next(accounts, MenuActivity.class), "pass2", "new2", "new2");
        assertEquals("Success, password changed", dialogMessage().trim());

        // Tapping the same row again on the still-open account list must still open Agent Two's
        // menu after the change.
        clickRow(rows, 1);
        assertEquals("Agent Two", next(accounts, MenuActivity.class).getTitle().toString());
    }

    @Test
    public void emptyMismatchedOrRefusedPasswordsShowTheirError() {
        MenuActivity menu = login("A001", "pass", "T1");
        // Each call opens a new form. The first three failures show the app's own string
        // resources, checked in the order old password, new password, confirmation.
        changePassword(menu, "", "new1", "new1");
        assertEquals(menu.getString(R.string.err_msg_old_pwd), dialogMessage());
        changePassword(menu, "pass", "", "");
        assertEquals(menu.getString(R.string.err_msg_new_pwd), dialogMessage());
        changePassword(menu, "pass", "new1", "new2");
        assertEquals(menu.getString(R.string.err_msg_confirm_pwd), dialogMessage());
        ChangePwdActivity form = changePassword(menu, "wrong", "new1", "new1");
        // A wrong old password brings back a refusal text, and the form keeps the new password
        // that was typed.
        assertEquals("Sorry, old password is wrong", dialogMessage().trim());
        assertEquals("new1", text(form, R.id.txt_new_pwd));
    }

    @Test
    public void chosenPrinterIsKeptForTheNextStart() throws Exception {
        BluetoothDevicesActivity list = choosePrinter(setting(login("A001", "pass", "T1"), 1));
        assertEquals("Printer\n00:11:22:33:44:55", ((ListView) list.findViewById(R.id.paired_devices)).getItemAtPosition(0));

        Env.bluetoothDevice = null;   // a new start
        OrderResultActivity result = order(login("A001", "pass", "T1"));
        click(result, R.id.btn_print);
        assertNull(shadowOf(result).getNextStartedActivity());   // no device list
        // With the printer kept across the restart, print writes the ticket text exactly as it is
        // shown.
        assertEquals(text(result, R.id.txtv_result), printed());
    }

    @Test
    public void deviceListAsksForTheBluetoothPermissionsAndListsThePairedDevicesOnceAllowed() {
        String[] bluetooth = { Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN };
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.denyPermissions(bluetooth);   // not asked yet
        shadowOf(printer).setShouldThrowSecurityExceptions(true);   // as a device does
        SettingActivity setting = setting(login("A001", "pass", "T1"), 1);
        BluetoothDevicesActivity list = next(setting, BluetoothDevicesActivity.class);
        // Opening the list without the permissions requests both of them together, in this order.
        ShadowActivity.PermissionsRequest asked = shadowOf(list).getLastRequestedPermission();
        assertEquals(Arrays.asList(bluetooth), Arrays.asList(asked.requestedPermissions));
        int[] refused = { PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED };
        // Refusing both finishes the list with RESULT_CANCELED, so no device reaches the settings
        // screen.
        list.onRequestPermissionsResult(asked.requestCode, bluetooth, refused);
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());

        // Opened again while still denied, the list shows no paired devices; once the grant
        // arrives, it fills without being reopened.
        clickRow(setting.findViewById(R.id.listv_label), 1);
        list = next(setting, BluetoothDevicesActivity.class);
        ListView paired = list.findViewById(R.id.paired_devices);
        assertEquals(0, paired.getCount());
        app.grantPermissions(bluetooth);
        int[] allowed = { PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED };
        list.onRequestPermissionsResult(shadowOf(list).getLastRequestedPermission().requestCode, bluetooth, allowed);
        assertEquals("Printer\n00:11:22:33:44:55", paired.getItemAtPosition(0));
    }

    @Test
    public void deviceListScansForNewDevices() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Collections.emptySet());
        SettingActivity setting = setting(login("A001", "pass", "T1"), 1);
        // The settings screen starts the list for a result under REQUEST_CODE_BT.
        ShadowActivity.IntentForResult started = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(CommonConstant.REQUEST_CODE_BT, started.requestCode);
        BluetoothDevicesActivity list = Robolectric.buildActivity(BluetoothDevicesActivity.class, started.intent).setup().get();
        assertEquals(list.getString(R.string.err_msg_bt_no_paired), dialogMessage());

        click(list, R.id.btn_scan);
        // A discovery that finishes with nothing found shows the no-new-devices message.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle();
        assertEquals(list.getString(R.string.err_msg_bt_no_new), dialogMessage());

        click(list, R.id.btn_scan);
        // A device found during the second scan is listed as name and address, and tapping it
        // returns RESULT_OK with the address in EXTRA_DEVICE_ADDRESS.
        BluetoothDevice found = ShadowBluetoothDevice.newInstance("AA:BB:CC:DD:EE:FF");
        shadowOf(found).setName("Found");
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle();
        ListView newDevices = list.findViewById(R.id.new_devices);
        assertEquals("Found\nAA:BB:CC:DD:EE:FF", newDevices.getItemAtPosition(0));
        clickRow(newDevices, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("AA:BB:CC:DD:EE:FF", shadowOf(list).getResultIntent().getStringExtra(CommonConstant.EXTRA_DEVICE_ADDRESS));
    }

    @Test
    public void withoutBluetoothSetPrinterAndPrintSayItIsNotSupported() {
        // With Bluetooth reported unsupported, both the printer setting and the print button show
        // the same message and start nothing.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        MenuActivity menu = login("A001", "pass", "T1");
        SettingActivity setting = setting(menu, 1);
        assertEquals(setting.getString(R.string.err_msg_bt_no_support), dialogMessage());
        assertNull(shadowOf(setting).getNextStartedActivity());

        OrderResultActivity result = order(menu);
        click(result, R.id.btn_print);
        assertEquals(setting.getString(R.string.err_msg_bt_no_support), dialogMessage());
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    @Test
    public void withBluetoothOffPrintAsksToTurnItOnAndPrintsNothing() throws Exception {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        OrderResultActivity result = order(login("A001", "pass", "T1"));
        // With a printer already chosen but the adapter off, print asks to enable Bluetooth under
        // REQUEST_ENABLE_BT and writes nothing.
        Env.bluetoothDevice = printer;   // chosen earlier
        click(result, R.id.btn_print);
        assertEquals(result.getString(R.string.err_msg_bt_off), dialogMessage());
        ShadowActivity.IntentForResult asked = shadowOf(result).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
        assertEquals(CommonConstant.REQUEST_ENABLE_BT, asked.requestCode);
        assertEquals("", printed());
    }

    @Test
    public void chosenPrintSizeIsMarkedAgainAfterTheNextStart() {
        PrintSizeActivity sizes = next(setting(login("A001", "pass", "T1"), 2), PrintSizeActivity.class);
        ListView rows = sizes.findViewById(R.id.listv_label);
        assertEquals(1, rows.getCheckedItemPosition());   // Medium, the settings' default
        clickRow(rows, 2);
        assertEquals(sizes.getString(R.string.msg_change_print_size_success), dialogMessage());

        AgentInfo.PRINT_SIZE = null;   // a new start
        sizes = next(setting(login("A001", "pass", "T1"), 2), PrintSizeActivity.class);
        // Row 2 is checked again even after the static size was cleared.
        assertEquals(2, ((ListView) sizes.findViewById(R.id.listv_label)).getCheckedItemPosition());
    }

    @Test
    public void chosenOrderTypeIsTheOneTheAdvancedOrderHints() {
        MenuActivity menu = login("A001", "pass", "T1");
        OrderTypeActivity types = next(setting(menu, 3), OrderTypeActivity.class);
        // The order types appear as a checkable list in an AlertDialog over OrderTypeActivity.
        ListView rows = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(1, rows.getCheckedItemPosition());   // type 2, the account's
        clickRow(rows, 3);
        assertEquals(types.getString(R.string.msg_change_order_type_success), dialogMessage());

        OrderAdvanceActivity form = advancedOrder(menu);
        // After row 3 is chosen, the example gains a leading # and the date format becomes "#",
        // where the account's own type showed "1212 1 1234#1#1" and "ddmm".
        assertEquals("BS4AAC (#1212 1 1234#1#1)", text(form, R.id.txtv_informat));
        assertEquals("#", text(form, R.id.txtv_date_format));
    }

    @Test
    public void printOnTheOrderResultFollowsTheChoiceOfPrinter() throws Exception {
        OrderResultActivity result = order(login("A001", "pass", "T1"));
        click(result, R.id.btn_print);
        // Print opens the device list, and the ticket is printed once a device is returned.
        choosePrinter(result);
        assertEquals(text(result, R.id.txtv_result), printed());
    }

    /**
     * Runs the history search from row 1 of the history menu with the search form as it opens, and
     * returns the result list.
     */
    static ResultListActivity historyByDate(MenuActivity menu) {
        click(menu, R.id.btn_history);
        HistoryActivity history = next(menu, HistoryActivity.class);
        clickRow(history.findViewById(R.id.listv_label), 1);
        HistorySearchActivity search = next(history, HistorySearchActivity.class);
        click(search, R.id.btn_summit);
        return next(search, ResultListActivity.class);
    }

    @Test
    public void printOnTheResultListPrintsTheWholeListAfterTheChoiceOfPrinter() throws Exception {
        MenuActivity menu = login("A001", "pass", "T1");
        String ticket = text(order(menu), R.id.txtv_result);
        ResultListActivity list = historyByDate(menu);
        click(list, R.id.btn_print);
        choosePrinter(list);
        String printed = printed();
        // The whole-list print starts with a "History" heading, and the single order's ticket
        // follows from its "(#" header onward.
        assertEquals("History", printed.split(" ")[0]);
        assertEquals(ticket, printed.substring(printed.indexOf("(#")).trim());
    }

    @Test
    public void printOptionOfTheResultListPrintsItsEntry() throws Exception {
        MenuActivity menu = login("A001", "pass", "T1");
        String ticket = text(order(menu), R.id.txtv_result);
        ResultListActivity list = historyByDate(menu);
        clickRow(list.findViewById(R.id.list_result), 1);
        clickRow(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listv_option), 3);   // Print
        choosePrinter(list);
        assertEquals(ticket, printed());
    }

    @Test
    public void shareSendsTheTextAndItsSecondPart() {
        login("A001", "pass", "T1");
        // The "result" extra holds the shown text and a second part after "|". The screen shows
        // only the first part, while sharing joins both parts with a newline.
        Intent shown = new Intent(RuntimeEnvironment.getApplication(), OrderResultActivity.class)
                .putExtra("result", "Ticket 1001|HP 0123").putExtra("type", "OTHER");
        OrderResultActivity result = Robolectric.buildActivity(OrderResultActivity.class, shown).setup().get();
        assertEquals("Ticket 1001", text(result, R.id.txtv_result));
        // For type OTHER, the left button shares at once, and the started intent wraps the
        // ACTION_SEND intent in EXTRA_INTENT, as a chooser intent does.
        click(result, R.id.btn_search);
        Intent send = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Ticket 1001\nHP 0123", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
