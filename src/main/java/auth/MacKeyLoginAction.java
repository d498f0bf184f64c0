/*
 * A SuspendLambda carrying the answer to a MAC key login and its inputs, so it can be passed to
 * launch as a (CoroutineScope, Continuation) block. When run, it hands everything to
 * PSAuthData.savePlaylists. create copies the captured fields into a fresh instance for each
 * start, invoke creates and runs one at once, and invokeSuspend does the work in one step with no
 * suspension point.
 */
package auth;

import com.calsaza.stream.purplesdk.sdknums.PSLoginType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Saves the playlists of a MAC key (or device) answer as connections and gives the callback how
 * many there were.
 */
public final class MacKeyLoginAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String response;
    public final PSLoginType loginType;
    public final String macKey;
    public final PSAuthData authData;
    public final Function1<Integer, Unit> callback;

    public MacKeyLoginAction(String response, PSLoginType loginType, String macKey, PSAuthData authData, Function1 callback, Continuation<? super MacKeyLoginAction> completion) {
        // The arity 2 matches Function2: the scope and the continuation.
        super(2, (Continuation) completion);
        this.response = response;
        this.loginType = loginType;
        this.macKey = macKey;
        this.authData = authData;
        this.callback = callback;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
        // Each start gets its own instance with the same captured values, so one object can be
        // launched more than once.
        return (Continuation<Unit>) (Continuation) new MacKeyLoginAction(this.response, this.loginType, this.macKey, this.authData, this.callback, (Continuation) completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // The scope reaches create but is not stored, since the block does not use it.
        return ((MacKeyLoginAction) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // Rethrows any failure delivered in result before a playlist is saved.
        ResultKt.throwOnFailure(result);
        // savePlaylists reports the playlist count to callback itself on the main thread, so this
        // block only returns Unit.
        this.authData.savePlaylists(this.response, this.loginType, this.macKey, this.callback);
        return Unit.INSTANCE;
    }
}
