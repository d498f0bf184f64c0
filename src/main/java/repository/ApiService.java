/*
 * Retrofit service whose every endpoint takes a complete address through @Url, so callers build
 * each URL themselves. VPN and TMDB replies are converted to models and descriptions to a String.
 * Category, stream and POST replies stay raw ResponseBody objects for later parsing.
 */
package repository;

import com.calsaza.stream.purplesdk.sdkmodels.VpnModel;
import com.calsaza.stream.purplesdk.sdkmodels.tmdb_models.TmdbModel;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    @NotNull
    Call<VpnModel> getVpn(@Url @NotNull String url);

    /**
     * Sends the body as supplied; the callers shown here pass multipart forms.
     */
    @POST
    @NotNull
    Call<ResponseBody> postRequest(@Url @NotNull String url, @Body @NotNull RequestBody body);

    @GET
    @NotNull
    Call<ResponseBody> getCategories(@Url @NotNull String url);

    @GET
    @NotNull
    Call<ResponseBody> getStreams(@Url @NotNull String url);

    @GET
    @NotNull
    Call<TmdbModel> getTmdbInfo(@Url @NotNull String url);

    @GET
    @NotNull
    Call<String> getDescription(@Url @NotNull String url);
}
