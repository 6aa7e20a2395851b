/*
 * Mutable global state for the process: the operator, URLs, file names, string flags, timeouts,
 * the current agent, other accounts, and Bluetooth and SMS helpers. Every field except STATUS_YES
 * is static and non-final, and none is given a value here. Objects therefore stay null and numbers
 * stay 0 until some other code assigns them, so that code must run before any reader.
 */
package com.selmetix.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.selmetix.util.SmsUtil;

import java.util.Map;

public class Env {
    /**
     * TaskSubmitOrder reads this to pick the order function. While it is null,
     * OPERATOR_THAI.equals returns false, so the default function is used.
     */
    public static String OPERATOR;

    public static String URL_HTTP;
    public static String URL_RESULT;
    public static String URL_APK;
    public static String URL_VERSION_UPDATE;
    public static String URL_YOUTUBE_NIUBI;
    public static String URL_SERVICE_REQUEST_DOMAIN;
    public static String URL_SERVICE_REQUEST_SERVLET;
    public static String URL_SERVICE_REQUEST;
    public static String ACTIVATION_FILE;
    public static String ACTIVATION_FILE_DUAL;
    public static String MIGRATE_MIDLET_FILE;
    public static String TAG_ON;
    public static String MATCH_ONLY;
    public static String RESULT_PAGE_ON;
    public static String DEFAULT_PRINT_SIZE;
    public static String BLUETOOTH_FILE;
    public static String SIMPLE_GAME;

    /**
     * These hold 0 until assigned.
     */
    public static int SOCKET_TIMEOUT;
    public static int CONNECTION_TIMEOUT;
    public static long VIBRATE_MILLISECONDS;

    /**
     * An AgentInfo instance whose fields are separate from AgentInfo's static fields.
     */
    public static AgentInfo agent;
    /**
     * Other accounts keyed by Integer; the map itself is null until assigned.
     */
    public static Map<Integer, AgentInfo> otherAccounts;

    public static final String STATUS_YES = "";

    public static ConnectionDetector connectionDetector;
    public static BluetoothAdapter bluetoothAdapter;
    public static BluetoothDevice bluetoothDevice;
    public static SmsUtil smsUtil;

}
