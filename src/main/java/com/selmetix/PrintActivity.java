/*
 * Base class for screens that print to the Bluetooth printer. A subclass sets the text with
 * setPrintMsg and wires btn_print with initPrintButton, or calls actionPrint directly. actionPrint
 * keeps the text in jobMsg and makes sure Bluetooth exists and is on. It then prints at once, or
 * first opens BluetoothDevicesActivity under REQUEST_CODE_PRINT. onActivityResult stores the
 * chosen address in Env and in BLUETOOTH_FILE and, for a print request, prints jobMsg. doPrintJob
 * opens a new RFCOMM socket for each job, writes the size code and then the text, and closes the
 * socket.
 */
package com.selmetix;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.CommonConstant;
import com.selmetix.common.Env;
import com.selmetix.exception.ServiceException;
import com.selmetix.util.DialogHandler;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * A screen that prints to the Bluetooth printer: the print size code, then the text, over RFCOMM.
 */
public class PrintActivity extends BaseActivity {

    /** Serial port profile, which the receipt printers speak. */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    protected String printType;
    private String printMsg;
    /**
     * Keeps the text across the device-list round trip so that onActivityResult can finish the
     * print.
     */
    private String jobMsg;

    /** The text that btn_print prints. */
    protected void setPrintMsg(String msg) {
        printMsg = msg;
    }

    protected void initPrintButton() {
        Button btnPrint = findViewById(R.id.btn_print);
        btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // printMsg is read at click time, so a setPrintMsg call after initPrintButton
                // still takes effect.
                actionPrint(printMsg);
            }
        });
    }

    /**
     * Prints the text; with no printer chosen yet, the device list opens first and the print
     * follows the choice.
     */
    protected void actionPrint(String msg) {
        jobMsg = msg;
        try {
            checkBluetoothAvailable();
            // Null when no printer address was restored at start and none has been picked since.
            if (Env.bluetoothDevice == null) {
                scanBTDevices(CommonConstant.REQUEST_CODE_PRINT);
            } else {
                doPrintJob();
            }
        } catch (Exception e) {
            // Every failure here, including the ServiceException from checkBluetoothAvailable,
            // ends in a dialog showing its message.
            e.printStackTrace();
            DialogHandler.showDialogBox(this, e.getMessage());
        }
    }

    protected void doPrintJob() throws Exception {
        // A new socket for each job; it is closed when the job ends.
        BluetoothSocket socket = Env.bluetoothDevice.createRfcommSocketToServiceRecord(SPP_UUID);
        try {
            socket.connect();
            OutputStream out = socket.getOutputStream();
            // The size code goes before the text so the printer applies it to the whole job.
            out.write(AgentInfo.PRINT_SIZE.getPrintSize());
            // getBytes with no argument uses the platform's default charset.
            out.write(jobMsg.getBytes());
            out.flush();
        } finally {
            // Closed in finally, so a failed connect or write still releases the socket.
            socket.close();
        }
    }

    protected void checkBluetoothAvailable() throws ServiceException {
        // Fetched again on each call; it is null on a device without Bluetooth.
        Env.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (Env.bluetoothAdapter == null) {
            throw new ServiceException(getResources().getString(R.string.err_msg_bt_no_support));
        }
        if (!Env.bluetoothAdapter.isEnabled()) {
            // Asks the user to turn Bluetooth on. The exception below stops this print, and
            // onActivityResult does not act on REQUEST_ENABLE_BT, so the user must press print
            // again.
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), CommonConstant.REQUEST_ENABLE_BT);
            throw new ServiceException(getResources().getString(R.string.err_msg_bt_off));
        }
    }

    /** Opens the device list; its choice comes back to onActivityResult under requestCode. */
    protected void scanBTDevices(int requestCode) {
        startActivityForResult(new Intent(this, BluetoothDevicesActivity.class), requestCode);
    }

    protected void writeBluetoothFile(String address) throws Exception {
        // MODE_PRIVATE replaces the file's contents, so the file holds only the latest address,
        // the line that MainActivity.initConfig reads.
        FileOutputStream out = openFileOutput(Env.BLUETOOTH_FILE, Context.MODE_PRIVATE);
        try {
            out.write(address.getBytes());
        } finally {
            out.close();
        }
    }

    /**
     * Keeps the printer chosen for the setting (REQUEST_CODE_BT), or for a print
     * (REQUEST_CODE_PRINT), which then follows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and a cancelled device list are ignored.
        if ((requestCode == CommonConstant.REQUEST_CODE_BT || requestCode == CommonConstant.REQUEST_CODE_PRINT)
                && resultCode == RESULT_OK) {
            try {
                String address = data.getExtras().getString(CommonConstant.EXTRA_DEVICE_ADDRESS);
                // For a print request, Env.bluetoothAdapter was set by checkBluetoothAvailable
                // before the list opened.
                Env.bluetoothDevice = Env.bluetoothAdapter.getRemoteDevice(address);
                writeBluetoothFile(address);
                if (requestCode == CommonConstant.REQUEST_CODE_PRINT) {
                    doPrintJob();
                }
            } catch (Exception e) {
                e.printStackTrace();
                DialogHandler.showDialogBox(this, e.getMessage());
            }
        }
    }
}
