/*
 * Implements the ResponseCallback result methods as no-ops, so a subclass overrides only the
 * results it needs.
 */
package repository

import com.calsaza.stream.purplesdk.sdkmodels.CategoryModel
import com.calsaza.stream.purplesdk.sdkmodels.VpnModel
import java.io.InputStream

/** A ResponseCallback that ignores every result; subclasses take the ones they need. */
abstract class BaseResponseCallback : ResponseCallback {
    /**
     * No body is given here for onSdkError.
     */
    override fun onSdkResponse(response: Any?) {}
    override fun onSdkToken(token: String) {}
    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}
    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}
    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
    override fun onSdkVpnResponse(vpnModel: VpnModel) {}
}
