/*
 * Runs one of eleven branches chosen by what, casting the untyped fields init, fetcher and
 * transform to whatever that branch expects, so a mismatched argument fails with
 * ClassCastException only inside run. Branches range from delivering call outcomes and loading an
 * emoji font to cancelling named work and completing an export. Any what outside 0 to 9 reaches
 * the export branch.
 */
package app.adapters

import android.content.Context
import android.database.Cursor
import androidx.work.impl.WorkDatabase
import app.db.PooledQuery
import app.emoji.FontLoader
import app.emoji.LoaderCallback
import app.emoji.RequestFontLoader
import app.export.ExportTask
import app.futures.FutureHolder
import app.futures.ResultSink
import app.holder.ComponentHolder
import app.metrics.MetricsReader
import app.notify.AppUtils
import app.notify.AutoIconProvider
import app.notify.Border
import app.notify.FileUtils
import app.pages.PageItem
import app.pages.SourcePage
import app.state.Observer
import app.tasks.CompletableResult
import app.tracker.adapter.CompositeAdapter
import app.tracker.adapter.DelegateHolder
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import reader.ExtendedPagerReaderMode
import reader.PagerReaderMode
import reader.ReaderMode
import reader.WebtoonReaderMode
import work.logging.WorkLogger
import work.scheduler.ProfileEntry
import work.scheduler.StateStore
import work.scheduler.WorkTask
import work.scheduler.WorkToken

/**
 * Runs one of several deferred actions; [what] selects the action and how the
 * three captured values are interpreted.
 */
class TaskRunnable(
    val `init`: Any?,
    val fetcher: Any?,
    val transform: Any?,
    val what: Int
) : Runnable {

  /**
   * Builds the what = 7 form, so the block runs only while the flag is unset.
   */
  constructor(cancelled: AtomicBoolean, sink: ResultSink, function: () -> Any?) :
      this(cancelled, sink, function as Lambda<*>, 7)

  override fun run() {
    when(this.what) {
      0 -> {
        val call = (this.`init` as DelegateHolder).secondary as DispatchCall
        val canceled = call.delegate.isCanceled()
        val callback = this.fetcher as Tab
        // A canceled delegate turns the response into an IOException passed to enqueue, so the
        // callback gets a failure instead of the Popup.
        if(canceled) {
           callback.enqueue(call, IOException("Canceled"))
        } else {
           callback.onResponse(call, this.transform as Popup)
        }
      }
      1 -> {
        val call = (this.`init` as DelegateHolder).secondary as DispatchCall
        (this.fetcher as Tab).enqueue(call, this.transform as Throwable)
      }
      2 -> {
        val holder = this.`init` as ComponentHolder
        val callback = this.fetcher as Border
        val executor = this.transform as ThreadPoolExecutor
        try {
          val provider = AutoIconProvider.findFontProvider(holder.context as Context)
          // A missing provider is thrown here so the catch below handles it like any other load
          // failure.
          if(provider == null) {
             throw RuntimeException("EmojiCompat font provider not available on this device.")
          }
          val rebuilder = (provider.loader as FontLoader) as RequestFontLoader
          // The executor is stored under the loader's lock before load starts, so code holding
          // that lock sees it.
          synchronized(rebuilder.lock) {
            rebuilder.executor = executor
          }
          (provider.loader as FontLoader).load(LoaderCallback(callback, executor))
        }
         catch (t:Throwable) {
          // On failure the callback gets the error and the executor is shut down, since no load
          // will run on it.
          callback.reportError(t)
          executor.shutdown()
        }
      }
      3 -> {
        val found = this.fetcher as Ref.BooleanRef
        val result = this.transform as Ref.ObjectRef<*>
        eu.kanade.tachiyomi.network.interceptor.InterceptorCallbacks.onResult(this.`init` as Ref.BooleanRef, found, result)
      }
      4 -> {
        val state = (this.`init` as ReaderMode).state
        val pageItem = this.transform as PageItem
        val item = this.fetcher as SourcePage?
        if(item != null) {
          var index:Int =  state.pages.indexOf(item)
          val pageId:Long? =  item.source.loader.id
          // Long? ids compare with equals, so two null ids count as the same source.
          val currentId:Long? = state.pageSource?.loader?.id
          if(pageId != currentId) {
              // Pages of another source are kept aside until that source is shown
              state.cache.put(pageItem.index, pageItem)
          } else {
              val host = state.host
              // For pager and webtoon hosts the item goes right after its source page: a page at
              // index 2 gets its item inserted at 3.
              if(host is PagerReaderMode || host is WebtoonReaderMode) {
                 index++
              }
              // Checks the slot just before index; a PageItem already there stops the insertion.
              if(host is ExtendedPagerReaderMode) {
                 val previous = index - 1
                 if(previous >= 0 && state.pages.get(previous) is PageItem) {
                    return
                 }
              }
              // Inserts only when the target slot is not already a PageItem, so repeated runs add
              // no duplicates.
              if(state.pages.get(index) !is PageItem) {
                  state.pages.add(index, pageItem)
                  state.notifyDataChanged()
              }
          }
        }
      }
      5 -> {
        val dao = (this.`init` as WorkDatabase).workSpecDao()
        // Selects ids of work specs registered under the name bound as parameter 1 whose state is
        // not in the listed set.
        val sql = PooledQuery.acquire(1,
            "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)")
        sql.bindString(1, this.fetcher as String)
        val db = dao.database
        db.assertNotSuspendingTransaction()
        val cursor:Cursor = AppUtils.queryCopy(db, sql, false)
        val ids = try {
          val list = ArrayList<String>(cursor.getCount())
          while(cursor.moveToNext()) {
              list.add(cursor.getString(0))
          }
          list
        } finally {
          cursor.close()
          sql.release()
        }
        for(id in ids) {
            AppUtils.cancelWorkChain(this.transform as WorkTask, id)
        }
      }
      6 -> {
        val sink = this.fetcher as ResultSink
        val block = this.transform as () -> Any?
        if(!(this.`init` as AtomicBoolean).get()) {
           try {
             sink.set(block.invoke())
           } catch (t:Throwable) {
             sink.setException(t)
           }
        }
      }
      7 -> {
        val sink = this.fetcher as ResultSink
        val block = this.transform as Lambda<*>
        if(!(this.`init` as AtomicBoolean).get()) {
           try {
             sink.set((block as () -> Any?).invoke())
           } catch (t:Throwable) {
             sink.setException(t)
           }
        }
      }
      8 -> {
        val store = this.`init` as StateStore
        val holder = this.fetcher as FutureHolder
        val entry = this.transform as ProfileEntry
        // Defaults to true, so an interrupted or failed wait still reports success to listeners.
        var successful:Boolean =  true
        try {
          successful = holder.future.get() as Boolean
        } catch (e:InterruptedException) {
          // a failed wait keeps the default result
        } catch (e:ExecutionException) {
          // a failed wait keeps the default result
        }
        synchronized(store.lock) {
            val record = FileUtils.toRecord(entry.workSpec)
            val workId = record.id
            // Removes the entry only if the store still maps this id to this exact object, so a
            // newer entry under the same id survives.
            if(store.getEntry(workId) === entry) {
                store.removeEntry(workId)
            }
            WorkLogger.get()
            // Listeners run while the lock is held, each receiving the record and the outcome.
            for(listener in store.listeners) {
                listener.onComplete(record, successful)
            }
        }
      }
      // Enqueues the token with its observer on the store held as the adapter's target.
      9 -> ((this.`init` as CompositeAdapter).target as StateStore).enqueue(this.fetcher as WorkToken, this.transform as Observer)
      else -> {
        val task = this.`init` as ExportTask
        // A failed result is only logged; the transform result is still completed and export
        // marked available.
        if(!(this.fetcher as CompletableResult).isSuccess()) {
           MetricsReader.LOGGER.log(Level.FINE, "Exporter failed")
        }
        (this.transform as CompletableResult).complete()
        (task.exportAvailable as AtomicBoolean).set(true)
      }
    }
  }
}
