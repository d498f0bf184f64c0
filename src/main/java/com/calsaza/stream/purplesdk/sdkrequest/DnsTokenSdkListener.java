/*
 * Receives the API answer for a login against one chosen DNS, as started on
 * CredentialLoginCallback's title path. A token is stored as the params' apiKey. A plain response
 * goes to the auth data's handleAuthResponse with a DnsTokenLoginResultCallback, which reports the
 * outcome. An error reports ERROR_FROM_API. Categories, streams, DNS-tagged responses and VPN data
 * are null-checked and otherwise ignored.
 */
package com.calsaza.stream.purplesdk.sdkrequest;

import core.RequestParams;

import com.calsaza.stream.purplesdk.sdkmodels.CategoryModel;
import com.calsaza.stream.purplesdk.sdkmodels.VpnModel;
import com.calsaza.stream.purplesdk.sdknums.PSErrorCode;

import auth.PSAuthData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.InputStream;
import java.util.ArrayList;

import repository.DnsInfoModel;
import repository.ResponseCallback;

public final class DnsTokenSdkListener implements ResponseCallback {
    public final PSLoginRequest request;
    public final RequestParams requestParams;

    public DnsTokenSdkListener(PSLoginRequest request, RequestParams requestParams) {
        this.request = request;
        this.requestParams = requestParams;
    }

    @Override
    public void onSdkResponse(@Nullable Object res) {
        PSAuthData authData = request.getPsAuthData();
        // The same params object is passed on, including any apiKey already stored by onSdkToken.
        authData.handleAuthResponse(res, requestParams, new DnsTokenLoginResultCallback(request, requestParams));
    }

    @Override
    public void onSdkCategory(@NotNull ArrayList<CategoryModel> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
    }

    @Override
    public void onSdkError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        PSLoginRequest loginRequest = request;

        Function1 errorListener = loginRequest.hErrorListener;
        if (errorListener != null) {
            // The throwable travels with ERROR_FROM_API; without an error listener nothing is
            // reported.
            ErrorNotifier.notifyError(t, PSErrorCode.ERROR_FROM_API, errorListener);
        }

    }

    @Override
    public void onSdkResponseInInputStream(@NotNull InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
    }

    @Override
    public void onSdkResponseWithDns(@Nullable Object response, @NotNull DnsInfoModel dnsInfoModel) {
        // The title path has already fixed the DNS, so a DNS-tagged response is ignored.
        Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
    }

    @Override
    public void onSdkVpnResponse(@NotNull VpnModel vpn) {
        Intrinsics.checkNotNullParameter(vpn, "vpn");
    }

    @Override
    public void onSdkToken(@NotNull String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        RequestParams params = requestParams;
        // This writes into the shared params and replaces any earlier key, so a second token
        // overwrites the first.
        params.apiKey = token;
    }

}
