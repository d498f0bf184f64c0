/*
 * Three-argument function that starts a TMDB metadata fetch without blocking. Each call launches a
 * coroutine in the repository's scope that runs MetadataRequestLambda with the key, id, stream
 * type and the success and error callbacks. The launched Job is returned, so the caller can cancel
 * it or wait for it.
 */
package repository;

import com.calsaza.stream.purplesdk.sdkmodels.tmdb_models.TmdbModel;
import com.calsaza.stream.purplesdk.sdknums.PSStreamType;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MetadataLaunchLambda extends Lambda implements Function3 {
    public final PSApiRepository repository;
    public final Function1<Throwable, Unit> onError;
    public final Function1<TmdbModel, Unit> onSuccess;

    public MetadataLaunchLambda(PSApiRepository repository, Function1<Throwable, Unit> onError, Function1<TmdbModel, Unit> onSuccess) {
        super(3);
        this.repository = repository;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke(Object tmdbApiKeyArg, Object tmdbIdArg, Object streamTypeArg) {
        String tmdbApiKey = (String) tmdbApiKeyArg;
        String tmdbId = (String) tmdbIdArg;
        PSStreamType streamType = (PSStreamType) streamTypeArg;
        Intrinsics.checkNotNullParameter(tmdbApiKey, "tmdbApiKey");
        Intrinsics.checkNotNullParameter(tmdbId, "tmdbId");
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        // EmptyCoroutineContext leaves the scope's context unchanged, and CoroutineStart.DEFAULT
        // schedules the body immediately.
        return BuildersKt.launch(this.repository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MetadataRequestLambda(tmdbApiKey, tmdbId, streamType, this.repository, this.onError, this.onSuccess, null));
    }
}
