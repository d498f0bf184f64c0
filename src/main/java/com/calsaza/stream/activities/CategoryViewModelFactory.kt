/*
 * Serves as the initializer of a `by lazy` view model property, so the model is resolved on the
 * property's first use. It takes the activity's ViewModelStore and Koin scope, and the extras from
 * the producer or the activity's defaults. It then passes them, with the optional qualifier and
 * parameters, to Koin's resolveViewModel.
 */
package com.calsaza.stream.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.qualifier.Qualifier
import app.viewmodel.CategoryViewModel

/**
 * Resolves CategoryViewModel through Koin each time it is invoked; any of the optional inputs may
 * be null.
 */
@OptIn(KoinInternalApi::class)
class CategoryViewModelFactory(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<CategoryViewModel> {
    override fun invoke(): CategoryViewModel {
        val viewModelStore = activity.viewModelStore
        // Without a producer, the activity's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        // The scope is the activity's own Koin scope, so definitions scoped to the activity can be
        // injected into the model.
        val scope = activity.getKoinScope()
        // The model is held in the activity's ViewModelStore, so its lifetime follows that store.
        return resolveViewModel(
            CategoryViewModel::class,
            viewModelStore,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
