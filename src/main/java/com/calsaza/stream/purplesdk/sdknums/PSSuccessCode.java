/*
 * Holds the integer success codes given to success listeners. FetchSuccessCallback, for example,
 * sends SUCCESS_FETCH. The codes run from 0 to 5, plus -1 for unknown, and INSTANCE is the only
 * object.
 */
package com.calsaza.stream.purplesdk.sdknums;

import org.jetbrains.annotations.NotNull;

public final class PSSuccessCode {
    @NotNull
    public static final PSSuccessCode INSTANCE = new PSSuccessCode();

    public static final int SUCCESS_AUTH = 0;

    public static final int SUCCESS_FETCH = 3;

    public static final int SUCCESS_LOGIN = 1;

    public static final int SUCCESS_NEW_CONNECTION = 2;

    public static final int SUCCESS_REGISTER = 4;

    public static final int SUCCESS_SWITCH_PROFILE = 5;

    public static final int SUCCESS_UNKNOWN = -1;

    private PSSuccessCode() {
    }
}
