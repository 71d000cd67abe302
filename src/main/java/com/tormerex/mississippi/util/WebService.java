/*
 * Sends blocking HTTP GET, POST, PATCH and DELETE requests and returns each response body as a
 * string. Every method passes its URL through at(), which can swap the shared base address for the
 * mississippi.server system property. Each method then builds a fresh client with the connection
 * and socket timeouts from Constants and runs the request through FirebasePerfHttpClient.
 * Exceptions are printed and swallowed, so callers get an empty string both on failure and on an
 * empty body and cannot tell the two apart.
 */
package com.tormerex.mississippi.util;

import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.gson.JsonObject;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class WebService {
    /**
     * All endpoint constants share one base address, the same prefix that at() looks for. Changing
     * the prefix here without changing at() stops the override from matching.
     */
    public static final String USERLOGINID = "https://203.0.113.10:8000/userlogin/";
    public static final String USER_CREATE = "https://203.0.113.10:8000/usercreate";
    public static final String LEADERBOARD = "https://203.0.113.10:8000/userleaderboard/";
    public static final String FEEDBACK = "https://203.0.113.10:8000/feedback";
    public static final String USER_SESSION = "https://203.0.113.10:8000/usersession/";
    public static final String CREATEGIFT = "https://203.0.113.10:8000/creategift";
    public static final String SENDGIFT = "https://203.0.113.10:8000/sendgift/";
    public static final String RECEIVED = "https://203.0.113.10:8000/giftpatch/";

    /**
     * The system property "mississippi.server" points every request at another base address.
     */
    private static String at(String url) {
        // If the property is unset, the default equals the prefix, so the URL comes back
        // unchanged. replace swaps every occurrence of the prefix, not just the leading one.
        return url.replace("https://203.0.113.10:8000", System.getProperty("mississippi.server", "https://203.0.113.10:8000"));
    }


    public String getRequest(String url) {
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, Constants.timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParams, Constants.timeoutSocket);
        HttpClient httpClient = new DefaultHttpClient(httpParams);
        String htString = "";
        HttpGet httpGet = new HttpGet(at(url));
        HttpResponse response = null;
        try {
            // A failure here leaves response null, which skips body reading and returns the empty
            // string.
            response = FirebasePerfHttpClient.execute(httpClient, httpGet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response != null) {
            try {
                htString = EntityUtils.toString(response.getEntity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return htString;
    }

    public String postRequest(String urlString, JsonObject params) {

        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, Constants.timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParams, Constants.timeoutSocket);
        HttpClient httpClient = new DefaultHttpClient(httpParams);
        String htString = "";

        // Logs the full JSON body at error level before sending. A null params throws here,
        // outside the try.
        Log.e("post",""+params.toString());

        HttpResponse response = null;
        try {

            HttpPost request = new HttpPost(at(urlString));
            // The body is params serialised by toString(), labelled as JSON by the header added
            // below.
            StringEntity stringEntity = new StringEntity(params.toString());
            request.setEntity(stringEntity);
            request.addHeader("Content-Type", "application/json");
            response = FirebasePerfHttpClient.execute(httpClient, request);

            if (response != null) {
                htString = EntityUtils.toString(response.getEntity());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return htString;
    }


    /**
     * Sends a PATCH with a JSON content-type header but no body. The overload below adds params as
     * the body.
     */
    public String patchRequest(String urlString) {

        String htString = "";
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, Constants.timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParams, Constants.timeoutSocket);
        HttpClient httpClient = new DefaultHttpClient(httpParams);
        HttpResponse response = null;
        try {
            HttpPatch request = new HttpPatch(at(urlString));
            request.addHeader("Content-Type", "application/json");
            response = FirebasePerfHttpClient.execute(httpClient, request);
            if (response != null) {
                htString = EntityUtils.toString(response.getEntity());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return htString;
    }

    public String patchRequest(String urlString, JsonObject params) {
        String htString = "";
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, Constants.timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParams, Constants.timeoutSocket);
        HttpClient httpClient = new DefaultHttpClient(httpParams);
        HttpResponse response = null;
        try {
            HttpPatch request = new HttpPatch(at(urlString));
            StringEntity stringEntity = new StringEntity(params.toString());
            request.setEntity(stringEntity);
            request.addHeader("Content-Type", "application/json");
            response = FirebasePerfHttpClient.execute(httpClient, request);
            // Logs the HttpResponse object's string form, not the body text.
            Log.e("patch",""+response);
            if (response != null) {
                htString = EntityUtils.toString(response.getEntity());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return htString;
    }


    /**
     * As in getRequest, a failed execute still reaches the logging below and returns the empty
     * string.
     */
    public String deleteRequest(String url) {
        HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(httpParams, Constants.timeoutConnection);
        HttpConnectionParams.setSoTimeout(httpParams, Constants.timeoutSocket);
        HttpClient httpClient = new DefaultHttpClient(httpParams);
        String htString = "";

        HttpDelete httpDelete = new HttpDelete(at(url));
        HttpResponse response = null;
        try {
            response = FirebasePerfHttpClient.execute(httpClient, httpDelete);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (response != null) {
            try {
                htString = EntityUtils.toString(response.getEntity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Logs the URL as passed in, before at() rewrote it, so the logged host can differ from
        // the one contacted.
        Log.e("url",""+url);
        Log.e("result",""+htString);

        return htString;
    }

}
