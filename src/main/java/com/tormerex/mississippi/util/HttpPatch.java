/*
 * Sends an HttpPost, body included, under the PATCH method by overriding getMethod.
 */
package com.tormerex.mississippi.util;

import org.apache.http.client.methods.HttpPost;

public class HttpPatch extends HttpPost {
    public final static String METHOD_PATCH = "PATCH";

    public HttpPatch(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return METHOD_PATCH;
    }
}
