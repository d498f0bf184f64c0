/*
 * Flow collector that hands each emitted Retrofit Response to CommonGetResponseLambda through
 * launchOnMain, so the body is read and delivered to the callback.
 */
package repository;

import com.calsaza.stream.purplesdk.sdkcore.PurpleSDKKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

import retrofit2.Response;

public final class ResponseCollector<T> implements FlowCollector {
    public final ResponseCallback callback;

    public ResponseCollector(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object result = PurpleSDKKt.launchOnMain(new CommonGetResponseLambda((Response) value, this.callback, null), continuation);
        // Passing the suspension marker back lets the collector suspend until launchOnMain
        // finishes; otherwise emit completes with Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
