package app.library

import android.app.Application
import backup.BackupHandler
import backup.BackupManager
import chapter.SyncChaptersWithSource
import manga.CacheApi
import manga.MangaRepository
import storage.FolderClient
import uy.kohesive.injekt.api.InjektModule
import uy.kohesive.injekt.api.InjektRegistrar
import uy.kohesive.injekt.api.addSingletonFactory
import uy.kohesive.injekt.api.get

/** The local library's stores and interactors that a manga's page, the reader and the bookshelf use. */
class LibraryModule(private val app: Application) : InjektModule {
    override fun InjektRegistrar.registerInjectables() {
        addSingletonFactory { MangaRepository(get()) }
        addSingletonFactory { CacheApi(get()) }
        addSingletonFactory { SyncChaptersWithSource(get()) }
        addSingletonFactory { BackupManager(get()) }
        addSingletonFactory { FolderClient() }
        addSingletonFactory { BackupHandler() }
    }
}
