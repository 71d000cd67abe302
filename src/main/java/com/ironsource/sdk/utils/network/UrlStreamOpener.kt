/*
 * Opens a URL string's input stream through Firebase Performance's monitored connection, as a
 * singleton StreamOpener.
 */
package com.ironsource.sdk.utils.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.IOException
import java.io.InputStream
import java.net.URL

internal object UrlStreamOpener : StreamOpener {
    /**
     * A malformed string makes the URL constructor throw MalformedURLException, which is an
     * IOException.
     */
    @Throws(IOException::class)
    override fun openStream(url: String): InputStream = FirebasePerfUrlConnection.openStream(URL(url))
}
