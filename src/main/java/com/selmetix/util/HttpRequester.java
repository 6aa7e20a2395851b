/*
 * Sends requests to the service endpoints held in Env and returns each response body as text.
 * sendPostRequest posts a comma-joined function, login id and optional payload to the service URL.
 * sendGetResult fetches the result URL with today's date added as a query parameter. Both turn
 * unknown-host and timeout errors into localized ServiceException messages and wrap other
 * failures' toString in a ServiceException. Both also disconnect and close their streams in
 * finally. checkCommonPostResult lets callers scan a returned body for error markers.
 */
package com.selmetix.util;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.common.Env;
import com.selmetix.exception.ServiceException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

public class HttpRequester {

    private static final String USER_AGENT = "Mozilla/5.0";
    private static final String REQUEST_METHOD_GET = "GET";
    private static final String REQUEST_METHOD_POST = "POST";
    /**
     * Formats the current day in the device's default time zone for the date parameter that
     * sendGetResult builds.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public static String sendPostRequest(Context ctx, String func, String loginId, String reqStr) throws Exception {

        URL url;
        HttpURLConnection httpURLConnection = null;
        OutputStream os = null;
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String str;

        try {
            url = new URL(Env.URL_SERVICE_REQUEST);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod(REQUEST_METHOD_POST);
            httpURLConnection.setConnectTimeout(Env.CONNECTION_TIMEOUT);
            // setDoOutput must be true before getOutputStream is called, which otherwise throws a
            // ProtocolException.
            httpURLConnection.setDoOutput(true);

            // The body is plain comma-separated text: func "A", loginId "u1" and reqStr "x,y" give
            // A,u1,x,y.
            String jsonInputString = getRequestStr(func, loginId, reqStr);

            byte[] input = jsonInputString.getBytes(StandardCharsets.UTF_8);
            os = httpURLConnection.getOutputStream();
            os.write(input, 0, input.length);

            // getInputStream sends the request and waits for the reply; an HTTP error status
            // raises an IOException that is handled below.
            br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

            while ((str = br.readLine()) != null) {
                // readLine drops line endings, so each line gets a \n again, which also leaves a
                // trailing newline on any non-empty body.
                sb.append(str + "\n");
            }

        } catch (IOException ioEx) {
            ioEx.printStackTrace();
            // UnknownHostException and SocketTimeoutException get localized messages; any other
            // IOException falls through to a message made from its toString.
            if (ioEx instanceof UnknownHostException) {
                throw new ServiceException(ctx.getResources().getString(R.string.err_msg_unknown_host));
            } else if (ioEx instanceof SocketTimeoutException) {
                throw new ServiceException(ctx.getResources().getString(R.string.err_msg_connection_timeout));
            }

            throw new ServiceException(ioEx.toString());

        } catch (Exception ex) {
            // Non-IO failures, such as a runtime exception, are wrapped in ServiceException in the
            // same way.
            ex.printStackTrace();
            throw new ServiceException(ex.toString());

        } finally {
            // Runs on success and failure alike; the close calls can themselves throw IOException,
            // which the method's throws clause lets through.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
            if (os != null) {
                os.close();
            }
            if (br != null) {
                br.close();
            }
        }

        return sb.toString();
    }

    public static boolean checkCommonPostResult(String s) {

        // Case-sensitive substring match: any body containing one of these four words anywhere,
        // for example "ErrCode", returns true.
        return s.contains("Exception") || s.contains("Err") || s.contains("Sorry") || s.contains("Announcement");
    }

    private static String getRequestStr(String func, String loginId, String reqStr) {

        StringBuilder sb = new StringBuilder();
        sb.append(func).append(",");
        sb.append(loginId);

        // A null reqStr leaves out the trailing comma, so func "A" and loginId "u1" give A,u1.
        if (reqStr != null) {
            sb.append(",").append(reqStr);
        }

        return sb.toString();
    }

    public static String sendGetResult(Context ctx) throws Exception {

        URL url;
        HttpURLConnection httpURLConnection = null;
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String str;

        try {

            // &date= is appended directly, so the URL is well formed only if Env.URL_RESULT
            // already carries a query part.
            String urlRequest = Env.URL_RESULT + "&date=" + dateFormat.format(new Date());

            url = new URL(urlRequest);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod(REQUEST_METHOD_GET);
            httpURLConnection.setConnectTimeout(Env.CONNECTION_TIMEOUT);
            httpURLConnection.setRequestProperty("User-Agent", USER_AGENT);

            br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

            while ((str = br.readLine()) != null) {
                sb.append(str + "\n");
            }

        } catch (IOException ioEx) {
            ioEx.printStackTrace();
            if (ioEx instanceof UnknownHostException) {
                throw new ServiceException(ctx.getResources().getString(R.string.err_msg_unknown_host));
            } else if (ioEx instanceof SocketTimeoutException) {
                throw new ServiceException(ctx.getResources().getString(R.string.err_msg_connection_timeout));
            }

            throw new ServiceException(ioEx.toString());

        } catch (Exception ex) {
            ex.printStackTrace();
            throw new ServiceException(ex.toString());

        } finally {

            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }

            if (br != null) {
                br.close();
            }
        }

        return sb.toString();
    }
}
