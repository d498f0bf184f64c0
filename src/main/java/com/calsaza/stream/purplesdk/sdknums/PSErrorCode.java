/*
 * Holds the integer error codes that ErrorNotifier wraps in a PSError for error listeners.
 * LoginResultHandler, for example, sends ERROR_CONNECTION_ALREADY_FOUND. The private constructor
 * leaves INSTANCE as the only object, and the codes run from 0 to 14 with no repeats, plus -1.
 */
package com.calsaza.stream.purplesdk.sdknums;

import org.jetbrains.annotations.NotNull;

public final class PSErrorCode {
    @NotNull
    public static final PSErrorCode INSTANCE = new PSErrorCode();

    public static final int ERROR_ACTIVATE_DEVICE_FOUND = 10;

    public static final int ERROR_ALREADY_REGISTER = 13;

    public static final int ERROR_AUTH_FAILED = 7;

    public static final int ERROR_CONNECTION_ALREADY_FOUND = 3;

    public static final int ERROR_CONNECTION_EXPIRED = 4;

    public static final int ERROR_CONNECTION_NOT_FOUND = 5;

    public static final int ERROR_CONNECTION_NO_LONGER_AVAILABLE = 14;

    public static final int ERROR_DNS_NOT_FOUND = 11;

    public static final int ERROR_FETCH_FAILED = 9;

    public static final int ERROR_FROM_API = 1;

    public static final int ERROR_INSUFFICIENT_DATA = 6;

    public static final int ERROR_INTERNAL_SERVER_ERROR = 2;

    /**
     * Zero is a real error code here, so a listener cannot read 0 as meaning no error.
     */
    public static final int ERROR_NULL_RESPONSE_FROM_API = 0;

    public static final int ERROR_PLAYLIST_NOT_FOUND = 8;

    public static final int ERROR_REGISTER_FAILED = 12;

    /**
     * Negative, so it cannot clash with the other codes, which all lie between 0 and 14.
     */
    public static final int ERROR_UNKNOWN = -1;

    private PSErrorCode() {
    }
}
