/*
 * Builds an ActivityViewModel on demand by resolving it through Koin against the activity's view
 * model store and Koin scope, passing along the optional qualifier and parameters.
 */
package com.calsaza.stream.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import app.viewmodel.ActivityViewModel

/**
 * The opt-in lets this class call Koin functions marked as internal API.
 */
@OptIn(KoinInternalApi::class)
class ActivityViewModelFactory(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ActivityViewModel {
    override fun invoke(): ActivityViewModel {
        return resolveViewModel(
            ActivityViewModel::class,
            activity.viewModelStore,
            extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = activity.getKoinScope(),
            parameters = parameters
        )
    }
}
