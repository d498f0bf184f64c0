/*
 * Builds the ExoPlayer data source factory used for playback, sending the given user agent on HTTP
 * requests.
 */
package helpers

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource

/** The players' data sources: HTTP with the stream's user agent (and redirects across protocols). */
object DataSourceProvider {
    /**
     * DefaultDataSource handles local and content URIs itself and passes http and https URIs to
     * the wrapped HTTP factory; cross-protocol redirects let an http URL redirect to https and
     * back.
     */
    @JvmStatic
    fun buildFactory(context: Context, userAgent: String?): DataSource.Factory =
        DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory().setUserAgent(userAgent).setAllowCrossProtocolRedirects(true))
}
