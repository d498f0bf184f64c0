package com.calsaza.stream.purplesdk.sdkcore;

import org.jetbrains.annotations.NotNull;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class PskoinmodulesKt {
    @NotNull
    private static final Module purpleSdkKoinModule = ModuleDSLKt.module(false, PurpleSdkModule.INSTANCE);

    @NotNull
    public static final Module getPurpleSdkKoinModule() {
        return purpleSdkKoinModule;
    }
}
