/*
 * Lists playlist formats. XSTREAM, M3U and ONESTREAM here are not the same values as PSLoginType's
 * constants of the same name.
 */
package com.calsaza.stream.purplesdk.sdknums;

public enum PSPlaylistType {
    DEFAULT,
    XSTREAM,
    M3U,
    ONESTREAM
}
