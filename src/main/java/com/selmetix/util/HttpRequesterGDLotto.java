/*
 * Logs an agent in at the agent's domain by posting four URL-encoded credentials as a form to
 * betLogin.aspx, then parses the XML reply with dom4j. An errorCode of 0 yields Success followed
 * by the session id and token, comma-joined. Any other code yields an Error text with the code and
 * description. Network and other failures become ServiceException, and the connection and streams
 * are released in finally.
 */
package com.selmetix.util;

import android.content.Context;

import com.selmetix.R;
import com.selmetix.common.AgentInfo;
import com.selmetix.common.Env;
import com.selmetix.exception.ServiceException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.InputSource;

public class HttpRequesterGDLotto {

    private static final String REQUEST_METHOD_POST = "POST";

    public static String sendLoginRequest(Context ctx, AgentInfo agent) throws Exception {

        URL url;
        HttpURLConnection httpURLConnection = null;
        OutputStream os = null;
        BufferedReader br = null;
        StringBuilder sb = new StringBuilder();
        String str;
        String rtnMsg;

        try {
            String urlStr = "http://" + agent.getDomain()+ "/betLogin.aspx";
            // The logins go in the form body, each value URL-encoded, so they stay out of the URL.
            String form = "apiUser=" + URLEncoder.encode(agent.getGdLoginid(), "UTF-8") + "&apiPass=" + URLEncoder.encode(agent.getGdPassword(), "UTF-8")
                    + "&user=" + URLEncoder.encode(agent.getLoginId(), "UTF-8") + "&pass=" + URLEncoder.encode(agent.getPassword(), "UTF-8");

            url = new URL(urlStr);
            httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod(REQUEST_METHOD_POST);
            httpURLConnection.setConnectTimeout(Env.CONNECTION_TIMEOUT);
            // Content-Type matches the form encoding built above, so the server reads the body as
            // four named fields.
            httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpURLConnection.setDoOutput(true);

            os = httpURLConnection.getOutputStream();
            // URLEncoder has already percent-encoded any non-ASCII characters as UTF-8, so the
            // body written here is ASCII.
            os.write(form.getBytes(StandardCharsets.UTF_8));

            br = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream()));

            while ((str = br.readLine()) != null) {
                sb.append(str + "\n");
            }

            // The reply is parsed from the collected text, so the newlines added while reading
            // become part of the document; elementTextTrim strips surrounding whitespace.
            SAXReader reader = new SAXReader();
            // external entities in the response resolve to nothing
            reader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            // Malformed XML raises a dom4j DocumentException, which is not an IOException and is
            // wrapped by the generic catch.
            Document doc = reader.read(new StringReader(sb.toString()));
            Element element = doc.getRootElement();
            // elementTextTrim returns null for a missing child, so a reply without errorCode takes
            // the error branch and produces Error: null - null.
            if("0".equals(element.elementTextTrim("errorCode"))) {
                // With errorCode 0, sessionID S1 and tokenCode T1, the result is Success,S1,T1.
                rtnMsg = "Success," + element.elementTextTrim("sessionID") + "," + element.elementTextTrim("tokenCode");
            } else {
                rtnMsg = "Error: " + element.elementTextTrim("errorCode") + " - " + element.elementTextTrim("desc");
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
            // A null credential makes URLEncoder.encode throw NullPointerException, which lands
            // here and is wrapped.
            ex.printStackTrace();
            throw new ServiceException(ex.toString());

        } finally {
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

        // rtnMsg is always set when this line is reached, because every catch branch throws.
        return rtnMsg;
    }
}
