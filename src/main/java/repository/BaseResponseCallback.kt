package repository

import com.calsaza.stream.purplesdk.sdkmodels.CategoryModel
import com.calsaza.stream.purplesdk.sdkmodels.VpnModel
import java.io.InputStream

/** A ResponseCallback that ignores every result; subclasses take the ones they need. */
abstract class BaseResponseCallback : ResponseCallback {
    override fun onSdkResponse(`object`: Any?) {}
    override fun onSdkToken(str: String) {}
    override fun onSdkResponseWithDns(`object`: Any?, dnsInfoModel: DnsInfoModel) {}
    override fun onSdkCategory(arrayList: ArrayList<CategoryModel>) {}
    override fun onSdkResponseInInputStream(inputStream: InputStream) {}
    override fun onSdkVpnResponse(vpnModel: VpnModel) {}
}
