/*
 * Builds the app's Koin module, declaring each screen's view model with a no-argument constructor.
 */
package pk

import app.viewmodel.ActivityViewModel
import app.viewmodel.CategoryViewModel
import app.viewmodel.ConnectionsViewModel
import app.viewmodel.ContentListViewModel
import app.viewmodel.DashboardViewModel
import app.viewmodel.FetchDataViewModel
import app.viewmodel.LoginViewModel
import app.viewmodel.MediaDetailsViewModel
import app.viewmodel.PlayerViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's Koin module: every view model the screens get with by viewModel() / sharedViewModel(). */
object ModuleProvider {
    @JvmStatic
    fun appModule(): Module = module {
        // Koin runs each lambda when an owner first asks for that type, and the owner's
        // ViewModelStore keeps the instance while the owner lives; no dependencies are passed in
        // through the constructors.
        viewModel { LoginViewModel() }
        viewModel { ConnectionsViewModel() }
        viewModel { ContentListViewModel() }
        viewModel { MediaDetailsViewModel() }
        viewModel { FetchDataViewModel() }
        viewModel { DashboardViewModel() }
        viewModel { CategoryViewModel() }
        viewModel { ActivityViewModel() }
        viewModel { PlayerViewModel() }
    }
}
