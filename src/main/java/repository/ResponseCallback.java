package repository;

import com.calsaza.stream.purplesdk.sdkmodels.CategoryModel;
import com.calsaza.stream.purplesdk.sdkmodels.VpnModel;

import java.io.InputStream;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Repository results and failures arrive here. Wrappers in this package act only on onSdkResponse
 * and onSdkError and ignore the other methods.
 */
public interface ResponseCallback {
    void onSdkResponse(@Nullable Object object);

    void onSdkToken(@NotNull String str);

    void onSdkResponseWithDns(@Nullable Object object, @NotNull DnsInfoModel dnsInfoModel);

    void onSdkCategory(@NotNull ArrayList<CategoryModel> arrayList);

    void onSdkError(@NotNull Throwable th);

    void onSdkResponseInInputStream(@NotNull InputStream inputStream);

    void onSdkVpnResponse(@NotNull VpnModel vpnModel);
}
