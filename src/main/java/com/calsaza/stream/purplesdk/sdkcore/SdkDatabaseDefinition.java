/*
 * Koin singleton definition that builds the SDK's Room database under a fixed file name. It uses
 * the Context resolved from Koin and the chain of schema migrations declared on PSDatabase.
 */
package com.calsaza.stream.purplesdk.sdkcore;

import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;

import com.calsaza.stream.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition that builds the SDK's Room database with all of its migrations.
 */
public final class SdkDatabaseDefinition extends Lambda implements Function2 {
    public static final SdkDatabaseDefinition INSTANCE = new SdkDatabaseDefinition();

    public SdkDatabaseDefinition() {
        super(2);
    }

    @Override
    public final Object invoke(Object scopeArg, Object parametersArg) {
        Scope scope = (Scope) scopeArg;
        ParametersHolder parameters = (ParametersHolder) parametersArg;
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        Migration migration1To2 = PSDatabase.migration1To2;
        // This module registers no Context, so the Koin application must supply one. Otherwise
        // this lookup fails and no database is built.
        Context context = scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
        Intrinsics.checkNotNullParameter(context, "context");
        // Room runs the migrations needed from the stored version upward. For example, a file at
        // version 4 runs migration4To5, then migration5To6, then migration6To7. Changing the file
        // name would open a separate, empty database.
        return Room.databaseBuilder(context, PSDatabase.class, "HS_PurpleSDK_Database").addMigrations(migration1To2, PSDatabase.migration2To3, PSDatabase.migration3To4, PSDatabase.migration4To5, PSDatabase.migration5To6, PSDatabase.migration6To7).build();
    }
}
