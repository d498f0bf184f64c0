/*
 * Runs panel HTTP requests on a background IO scope and delivers every outcome to a
 * ResponseCallback on the main thread. Plain GET and POST calls go through commonGetAPI, which
 * wraps the blocking call in a flow and hands the response to ResponseCollector. Login calls go
 * through login, which reads the body, pulls out a "token" field when there is one, and reports
 * the token before the body. postOrGet tries the form POST first and falls back to GET when the
 * POST throws or answers with a non-2xx status. Category and description calls first check through
 * withCredentials that all five credentials are present.
 */
package repository

import android.util.Log
import api.RequestUrls
import com.calsaza.stream.purplesdk.sdkcore.launchOnMain
import com.calsaza.stream.purplesdk.sdknums.PSLoginType
import com.calsaza.stream.purplesdk.sdknums.PSStreamType
import com.google.gson.JsonParser
import core.RequestParams
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/** The panel calls. Requests run on [scope] (IO); every answer and failure reaches its callback on the main thread. */
class PSApiRepository(@JvmField val apiService: ApiService) {
    /**
     * SupervisorJob keeps one failed request from cancelling the scope's other launches. The
     * handler logs anything uncaught instead of letting it crash the process.
     */
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, e -> Log.e("PSApiRepository", "request failed", e) })

    /**
     * The block runs on the main dispatcher but inside this scope, so it shares the scope's job
     * and its exception handler.
     */
    fun onMain(block: () -> Unit) {
        scope.launch(Dispatchers.Main) { block() }
    }

    /** One answer, read on IO and handed to the callback through ResponseCollector (a null body for a non-2xx answer). */
    @Suppress("UNCHECKED_CAST")
    private fun commonGetAPI(callback: ResponseCallback, call: () -> Response<ResponseBody>) {
        scope.launch {
            // The call runs upstream of catch, so an exception from execute() becomes onSdkError.
            // An exception thrown inside the collector is downstream of catch and reaches the
            // scope's logging handler instead.
            flow { emit(call()) }.catch { e -> launchOnMain { callback.onSdkError(e) } }
                .collect(ResponseCollector<Any>(callback) as FlowCollector<Response<ResponseBody>>)
        }
    }

    /** The form POST; when it fails or is refused, the GET form of the same request. */
    fun postOrGet(postUrl: String, body: RequestBody, getUrl: String): Response<ResponseBody> =
        runCatching { apiService.postRequest(postUrl, body).execute() }.getOrNull()?.takeIf { it.isSuccessful }
            ?: apiService.getStreams(getUrl).execute()

    /** The body of a 2xx answer to [postOrGet], else null. */
    fun postOrGetBody(postUrl: String, body: RequestBody, getUrl: String): String? =
        runCatching { postOrGet(postUrl, body, getUrl).takeIf { it.isSuccessful }?.body()?.string() }.getOrNull()

    /**
     * Sends a single GET with no POST attempt.
     */
    fun callGetApi(callback: ResponseCallback, url: String) = commonGetAPI(callback) { apiService.getStreams(url).execute() }

    /**
     * Delivers the answer the same way as callGetApi, but sends the POST-then-GET fallback. That
     * fallback blocks, so it runs only on the IO scope.
     */
    fun callPostApi(postUrl: String, body: RequestBody, getUrl: String, callback: ResponseCallback) =
        commonGetAPI(callback) { postOrGet(postUrl, body, getUrl) }

    /** A login answer: a token in it (OneStream) is handed over before the answer itself. */
    private fun login(callback: ResponseCallback, call: () -> Response<ResponseBody>) {
        scope.launch {
            // A response without a body gives null here. The token parse then fails, and
            // onSdkResponse receives null.
            val body = try {
                call().body()?.string()
            } catch (e: Exception) {
                // return@launch ends the coroutine once the error is posted, so a failed call
                // never also produces a token or response callback.
                return@launch launchOnMain { callback.onSdkError(e) }
            }
            // Any failure (a null or non-JSON body, a non-object root, a missing key) yields null
            // instead of throwing. For example {"token":"abc"} gives "abc", while {"user_info":{}}
            // gives null because the missing key's .asString throws inside runCatching.
            val token = runCatching { JsonParser.parseString(body).asJsonObject["token"].asString }.getOrNull()
            // Both callbacks run in one main-thread block, so the token of an answer always
            // arrives before its body.
            launchOnMain {
                if (token != null) callback.onSdkToken(token)
                callback.onSdkResponse(body)
            }
        }
    }

    /**
     * Sends a single GET; there is no POST attempt.
     */
    fun requestLogin(callback: ResponseCallback, url: String) = login(callback) { apiService.getStreams(url).execute() }

    fun loginWithCode(params: RequestParams, callback: ResponseCallback) {
        // Missing fields become empty strings, so the request is still sent instead of failing
        // here.
        val base = params.baseUrl.orEmpty()
        val username = params.username.orEmpty()
        val password = params.password.orEmpty()
        login(callback) { postOrGet(RequestUrls.postUrl(base), RequestUrls.buildPostBody(username, password), RequestUrls.buildGetUrl(base, username, password)) }
    }

    /**
     * The five values are copied into locals so that the null checks smart-cast them to non-null
     * types for block.
     */
    private inline fun withCredentials(credentials: RequestParams, callback: ResponseCallback, block: (PSLoginType, String, PSStreamType, String, String) -> Unit) {
        val loginType = credentials.loginType
        val baseUrl = credentials.baseUrl
        val streamType = credentials.streamType
        val username = credentials.username
        val password = credentials.password
        if (loginType != null && baseUrl != null && streamType != null && username != null && password != null) {
            block(loginType, baseUrl, streamType, username, password)
        } else {
            // Reported at once on the caller's thread, unlike request failures, which reach the
            // callback on the main thread.
            callback.onSdkError(IllegalStateException("Do not forget to pass required credential"))
        }
    }

    /** The categories of credentials.streamType, then (chained by the category callback) its streams. */
    fun callCategoryAPI(credentials: RequestParams, callback: ResponseCallback) = withCredentials(credentials, callback) { loginType, baseUrl, streamType, username, password ->
        CategoryApiLambda(callback, this, credentials).invoke(loginType, baseUrl, streamType, username, password)
    }

    /**
     * streamId is not among the required credentials; when it is absent, an empty string is
     * passed.
     */
    fun callDescriptionApi(credentials: RequestParams, callback: ResponseCallback) = withCredentials(credentials, callback) { loginType, baseUrl, streamType, username, password ->
        DescriptionApiLambda(callback, this, credentials).invoke(loginType, baseUrl, streamType, username, password, credentials.streamId.orEmpty())
    }
}
