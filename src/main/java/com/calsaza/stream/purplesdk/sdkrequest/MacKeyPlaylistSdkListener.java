/*
 * Handles the API answer for a MAC key playlist lookup. A String response starts a
 * MacKeyLoginAction coroutine in the auth data's scope, with login type MAC_KEY and a
 * MacKeyPlaylistCallback that reports the outcome. Any other response reports
 * ERROR_INTERNAL_SERVER_ERROR. API errors report ERROR_FROM_API, and the remaining callbacks only
 * null-check their argument.
 */
package com.calsaza.stream.purplesdk.sdkrequest;

import core.RequestParams;

import com.calsaza.stream.purplesdk.sdkmodels.CategoryModel;
import com.calsaza.stream.purplesdk.sdkmodels.VpnModel;
import com.calsaza.stream.purplesdk.sdknums.PSErrorCode;
import com.calsaza.stream.purplesdk.sdknums.PSLoginType;

import auth.MacKeyLoginAction;
import auth.PSAuthData;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.InputStream;
import java.util.ArrayList;

import repository.DnsInfoModel;
import repository.ResponseCallback;

public final class MacKeyPlaylistSdkListener implements ResponseCallback {
    public final PSLoginRequest request;
    public final RequestParams requestParams;

    public MacKeyPlaylistSdkListener(PSLoginRequest request, RequestParams requestParams) {
        this.request = request;
        this.requestParams = requestParams;
    }

    @Override
    public void onSdkResponse(@Nullable Object res) {
        Object value;
        // null also fails instanceof, so a null response and any non-String object both take the
        // error branch. An empty String still counts as a response and is launched.
        if (!(res instanceof String)) {
            value = null;
        } else {
            value = res;
        }

        String response = (String) value;
        if (response != null) {

            PSLoginRequest request = this.request;
            RequestParams params = requestParams;

            PSAuthData authData = request.getPsAuthData();
            // MAC_KEY is fixed here rather than read from requestParams.
            PSLoginType loginType = PSLoginType.MAC_KEY;
            // The callback carries the same params, so its trackEvent flag decides whether the
            // login is logged.
            MacKeyPlaylistCallback callback = new MacKeyPlaylistCallback(params, this.request);

            // Process the MAC key playlist response in the auth data's scope
            BuildersKt.launch(authData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new MacKeyLoginAction(response, loginType, "", authData, callback, null));
        } else {
            PSLoginRequest request = this.request;

            Function1 errorListener = request.hErrorListener;
            if (errorListener != null) {
                // Without an error listener, the unusable response is not reported.
                ErrorNotifier.notifyError(null, PSErrorCode.ERROR_INTERNAL_SERVER_ERROR, errorListener);
            }

        }
    }

    @Override
    public void onSdkCategory(@NotNull ArrayList<CategoryModel> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
    }

    @Override
    public void onSdkError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        PSLoginRequest request = this.request;

        Function1 errorListener = request.hErrorListener;
        if (errorListener != null) {
            // The throwable is forwarded with ERROR_FROM_API, and only when an error listener
            // exists.
            ErrorNotifier.notifyError(t, PSErrorCode.ERROR_FROM_API, errorListener);
        }

    }

    @Override
    public void onSdkResponseInInputStream(@NotNull InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
    }

    @Override
    public void onSdkResponseWithDns(@Nullable Object response, @NotNull DnsInfoModel dnsInfoModel) {
        Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
    }

    @Override
    public void onSdkVpnResponse(@NotNull VpnModel vpn) {
        Intrinsics.checkNotNullParameter(vpn, "vpn");
    }

    @Override
    public void onSdkToken(@NotNull String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }

}
