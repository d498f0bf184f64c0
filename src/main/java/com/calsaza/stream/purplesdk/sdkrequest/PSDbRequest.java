/*
 * Gives access to the local database through a set of DAO builders. Each accessor creates a new
 * builder that gets one shared IO coroutine scope and the PSDatabase instance, and every builder
 * except the connection one also gets the settings held by PsData. PSDatabase and PsData are
 * fetched from Koin lazily, through the two resolver lambdas, on the first builder call that needs
 * them, so the constructor resolves nothing. Coroutines running in the shared scope can be
 * cancelled together through cancelPendingOperations, and the scope stays usable after that.
 */
package com.calsaza.stream.purplesdk.sdkrequest;

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.AppDesignDaoBuilder;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.ArchivedDaoBuilder;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.ConnectionDaoBuilder;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.EpgDaoBuilder;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.EpgDescDaoBuilder;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.FavoriteDaoBuilder;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.HistoryDaoBuilder;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.LiveTvDaoBuilder;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.LiveTvForScDaoBuilder;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.ParentLockDaoBuilder;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.RefreshDataDaoBuilder;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.SeriesDaoBuilder;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.VodDaoBuilder;
import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.XstreamUserInfoDaoBuilder;
import com.calsaza.stream.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import data.PsData;

import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import state.ConnectionState;

public final class PSDbRequest implements KoinComponent {

    /**
     * Holds no value until the first getPsDatabase call runs PsDatabaseResolver. Kotlin's default
     * lazy is synchronized, so concurrent first calls resolve the database only once.
     */
    @NotNull
    private final Lazy psDatabaseDelegate;

    /**
     * Resolved on first use through PsDataResolver. Only its settings field is read, and it is
     * passed to every builder except connection().
     */
    @NotNull
    private final Lazy psDataDelegate;

    /**
     * Shared by every builder this object creates. The SupervisorJob means one failing child
     * coroutine does not cancel its siblings or the scope itself. Dispatchers.IO keeps database
     * work off the caller's thread.
     */
    @NotNull
    private final CoroutineScope dbScope;

    public PSDbRequest() {
        this.psDatabaseDelegate = LazyKt.lazy(new PsDatabaseResolver());
        this.psDataDelegate = LazyKt.lazy(new PsDataResolver());
        // Passing null gives the SupervisorJob no parent, so this scope is tied to no outer
        // lifecycle and is cancelled only through calls made on it.
        this.dbScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    }

    private final PsData getPsData() {
        return (PsData) this.psDataDelegate.getValue();
    }

    private final PSDatabase getPsDatabase() {
        return (PSDatabase) this.psDatabaseDelegate.getValue();
    }

    public final void cancelPendingOperations() {
        // Cancels only the children of the scope's job and leaves the job itself active, so
        // builders created later can still start work here. Cancelling the whole scope would make
        // later launches end at once. A null cause uses the default cancellation exception.
        JobKt.cancelChildren(this.dbScope.getCoroutineContext(), (CancellationException) null);
    }

    @Nullable
    public final ConnectionInfoModel getCurrentConnectionModel() {
        // Checks hasConnection before calling getConnection, so callers get null instead of a
        // connection read when none is set, and they must handle that null.
        return ConnectionState.hasConnection() ? ConnectionState.getConnection() : null;
    }

    @NotNull
    public final ArchivedDaoBuilder archived() {
        // A new builder is created on every call and none is cached. Reading getPsData() here
        // resolves PsData on the first such call.
        return new ArchivedDaoBuilder(this.dbScope, getPsDatabase(), getPsData().settings);
    }

    @NotNull
    public final ConnectionDaoBuilder connection() {
        // Unlike the other builders, this one gets no settings, so calling it never forces PsData
        // to be resolved.
        return new ConnectionDaoBuilder(this.dbScope, getPsDatabase());
    }

    @NotNull
    public final LiveTvDaoBuilder liveTv() {
        return new LiveTvDaoBuilder(this.dbScope, getPsDatabase(), getPsData().settings);
    }

    @NotNull
    public final LiveTvForScDaoBuilder liveTvForSc() {
        return new LiveTvForScDaoBuilder(this.dbScope, getPsDatabase(), getPsData().settings);
    }

    @NotNull
    public final XstreamUserInfoDaoBuilder xstreamUserInfo() {
        return new XstreamUserInfoDaoBuilder(this.dbScope, getPsDatabase(), getPsData().settings);
    }

    @NotNull
    public final SeriesDaoBuilder series() {
        return new SeriesDaoBuilder(this.dbScope, getPsDatabase(), getPsData().settings);
    }

    @NotNull
    public final AppDesignDaoBuilder appDesign() {
        return new AppDesignDaoBuilder(this.dbScope, getPsDatabase(), getPsData().settings);
    }

    @NotNull
    public final FavoriteDaoBuilder favorite() {
        return new FavoriteDaoBuilder(this.dbScope, getPsDatabase(), getPsData().settings);
    }

    @NotNull
    public final HistoryDaoBuilder history() {
        return new HistoryDaoBuilder(this.dbScope, getPsDatabase(), getPsData().settings);
    }

    @NotNull
    public final VodDaoBuilder vod() {
        return new VodDaoBuilder(this.dbScope, getPsDatabase(), getPsData().settings);
    }

    @NotNull
    public final EpgDaoBuilder epg() {
        return new EpgDaoBuilder(this.dbScope, getPsDatabase(), getPsData().settings);
    }

    @NotNull
    public final EpgDescDaoBuilder epgDesc() {
        return new EpgDescDaoBuilder(this.dbScope, getPsDatabase(), getPsData().settings);
    }

    @NotNull
    public final ParentLockDaoBuilder parentalLock() {
        return new ParentLockDaoBuilder(this.dbScope, getPsDatabase(), getPsData().settings);
    }

    @NotNull
    public final RefreshDataDaoBuilder refreshData() {
        return new RefreshDataDaoBuilder(this.dbScope, getPsDatabase(), getPsData().settings);
    }

    @Override
    @NotNull
    public Koin getKoin() {
        // Uses Koin's default implementation, which returns the global Koin context that both
        // resolvers fall back to.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    // Resolves PsData from Koin, using the component's own scope when it has one, else the root scope.
    final class PsDataResolver extends Lambda implements Function0 {
        PsDataResolver() {
            super(0);
        }

        @Override
        public final Object invoke() {
            KoinComponent component = PSDbRequest.this;
            // The null qualifier and null parameters ask for the plain, unqualified PsData
            // definition, and the result is cast to PsData.
            return (PsData) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(PsData.class), null, null);
        }
    }

    // Resolves PSDatabase from Koin, using the component's own scope when it has one, else the root scope.
    final class PsDatabaseResolver extends Lambda implements Function0 {
        PsDatabaseResolver() {
            super(0);
        }

        @Override
        public final Object invoke() {
            KoinComponent component = PSDbRequest.this;
            // Same lookup as PsDataResolver, but for the PSDatabase definition.
            return (PSDatabase) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null);
        }
    }
}
