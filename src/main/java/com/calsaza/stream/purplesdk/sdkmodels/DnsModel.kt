package com.calsaza.stream.purplesdk.sdkmodels

/** One panel address of the app's config (dnsArray). */
data class DnsModel(val mDnsTitle: String = "", val mUrl: String = "", val mDnsId: String = "")
