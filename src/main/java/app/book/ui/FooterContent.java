/*
 * Captures the arguments of ReaderScreens.footer, including two separate change masks, and repeats
 * the call when invoked with a Composer and an Integer, returning Unit.
 */
package app.book.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import material.ScrollBehavior;

import runtime.ComposeUtils;
import runtime.Composer;

public final class FooterContent implements Function2 {
   public final ReaderState state;
   public final boolean visible;
   public final String title;
   public final Function1 onPageChange;
   public final Function0 onBack;
   public final Function0 onMenu;
   public final Function0 onShare;
   public final Function0 onSettings;
   public final Function0 onPrevious;
   public final Function0 onNext;
   public final Function0 onComments;
   public final ScrollBehavior scrollBehavior;
   /**
    * First change mask. invoke sets its lowest bit before conversion, so a stored 0 is passed on
    * as the conversion of 1.
    */
   public final int changed;
   /**
    * Second change mask, passed as footer's last argument. Unlike changed, it is converted without
    * OR-ing in 1, so a stored 0 is passed on as the conversion of 0.
    */
   public final int changedHigh;

   public FooterContent(ReaderState state, boolean visible, String title, Function1 onPageChange, Function0 onBack, Function0 onMenu, Function0 onShare, Function0 onSettings, Function0 onPrevious, Function0 onNext, Function0 onComments, ScrollBehavior scrollBehavior, int changed, int changedHigh) {
      this.state = state;
      this.visible = visible;
      this.title = title;
      this.onPageChange = onPageChange;
      this.onBack = onBack;
      this.onMenu = onMenu;
      this.onShare = onShare;
      this.onSettings = onSettings;
      this.onPrevious = onPrevious;
      this.onNext = onNext;
      this.onComments = onComments;
      this.scrollBehavior = scrollBehavior;
      this.changed = changed;
      this.changedHigh = changedHigh;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
      int highFlags = ComposeUtils.updateChangedFlags(this.changedHigh);
      // Arguments follow field declaration order. Seven adjacent Function0 callbacks share one
      // type, so swapping two of them still compiles but wires the wrong handler.
      ReaderScreens.footer(this.state, this.visible, this.title, this.onPageChange, this.onBack, this.onMenu, this.onShare, this.onSettings, this.onPrevious, this.onNext, this.onComments, this.scrollBehavior, composer, flags, highFlags);
      return Unit.INSTANCE;
   }
}
