/*
 * A mutable holder passed by reference between login requests, callbacks and fetches, so a change
 * made by one is seen by all that share the instance.
 */
package core

import com.calsaza.stream.purplesdk.sdknums.PSLoginType
import com.calsaza.stream.purplesdk.sdknums.PSStreamType

/**
 * The values of one login or fetch request. Login fills them (baseUrl and, for OneStream, apiKey
 * from the token) and fetches read them back.
 */
class RequestParams(
    @JvmField var loginType: PSLoginType? = null,
    @JvmField var baseUrl: String? = null,
    @JvmField var username: String? = null,
    @JvmField var password: String? = null,
) {
    @JvmField var playlistName: String? = null
    @JvmField var dnsTitle: String? = null
    @JvmField var dnsId: String? = null
    @JvmField var apiKey: String? = null
    @JvmField var streamType: PSStreamType? = null
    @JvmField var streamId: String? = null
    /**
     * True by default; a caller can turn it off for one request.
     */
    @JvmField var trackEvent: Boolean = true
}
