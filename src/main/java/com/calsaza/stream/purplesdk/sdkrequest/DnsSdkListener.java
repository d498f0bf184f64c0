/*
 * Receives the result of the multi-DNS credential login started by CredentialLoginCallback. Only
 * two callbacks act. An error reports ERROR_FROM_API. A response tied to a DNS rewrites the shared
 * params to a code login on that DNS, then hands the response to the auth data with a
 * DnsLoginResultCallback. The other callbacks only null-check their argument, so plain responses,
 * categories, streams, VPN data and tokens have no effect.
 */
package com.calsaza.stream.purplesdk.sdkrequest;

import core.RequestParams;

import com.calsaza.stream.purplesdk.sdkmodels.CategoryModel;
import com.calsaza.stream.purplesdk.sdkmodels.VpnModel;
import com.calsaza.stream.purplesdk.sdknums.PSErrorCode;
import com.calsaza.stream.purplesdk.sdknums.PSLoginType;

import auth.PSAuthData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.InputStream;
import java.util.ArrayList;

import repository.DnsInfoModel;
import repository.ResponseCallback;

public final class DnsSdkListener implements ResponseCallback {
    public final RequestParams requestParams;
    public final PSLoginRequest request;

    public DnsSdkListener(RequestParams requestParams, PSLoginRequest request) {
        this.requestParams = requestParams;
        this.request = request;
    }

    @Override
    public void onSdkResponse(@Nullable Object res) {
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
            // The throwable is passed along with ERROR_FROM_API; without an error listener nothing
            // is reported.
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
        RequestParams params = this.requestParams;
        PSLoginRequest request = this.request;
        // The params are rewritten before handleAuthResponse, so the auth step sees the answering
        // DNS's id and base URL.
        params.loginType = PSLoginType.LOGIN_WITH_CODE;
        params.dnsId = dnsInfoModel.dnsId;
        String postUrl = dnsInfoModel.postUrl;
        // Every occurrence of this path is removed, case-sensitively, so a post URL of
        // <host>/player_api.php becomes <host>.
        String apiPath = "/player_api.php";

        // Strip the API path to keep only the base URL of the answering DNS
        params.baseUrl = StringsKt.replace(postUrl, apiPath, "", false);

        PSAuthData authData = request.getPsAuthData();
        // The callback gets this.requestParams, the same object just rewritten, so it logs
        // LOGIN_WITH_CODE on success.
        authData.handleAuthResponse(response, params, new DnsLoginResultCallback(request, requestParams));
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
