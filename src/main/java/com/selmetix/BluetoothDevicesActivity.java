/*
 * Lets the user pick a Bluetooth printer and hands its address back to the caller. onCreate builds
 * two row lists, registers a receiver for discovery events, and then either lists the bonded
 * devices or first asks for the Android 12 permissions, after which onRequestPermissionsResult
 * lists them or closes the screen. Scan clears the found list and starts discovery, and the
 * receiver fills that list with unbonded devices. A row click stops discovery, returns the row's
 * address and finishes. The screen relies on Env.bluetoothAdapter being set already, as
 * PrintActivity.checkBluetoothAvailable does before it opens this list.
 */
package com.selmetix;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selmetix.common.CommonConstant;
import com.selmetix.common.Env;
import com.selmetix.util.DialogHandler;

/**
 * Lists the paired printers and, after Scan, the ones found nearby; returns the chosen one's
 * address as CommonConstant.EXTRA_DEVICE_ADDRESS.
 */
public class BluetoothDevicesActivity extends AppCompatActivity {

    /**
     * Request code for the permission prompt; onRequestPermissionsResult re-checks granted()
     * rather than comparing this code.
     */
    private static final int REQUEST_PERMISSIONS = 2;

    /**
     * Rows of bonded devices, each as name, newline, address, the format the click listener cuts
     * the address from.
     */
    private ArrayAdapter<String> _pairedDevices;
    /**
     * Rows of unbonded devices found by the current scan, in the same name-newline-address format.
     */
    private ArrayAdapter<String> _newDevices;
    private TextView _titleNewDevices;

    /**
     * Registered in onCreate and unregistered in onDestroy; it runs on the main thread, so it can
     * change the adapters and title directly.
     */
    private final BroadcastReceiver _receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BluetoothDevice.ACTION_FOUND.equals(intent.getAction())) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Discovery also reports bonded devices, which are already in the paired list;
                // skipping them keeps a printer from showing twice.
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    _newDevices.add(device.getName() + "\n" + device.getAddress());
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(intent.getAction())) {
                // Undoes the scanning title that the Scan button set.
                setTitle(R.string.title_select_device);
                if (_newDevices.isEmpty()) {
                    DialogHandler.showDialogBox(BluetoothDevicesActivity.this, getResources().getString(R.string.err_msg_bt_no_new));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_devices);
        setTitle(R.string.title_select_device);
        // Set up front so that Back, or a refused permission, reports RESULT_CANCELED;
        // PrintActivity.onActivityResult acts only on RESULT_OK.
        setResult(RESULT_CANCELED);

        _pairedDevices = new ArrayAdapter<>(this, R.layout.activity_bluetooth_device_name);
        _newDevices = new ArrayAdapter<>(this, R.layout.activity_bluetooth_device_name);

        ListView lvPaired = findViewById(R.id.paired_devices);
        lvPaired.setAdapter(_pairedDevices);
        lvPaired.setOnItemClickListener(onDeviceClickListener);
        ListView lvNew = findViewById(R.id.new_devices);
        lvNew.setAdapter(_newDevices);
        lvNew.setOnItemClickListener(onDeviceClickListener);

        _titleNewDevices = findViewById(R.id.title_new_devices);
        _titleNewDevices.setVisibility(View.GONE);
        Button btnScan = findViewById(R.id.btn_scan);
        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTitle(R.string.msg_scanning);
                _titleNewDevices.setVisibility(View.VISIBLE);
                // Cleared on each scan so that a second scan does not repeat the rows of the
                // first.
                _newDevices.clear();
                Env.bluetoothAdapter.startDiscovery();
            }
        });

        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // Registered before the Scan button can be pressed, so no ACTION_FOUND broadcast of a scan
        // is missed.
        registerReceiver(_receiver, filter);

        // On versions older than Android 12, granted() is always true and the bonded devices are
        // listed at once.
        if (granted()) {
            listPairedDevices();
        } else {
            ActivityCompat.requestPermissions(this, new String[] {
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN }, REQUEST_PERMISSIONS);
        }
    }

    /** Android 12 and later ask the user for the Bluetooth permissions at run time. */
    private boolean granted() {
        // && binds tighter than ||, so this reads: older than Android 12, or both permissions
        // granted. For example, on API 30 it returns true without checking either permission.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
    }

    /** Refused, the list closes with nothing chosen. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A user who grants only one of the two permissions makes granted() false, so the screen
        // closes as if both had been refused.
        if (granted()) {
            listPairedDevices();
        } else {
            finish();
        }
    }

    private void listPairedDevices() {
        for (BluetoothDevice device : Env.bluetoothAdapter.getBondedDevices()) {
            _pairedDevices.add(device.getName() + "\n" + device.getAddress());
        }
        // An empty list after the loop means nothing is bonded; the dialog says so, but the screen
        // stays open so Scan can still be used.
        if (_pairedDevices.isEmpty()) {
            DialogHandler.showDialogBox(this, getResources().getString(R.string.err_msg_bt_no_paired));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancelDiscovery needs BLUETOOTH_SCAN on Android 12 and later, so it is only called once
        // the permissions are held.
        if (granted()) {
            Env.bluetoothAdapter.cancelDiscovery();
        }
        // Pairs with registerReceiver in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(_receiver);
    }

    private final AdapterView.OnItemClickListener onDeviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Discovery keeps running after a pick unless it is stopped here.
            Env.bluetoothAdapter.cancelDiscovery();
            // each row is "name\naddress"
            String row = (String) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            // Everything after the last newline is the address; for "Printer\n00:11:22:33:44:55",
            // lastIndexOf gives 7 and the substring from 8 is "00:11:22:33:44:55".
            intent.putExtra(CommonConstant.EXTRA_DEVICE_ADDRESS, row.substring(row.lastIndexOf('\n') + 1));
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
