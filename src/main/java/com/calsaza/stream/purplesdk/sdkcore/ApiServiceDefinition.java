package com.calsaza.stream.purplesdk.sdkcore;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import repository.ApiService;
import repository.NetworkClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;


/**
 * Koin definition that creates the Retrofit-backed {@link ApiService} on the shared HTTP client.
 */
public final class ApiServiceDefinition extends Lambda implements Function2 {
    public static final ApiServiceDefinition INSTANCE = new ApiServiceDefinition();

    public ApiServiceDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Taken from a static field rather than Koin, so this service shares the client with any
        // other user of NetworkClient.
        OkHttpClient okHttpClient = NetworkClient.okHttpClient;
        Intrinsics.checkNotNullParameter(ApiService.class, "serviceClass");
        // Lenient mode lets Gson accept malformed JSON, such as unquoted names, which strict
        // parsing rejects.
        Gson gson = new GsonBuilder().setLenient().create();
        // Built once as a singleton. Every call passes its full address (@Url), so the base URL is
        // never called. Retrofit checks it here and throws
        // IllegalArgumentException if it cannot be parsed.
        return new Retrofit.Builder().baseUrl("http://127.0.0.1/").client(okHttpClient).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create(gson)).build().create(ApiService.class);
    }
}
