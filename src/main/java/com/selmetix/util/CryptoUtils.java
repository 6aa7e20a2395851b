/*
 * Encrypts strings with AES and returns Base64 text, and decrypts such text back to a string.
 * encrypt and decrypt use the class's fixed key, while the WithAES variants take a Base64-encoded
 * key from the caller. Blank input is returned unchanged and never reaches the cipher.
 */
package com.selmetix.util;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.lang3.StringUtils;

public class CryptoUtils {

    private static final String ALGO_AES = "AES";

    private static final String AES_KEY = "YOUR_AES_KEY_BASE64";

    public static String encrypt(String txt) throws Exception {
        return encryptWithAES(AES_KEY, txt);
    }

    public static String decrypt(String txt) throws Exception {
        return decryptWithAES(AES_KEY, txt);
    }

    public static String encryptWithAES(String aesKey, String txt) throws Exception {

        // isBlank is true for null, empty or whitespace-only text, so null input comes back as
        // null rather than throwing.
        if (StringUtils.isBlank(txt)) {
            return txt;
        }
        Cipher cipher = Cipher.getInstance(ALGO_AES);
        cipher.init(Cipher.ENCRYPT_MODE, getAESPrivateKey(aesKey));
        byte[] cipherText = cipher.doFinal(txt.getBytes());
        return new String(Base64.encode(cipherText, Base64.DEFAULT));
    }

    public static String decryptWithAES(String aesKey, String txt) throws Exception {

        if (StringUtils.isBlank(txt)) {
            return txt;
        }

        Cipher cipher = Cipher.getInstance(ALGO_AES);
        cipher.init(Cipher.DECRYPT_MODE, getAESPrivateKey(aesKey));
        // Reverses encryptWithAES: the text is Base64-decoded first, then deciphered.
        byte[] newPlainText = cipher.doFinal(Base64.decode(txt.getBytes(), Base64.DEFAULT));
        return new String(newPlainText);
    }

    private static Key getAESPrivateKey(String aesKey) {

        // The key string must be Base64, and cipher.init throws unless the decoded bytes are a
        // valid AES key length of 16, 24 or 32.
        byte[] b = Base64.decode(aesKey.getBytes(), Base64.DEFAULT);
        return new SecretKeySpec(b, ALGO_AES);
    }
}
