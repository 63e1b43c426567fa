/*
 * Captures the eighteen values passed to ReaderScreens.toolbar (the chapter list, query,
 * repository, padding, two booleans and twelve callbacks) and repeats that call with a Composer,
 * returning Unit.
 */
package app.book.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.PaddingValues;

import repository.ChapterRepository;

import runtime.ComposeUtils;
import runtime.Composer;

public final class ToolbarContent implements Function2 {
   /**
    * A raw List handed to toolbar as it is; this class does not check its element type.
    */
   public final List chapters;
   public final String query;
   public final ChapterRepository repository;
   public final PaddingValues padding;
   public final Function0 onBack;
   public final boolean selectionMode;
   public final boolean loading;
   public final Function1 onQueryChange;
   public final Function1 onSelect;
   public final Function1 onToggle;
   public final Function1 onOpen;
   public final Function1 onDownload;
   public final Function1 onDelete;
   public final Function0 onClearSelection;
   public final Function1 onSortChange;
   public final Function1 onFilterChange;
   public final Function1 onMark;
   public final Function1 onShare;
   /**
    * Change mask captured at construction. invoke sets its lowest bit before conversion, so a
    * stored 4 is converted as 5.
    */
   public final int changed;

   public ToolbarContent(List chapters, String query, ChapterRepository repository, PaddingValues padding, Function0 onBack, boolean selectionMode, boolean loading, Function1 onQueryChange, Function1 onSelect, Function1 onToggle, Function1 onOpen, Function1 onDownload, Function1 onDelete, Function0 onClearSelection, Function1 onSortChange, Function1 onFilterChange, Function1 onMark, Function1 onShare, int changed) {
      this.chapters = chapters;
      this.query = query;
      this.repository = repository;
      this.padding = padding;
      this.onBack = onBack;
      this.selectionMode = selectionMode;
      this.loading = loading;
      this.onQueryChange = onQueryChange;
      this.onSelect = onSelect;
      this.onToggle = onToggle;
      this.onOpen = onOpen;
      this.onDownload = onDownload;
      this.onDelete = onDelete;
      this.onClearSelection = onClearSelection;
      this.onSortChange = onSortChange;
      this.onFilterChange = onFilterChange;
      this.onMark = onMark;
      this.onShare = onShare;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
      PaddingValues padding = this.padding;
      Function1 onMark = this.onMark;
      Function1 onShare = this.onShare;
      // Arguments must follow field order. Many callbacks share the types Function1 or Function0,
      // so a swap still compiles but wires the wrong handler, for example onDownload in place of
      // onDelete.
      ReaderScreens.toolbar(this.chapters, this.query, this.repository, padding, this.onBack, this.selectionMode, this.loading, this.onQueryChange, this.onSelect, this.onToggle, this.onOpen, this.onDownload, this.onDelete, this.onClearSelection, this.onSortChange, this.onFilterChange, onMark, onShare, composer, flags);
      return Unit.INSTANCE;
   }
}
