/*
 * Throws a ServiceException with a user-facing message when there is no connected active network,
 * and returns normally otherwise.
 */
package com.selmetix.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.selmetix.R;
import com.selmetix.exception.ServiceException;

public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        // Keeps the application context, so the instance that Env holds in a static field does not
        // keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public void checkNetworkConnection() throws ServiceException {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network at all.
        if (info == null || !info.isConnected()) {
            throw new ServiceException(context.getString(R.string.err_msg_no_network_connection));
        }
    }
}
