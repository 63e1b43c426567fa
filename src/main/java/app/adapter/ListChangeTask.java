/*
 * Runs a list update off the main thread for an Alignment, either applying a new item list (mode
 * 1) or re-running its filters (mode 2). onPreExecute prunes queued items from the task's own copy
 * of the list, doInBackground does the work while holding the Alignment's monitor, and
 * onPostExecute notifies with the matching NotificationType and clears alignment.pendingTask. Any
 * other mode does nothing in the background and notifies nothing.
 */
package app.adapter;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.compose2.Alignment;

public final class ListChangeTask extends AsyncTask {

   public final Alignment alignment;
   public final int mode;
   /**
    * A new list built from the caller's list, so removals in onPreExecute leave the caller's list
    * unchanged; empty when null is given.
    */
   public final ArrayList datasources;

   public ListChangeTask(Alignment context, int mode, List datasources) {
      super();
      this.alignment = context;
      this.mode = mode;
      if (datasources == null) {
         this.datasources = new ArrayList<>();
      } else {
         this.datasources = new ArrayList<>(datasources);
      }
   }

   @Override
   public final Object doInBackground(Object[] object) {
      Void[] params = (Void[]) object;
      System.currentTimeMillis();
      int mode = this.mode;
      if (mode != 1) {
         if (mode != 2) {
            return null;
         }

         Alignment context = this.alignment;
         ArrayList newDatasources = this.datasources;
         synchronized (context) {
            ArrayList filteredDatasources = new ArrayList();
            // filtering stays true for the whole filter pass and is reset before the lock on the
            // Alignment is released.
            context.filtering = true;
            if (context.hasFilters()) {
               context.prepareFilterItems(newDatasources);
               context.filterFunc = null;
               context.filterItems(newDatasources);
            } else {
               newDatasources = filteredDatasources;
            }

            if (context.hasFilters()) {
               context.notificationFunc = null;
               synchronized (context) {
                  context.applyChanges(newDatasources, NotificationType.FILTER);
               }
            }
            context.filtering = false;
         }
         return null;
      }
      // Mode 1: items are prepared before taking the lock, then applied as a CHANGE under the
      // Alignment's monitor.
      this.alignment.prepareItems(this.datasources);
      Alignment context = this.alignment;
      ArrayList datasources = this.datasources;
      NotificationType type = NotificationType.CHANGE;
      synchronized (context) {
         context.applyChanges(datasources, type);
      }
      return null;
   }

   @Override
   public final void onCancelled() {
   }

   @Override
   public final void onPostExecute(Object obj) {
      Void result = (Void) obj;
      // Notification only happens while actionModeTitleLocation is set; pendingTask is cleared
      // either way so the next message starts a fresh task.
      if (this.alignment.actionModeTitleLocation != null) {
         int mode = this.mode;
         if (mode != 1) {
            if (mode == 2) {
               this.alignment.notifyChanges(NotificationType.FILTER);
            }
         } else {
            this.alignment.notifyChanges(NotificationType.CHANGE);
         }
      }
      this.alignment.pendingTask = null;
   }

   @Override
   public final void onPreExecute() {
      // Runs on the main thread before doInBackground; the lock is held only to test whether the
      // queue has entries.
      boolean destroyed = false;
      Alignment context = this.alignment;
      synchronized (context) {
         ArrayList queue = context.queue;
         if (queue != null && !queue.isEmpty()) {
            destroyed = true;
         }
      }

      // When the queue has entries, the queued entries' items are removed from the copied list.
      if (destroyed) {
         ArrayList datasources = this.datasources;
         ArrayList<CardElevation> queuedItems = (ArrayList<CardElevation>) this.alignment.queue;
         ArrayList uncheckedValues = new ArrayList();
         Iterator<CardElevation> iterator = queuedItems.iterator();

         while(iterator.hasNext()) {
            CardElevation item = iterator.next();
            // each queued entry's item is removed from the copied list
            uncheckedValues.add(item.item);
         }

         datasources.removeAll(uncheckedValues);
      }
   }
}
