/*
 * Registers the tracking, extension and category singletons with Injekt. Each factory runs on the
 * first request, and its get() arguments are resolved at that moment. A dependency therefore only
 * has to be registered before it is first requested, not before this module.
 */
package app.tracker

import app.track.usecase.TrackFetchUseCase
import app.track.usecase.TrackSyncUseCase
import app.track.usecase.TrackWriteUseCase
import repository.TrackRepository
import uy.kohesive.injekt.api.InjektModule
import uy.kohesive.injekt.api.InjektRegistrar
import uy.kohesive.injekt.api.addSingletonFactory
import uy.kohesive.injekt.api.get

/** The trackers and the manga's tracker entries. */
class TrackModule : InjektModule {
    override fun InjektRegistrar.registerInjectables() {
        // TrackerManager takes no injected arguments. The trackers it builds read Application from
        // Injekt when they are constructed, so Application must already be registered.
        addSingletonFactory { TrackerManager() }
        addSingletonFactory { TrackRepository(get()) }
        addSingletonFactory { TrackFetchUseCase(get()) }
        addSingletonFactory { TrackWriteUseCase(get()) }
        addSingletonFactory { TrackSyncUseCase(get()) }
        // The progress a chapter read sends to the trackers, and what waits to be sent (app/track/update).
        addSingletonFactory { app.tracking.DelayedTrackStore(get<android.app.Application>()) }
        // All four constructor arguments are resolved from Injekt by their parameter types.
        addSingletonFactory { updater.TrackUpdater(get(), get(), get(), get()) }
        // The extensions screen's settings and manager.
        addSingletonFactory { preferences.Preferences(get<android.app.Application>()) }
        // Application is named explicitly here, and the second argument is resolved by its
        // inferred type.
        addSingletonFactory { extensionmanager.ExtensionManager(get<android.app.Application>(), get()) }
        // The library categories' use cases (app.screen.CategoryScreenModel).
        addSingletonFactory { domain.GetCategories(get()) }
        addSingletonFactory { domain.CreateCategory(get()) }
        addSingletonFactory { domain.RenameCategory(get()) }
        addSingletonFactory { domain.DeleteCategory(get()) }
        addSingletonFactory { domain.ReorderCategory(get()) }
    }
}
