/*
 * Lists the connection kinds a caller can pick, with DEFAULT beside three named kinds.
 */
package com.calsaza.stream.purplesdk.sdknums;

public enum PSConnectionType {
    DEFAULT,
    PORTAL,
    PLAYLIST,
    ONESTREAM
}
