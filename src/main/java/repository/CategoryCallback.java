/*
 * Chains the category request into the stream request. onSdkResponse parses the raw reply into
 * categories, reports them to the delegate through onSdkCategory and then runs StreamApiLambda
 * with the stored credentials, so the delegate sees categories before any stream result. Errors
 * are forwarded to the delegate; the token, DNS, input-stream, VPN and category callbacks only
 * check for null and otherwise ignore their input.
 */
package repository;

import com.calsaza.stream.purplesdk.sdkmodels.CategoryModel;
import com.calsaza.stream.purplesdk.sdkmodels.VpnModel;
import com.calsaza.stream.purplesdk.sdknums.PSLoginType;
import com.calsaza.stream.purplesdk.sdknums.PSStreamType;

import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import parser.CategoryParser;

import core.RequestParams;

public final class CategoryCallback implements ResponseCallback {
    /**
     * Caller's callback; it receives the categories, the stream results and every error.
     */
    public final ResponseCallback delegate;
    public final PSApiRepository repository;
    public final RequestParams credentials;

    public CategoryCallback(ResponseCallback delegate, PSApiRepository repository, RequestParams credentials) {
        this.delegate = delegate;
        this.repository = repository;
        this.credentials = credentials;
    }

    @Override
    public void onSdkResponse(@Nullable Object response) {
        // A null result skips both the category report and the stream request.
        ArrayList<CategoryModel> categories = CategoryParser.parseCategories(response);
        Unit unit;
        if (categories != null) {
            ResponseCallback callback = this.delegate;
            PSApiRepository repository = this.repository;
            RequestParams credentials = this.credentials;
            callback.onSdkCategory(categories);
            PSLoginType loginType = credentials.loginType;
            String baseUrl = credentials.baseUrl;
            PSStreamType streamType = credentials.streamType;
            String username = credentials.username;
            String password = credentials.password;
            // Built with the delegate rather than this object, so stream replies bypass category
            // parsing.
            StreamApiLambda streamApi = new StreamApiLambda(callback, repository, credentials);
            Object object = null;
            // The stream request runs only when every credential is present.
            if (loginType != null && baseUrl != null && streamType != null && username != null && password != null) {
                streamApi.invoke(loginType, baseUrl, streamType, username, password);
                object = Unit.INSTANCE;
            }
            // Reached only when a credential is missing; the categories have already been
            // delivered by then.
            if (object == null) {
                callback.onSdkError(new IllegalStateException("Do not forget to pass required credential"));
            }
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when parsing returned null, so the parse error goes to the delegate
        // and no stream request is made.
        if (unit == null) {
            this.delegate.onSdkError(new NullPointerException("Data parsing Exception"));
        }
    }

    /**
     * Not expected on this path; the token is checked for null and discarded.
     */
    @Override
    public void onSdkToken(@NotNull String token) {
        Intrinsics.checkNotNullParameter(token, "token");
    }

    @Override
    public void onSdkResponseWithDns(@Nullable Object response, @NotNull DnsInfoModel dnsInfoModel) {
        Intrinsics.checkNotNullParameter(dnsInfoModel, "dnsInfoModel");
    }

    @Override
    public void onSdkCategory(@NotNull ArrayList<CategoryModel> categories) {
        Intrinsics.checkNotNullParameter(categories, "categories");
    }

    /**
     * Errors from the category request itself are passed straight to the caller.
     */
    @Override
    public void onSdkError(@NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        this.delegate.onSdkError(t);
    }

    @Override
    public void onSdkResponseInInputStream(@NotNull InputStream inputStream) {
        Intrinsics.checkNotNullParameter(inputStream, "inputStream");
    }

    @Override
    public void onSdkVpnResponse(@NotNull VpnModel vpn) {
        Intrinsics.checkNotNullParameter(vpn, "vpn");
    }
}
