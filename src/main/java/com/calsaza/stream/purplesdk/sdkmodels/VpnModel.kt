package com.calsaza.stream.purplesdk.sdkmodels

/** The VPN answer's body; nothing reads its fields. */
class VpnModel
