/*
 * Receives the outcome of repository requests, with one method per kind of result. Parse failures,
 * missing credentials and request errors all arrive through onSdkError.
 */
package repository;

import com.calsaza.stream.purplesdk.sdkmodels.CategoryModel;
import com.calsaza.stream.purplesdk.sdkmodels.VpnModel;

import java.io.InputStream;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ResponseCallback {
    /**
     * The callers shown pass the body text, or null when Retrofit returned no body.
     */
    void onSdkResponse(@Nullable Object response);

    void onSdkToken(@NotNull String token);

    void onSdkResponseWithDns(@Nullable Object response, @NotNull DnsInfoModel dnsInfoModel);

    void onSdkCategory(@NotNull ArrayList<CategoryModel> categories);

    void onSdkError(@NotNull Throwable error);

    void onSdkResponseInInputStream(@NotNull InputStream inputStream);

    void onSdkVpnResponse(@NotNull VpnModel vpnModel);
}
