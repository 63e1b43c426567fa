/*
 * Stores the sixteen values ReaderScreens.header needs and repeats that call each time it is
 * invoked with a Composer and an Integer, returning Unit.
 */
package app.book.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import material.ScrollBehavior;

import runtime.ComposeUtils;
import runtime.Composer;

public final class HeaderContent implements Function2 {
   public final boolean visible;
   public final int page;
   public final ReaderState state;
   public final Function0 onBack;
   public final Function0 onMenu;
   public final Function0 onShare;
   public final Function0 onDownload;
   public final Function0 onBookmark;
   public final Function0 onSettings;
   public final Function0 onPrevious;
   public final Function0 onNext;
   public final Function0 onComments;
   public final Function0 onRefresh;
   public final String title;
   public final Function1 onPageChange;
   public final ScrollBehavior scrollBehavior;

   /**
    * Each field comes from the parameter of the same name. invoke computes its flags from the
    * constant 1, so the result does not depend on the changed value given here.
    */
   public HeaderContent(boolean visible, int page, ReaderState state, Function0 onBack, Function0 onMenu, Function0 onShare, Function0 onDownload, Function0 onBookmark, Function0 onSettings, Function0 onPrevious, Function0 onNext, Function0 onComments, Function0 onRefresh, String title, Function1 onPageChange, ScrollBehavior scrollBehavior, int changed) {
      this.visible = visible;
      this.page = page;
      this.state = state;
      this.onBack = onBack;
      this.onMenu = onMenu;
      this.onShare = onShare;
      this.onDownload = onDownload;
      this.onBookmark = onBookmark;
      this.onSettings = onSettings;
      this.onPrevious = onPrevious;
      this.onNext = onNext;
      this.onComments = onComments;
      this.onRefresh = onRefresh;
      this.title = title;
      this.onPageChange = onPageChange;
      this.scrollBehavior = scrollBehavior;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Because the flags come from a constant rather than a stored mask, header receives the same
      // flags on every invocation of any instance.
      int flags = ComposeUtils.updateChangedFlags(1);
      ReaderState state = this.state;
      Function1 onPageChange = this.onPageChange;
      ScrollBehavior scrollBehavior = this.scrollBehavior;
      // Nine consecutive Function0 callbacks go to header in field order. Because they share one
      // type, swapping any two still compiles but hands header the wrong handler.
      ReaderScreens.header(this.visible, this.page, state, this.onBack, this.onMenu, this.onShare, this.onDownload, this.onBookmark, this.onSettings, this.onPrevious, this.onNext, this.onComments, this.onRefresh, this.title, onPageChange, scrollBehavior, composer, flags);
      return Unit.INSTANCE;
   }
}
