/*
 * Builds the SDK's Koin module once by running PurpleSdkModule's definitions on it, and exposes
 * that module through a getter.
 */
@file:JvmName("PskoinmodulesKt")

package com.calsaza.stream.purplesdk.sdkcore

import org.koin.core.module.Module
import org.koin.dsl.module

private val purpleSdkKoinModule: Module = module { PurpleSdkModule.INSTANCE.invoke(this) }

fun getPurpleSdkKoinModule(): Module = purpleSdkKoinModule
