/*
 * Holds eight on/off switches for code-mode login fields; only username and password default to
 * on.
 */
package com.calsaza.stream.purplesdk.sdknums

data class PSCodeModeConfigurations(
    var playlistName: Boolean = false,
    var dnsSelection: Boolean = false,
    var username: Boolean = true,
    var password: Boolean = true,
    var loginCode: Boolean = false,
    var activateDevice: Boolean = false,
    var macKey: Boolean = false,
    var universal: Boolean = false
)
