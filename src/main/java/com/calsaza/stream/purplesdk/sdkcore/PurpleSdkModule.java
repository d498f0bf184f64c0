/*
 * Koin module body that registers the SDK's object graph: six singletons (database, remote
 * repository, preferences, session manager, PsData, API service) and three factories (local data
 * source, sync manager, session repository). Each entry pairs a type with a definition object.
 * That object's invoke builds the instance and resolves its own dependencies from the scope by
 * type. Koin resolves these only when an instance is first requested, so registration order does
 * not decide construction order.
 */
package com.calsaza.stream.purplesdk.sdkcore;

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase;

import data.LocalDataSource;
import data.LocalSessionRepository;
import data.PsData;
import data.SyncManager;

import helpers.SdkPreferences;
import helpers.SessionManager;

import koinsupport.FactoryRegistration;
import koinsupport.SingleRegistration;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import repository.ApiService;
import repository.PSApiRepository;

/**
 * Declares the SDK's Koin singletons (database, repositories, helpers, API service) and factories.
 */
public final class PurpleSdkModule extends Lambda implements Function1 {
    public static final PurpleSdkModule INSTANCE = new PurpleSdkModule();

    public PurpleSdkModule() {
        super(1);
    }

    @Override
    public final Object invoke(Object moduleArg) {
        Module module = (Module) moduleArg;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        SdkDatabaseDefinition databaseDefinition = SdkDatabaseDefinition.INSTANCE;
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        StringQualifier rootQualifier = companion.getRootScopeQualifier();
        Kind singleton = Kind.Singleton;
        // The arguments are the root scope qualifier, the bound type and a null qualifier, so a
        // type-only scope.get(..., null, null) finds it. Then come the builder, the kind and an
        // empty list of secondary types, so the entry cannot be requested as a supertype.
        BeanDefinition<?> databaseBean = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(PSDatabase.class), null, databaseDefinition, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory<?> databaseFactory = SingleRegistration.register(databaseBean, module);
        // When the module was declared with createdAtStart, this singleton is queued to be built
        // as soon as Koin starts rather than on first get. For PSDatabase this means the Room
        // builder and its Context lookup run at startup.
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(databaseFactory);
        }
        // The KoinDefinition wrapper is discarded, because the register call above has already
        // added the definition to the module.
        new KoinDefinition<>(module, databaseFactory);
        // PSApiRepository depends on ApiService, which is registered last. This works because that
        // dependency is resolved only when the repository is first built.
        BeanDefinition<?> apiRepositoryBean = new BeanDefinition<>(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PSApiRepository.class), null, RemoteRepositoryDefinition.INSTANCE, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory<?> apiRepositoryFactory = SingleRegistration.register(apiRepositoryBean, module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(apiRepositoryFactory);
        }
        new KoinDefinition<>(module, apiRepositoryFactory);
        BeanDefinition<?> preferencesBean = new BeanDefinition<>(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SdkPreferences.class), null, PreferencesDefinition.INSTANCE, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory<?> preferencesFactory = SingleRegistration.register(preferencesBean, module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(preferencesFactory);
        }
        new KoinDefinition<>(module, preferencesFactory);
        BeanDefinition<?> sessionManagerBean = new BeanDefinition<>(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SessionManager.class), null, SessionManagerDefinition.INSTANCE, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory<?> sessionManagerFactory = SingleRegistration.register(sessionManagerBean, module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(sessionManagerFactory);
        }
        new KoinDefinition<>(module, sessionManagerFactory);
        // Singleton: the current connection and config that every DAO builder reads.
        BeanDefinition<?> psDataBean = new BeanDefinition<>(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PsData.class), null, PsDataDefinition.INSTANCE, singleton, CollectionsKt.emptyList());
        new KoinDefinition<>(module, SingleRegistration.register(psDataBean, module));
        // Factory entries skip the createdAtStart step because Koin builds a new instance on every
        // request. Their objects are therefore never shared, although the singletons they hold
        // are.
        Kind factory = Kind.Factory;
        BeanDefinition<?> localDataSourceBean = new BeanDefinition<>(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocalDataSource.class), null, LocalDataSourceDefinition.INSTANCE, factory, CollectionsKt.emptyList());
        FactoryInstanceFactory<?> localDataSourceFactory = FactoryRegistration.register(localDataSourceBean, module);
        new KoinDefinition<>(module, localDataSourceFactory);
        // SyncManager's definition requests a LocalDataSource, so creating each SyncManager also
        // creates its own new LocalDataSource.
        BeanDefinition<?> syncManagerBean = new BeanDefinition<>(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SyncManager.class), null, SyncManagerDefinition.INSTANCE, factory, CollectionsKt.emptyList());
        FactoryInstanceFactory<?> syncManagerFactory = FactoryRegistration.register(syncManagerBean, module);
        new KoinDefinition<>(module, syncManagerFactory);
        BeanDefinition<?> sessionRepositoryBean = new BeanDefinition<>(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocalSessionRepository.class), null, LocalSessionRepositoryDefinition.INSTANCE, factory, CollectionsKt.emptyList());
        FactoryInstanceFactory<?> sessionRepositoryFactory = FactoryRegistration.register(sessionRepositoryBean, module);
        new KoinDefinition<>(module, sessionRepositoryFactory);
        // As a singleton, the Retrofit service and its HTTP client, converter and call adapter
        // setup are built once, and every get returns the same proxy.
        BeanDefinition<?> apiServiceBean = new BeanDefinition<>(companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ApiService.class), null, ApiServiceDefinition.INSTANCE, singleton, CollectionsKt.emptyList());
        SingleInstanceFactory<?> apiServiceFactory = SingleRegistration.register(apiServiceBean, module);
        if (module.get_createdAtStart()) {
            module.prepareForCreationAtStart(apiServiceFactory);
        }
        new KoinDefinition<>(module, apiServiceFactory);
        // Returns Unit because the Kotlin module lambda has no result. Its only effect is the
        // registrations made on the module.
        return Unit.INSTANCE;
    }
}
