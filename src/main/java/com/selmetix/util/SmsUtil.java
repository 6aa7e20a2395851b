package com.selmetix.util;

/**
 * The type that Env.smsUtil holds; nothing in the app sends SMS through it yet.
 */
public class SmsUtil {
}
