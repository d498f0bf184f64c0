/*
 * Holds the single shared OkHttpClient, with a 15 second connect timeout and a 60 second read
 * timeout.
 */
package repository

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/** The one HTTP client of the SDK. */
object NetworkClient {
    @JvmField
    val okHttpClient: OkHttpClient = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
}
