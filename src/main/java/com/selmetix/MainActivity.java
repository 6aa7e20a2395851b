/*
 * Hosts the start screen and offers the setup that fills the shared Env and AgentInfo statics;
 * onCreate itself only sets the layout. initConfig loads the raw properties resource into Env,
 * builds the service URL, and restores the printer address that PrintActivity.writeBluetoothFile
 * saved. initPrintSize reads the size stored by PrintSizeActivity and falls back to
 * Env.DEFAULT_PRINT_SIZE, so it needs initConfig to have run first.
 */
package com.selmetix;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selmetix.common.AgentInfo;
import com.selmetix.common.ConnectionDetector;
import com.selmetix.common.Env;
import com.selmetix.common.PrintSize;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The app's start: hosts the nav graph of FirstFragment (result page) and SecondFragment (login).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * Loads the settings of res/raw/selmetix into Env, and the printer chosen in an earlier run.
     */
    public void initConfig() throws Exception {
        Properties prop = new Properties();
        InputStream in = getResources().openRawResource(R.raw.selmetix);
        try {
            prop.load(in);
        } finally {
            // The stream is closed even when load throws.
            in.close();
        }

        Env.OPERATOR = prop.getProperty("operator");
        Env.URL_HTTP = prop.getProperty("url_http");
        Env.URL_SERVICE_REQUEST_DOMAIN = prop.getProperty("url_service_request_domain");
        Env.URL_SERVICE_REQUEST_SERVLET = prop.getProperty("url_service_request_servlet");
        // The three parts are joined as they are, with nothing added between them, so any
        // separators must be part of the property values.
        Env.URL_SERVICE_REQUEST = Env.URL_HTTP + Env.URL_SERVICE_REQUEST_DOMAIN + Env.URL_SERVICE_REQUEST_SERVLET;
        Env.URL_RESULT = prop.getProperty("url_result");
        Env.URL_YOUTUBE_NIUBI = prop.getProperty("url_youtube_niubi");
        Env.ACTIVATION_FILE_DUAL = prop.getProperty("activation_file_dual");
        Env.BLUETOOTH_FILE = prop.getProperty("bluetooth_file");
        // Integer.parseInt throws NumberFormatException if the property is missing or not a
        // number, and the exception leaves initConfig.
        Env.CONNECTION_TIMEOUT = Integer.parseInt(prop.getProperty("connection_timeout"));
        Env.TAG_ON = prop.getProperty("tag_on");
        Env.MATCH_ONLY = prop.getProperty("match_only");
        Env.RESULT_PAGE_ON = prop.getProperty("result_page_on");
        Env.SIMPLE_GAME = prop.getProperty("simple_game");
        Env.DEFAULT_PRINT_SIZE = prop.getProperty("default_print_size");
        Env.connectionDetector = new ConnectionDetector(this);

        // The file holds one line, the printer address; it is missing until a printer has been
        // chosen.
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(openFileInput(Env.BLUETOOTH_FILE)));
            String address = br.readLine();
            br.close();
            // The adapter is set here only when the file exists; otherwise it stays unset until
            // PrintActivity.checkBluetoothAvailable sets it.
            Env.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Env.bluetoothDevice = Env.bluetoothAdapter.getRemoteDevice(address);
        } catch (FileNotFoundException fe) {
            // no printer chosen yet
        }
    }

    /**
     * The print size chosen in PrintSizeActivity, else the settings' default.
     */
    public void initPrintSize() {
        String size = getSharedPreferences(PrintSizeActivity.PREFS, MODE_PRIVATE)
                .getString(PrintSizeActivity.PREF_PRINT_SIZE, Env.DEFAULT_PRINT_SIZE);
        // valueOf throws IllegalArgumentException for a name that is not a PrintSize constant;
        // PrintSizeActivity stores name(), which round-trips.
        AgentInfo.PRINT_SIZE = PrintSize.valueOf(size);
    }
}
