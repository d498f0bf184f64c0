/*
 * Turns the device count from a MAC key playlist lookup into the final login outcome. When
 * trackEvent is set, the login type is logged first, whether or not the lookup found anything. A
 * positive count reports SUCCESS_LOGIN, and any other count reports ERROR_PLAYLIST_NOT_FOUND.
 */
package com.calsaza.stream.purplesdk.sdkrequest;

import analytics.AnalyticsTracker;
import core.RequestParams;

import com.calsaza.stream.purplesdk.sdknums.PSErrorCode;
import com.calsaza.stream.purplesdk.sdknums.PSLoginType;
import com.calsaza.stream.purplesdk.sdknums.PSSuccessCode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MacKeyPlaylistCallback extends Lambda implements Function1 {
    public final RequestParams requestParams;
    public final PSLoginRequest request;

    public MacKeyPlaylistCallback(RequestParams requestParams, PSLoginRequest request) {
        super(1);
        this.requestParams = requestParams;
        this.request = request;
    }

    @Override
    public Object invoke(Object value) {
        // The boxed argument must be a Number; anything else throws ClassCastException.
        int deviceCounter = ((Number) value).intValue();
        if (requestParams.trackEvent) {
            AnalyticsTracker countlyEvent = request.getPsCountlyEvent();
            PSLoginType loginType = requestParams.loginType;
            // A null login type is logged as null rather than failing on name().
            countlyEvent.logEvent(loginType != null ? loginType.name() : null);
        }

        // Zero or negative counts fail, so a count of 0 reports ERROR_PLAYLIST_NOT_FOUND.
        if (deviceCounter > 0) {
            Function1 successListener = request.hSuccessListener;
            if (successListener != null) {
                successListener.invoke(PSSuccessCode.SUCCESS_LOGIN);
            }
        } else {
            Function1 errorListener = request.hErrorListener;
            if (errorListener != null) {
                ErrorNotifier.notifyError(null, PSErrorCode.ERROR_PLAYLIST_NOT_FOUND, errorListener);
            }
        }

        return Unit.INSTANCE;
    }
}
