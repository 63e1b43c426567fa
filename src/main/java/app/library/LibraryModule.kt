/*
 * Registers the library's singletons with Injekt; each factory runs once, on first request, and
 * resolves its dependencies by type through get(). The SqlDriver factory opens LibraryDatabase
 * before it builds SQLDelight's driver on the same file. AppDatabase, its handler and the query
 * objects are all built on that one driver.
 */
package app.library

import android.app.Application
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import app.data.LibrarySchema
import app.data.query.AppDatabase
import app.data.query.DatabaseHandler
import backup.BackupHandler
import backup.BackupManager
import chapter.SyncChaptersWithSource
import manga.CacheApi
import manga.MangaRepository
import storage.FolderClient
import sync.DownloadManager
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
        // SQLDelight's driver over the library's file, for the app's own queries (app/data); the library is
        // created first, so both see the same tables.
        addSingletonFactory<SqlDriver> {
            // The returned database is unused; only the side effect of opening, and so creating,
            // the file matters.
            get<LibraryDatabase>().writableDatabase
            AndroidSqliteDriver(LibrarySchema, app, "library.db")
        }
        addSingletonFactory { AppDatabase(get()) }
        addSingletonFactory { DatabaseHandler(get()) }
        // Both query objects come from the one AppDatabase singleton rather than from new
        // instances.
        addSingletonFactory { get<AppDatabase>().extensionCategoryQueries }
        addSingletonFactory { get<AppDatabase>().mangasQueries }
        addSingletonFactory { DownloadManager(app, get()) }
    }
}
