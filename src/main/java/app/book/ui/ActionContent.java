/*
 * Keeps every argument of one MangaComponents.action call and repeats that call each time it is
 * invoked with a Composer and an Integer, returning Unit. Only the change mask is transformed on
 * the way; every other value, defaultFlags included, reaches action exactly as stored.
 */
package app.book.ui;

import composable.ComposableLambda;

import cover.MangaCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

public final class ActionContent implements Function2 {
   public final MangaCover cover;
   public final String title;
   public final Function0 onClick;
   public final Function0 onLongClick;
   public final boolean selected;
   public final int count;
   public final float size;
   public final ComposableLambda leading;
   public final ComposableLambda trailing;
   public final Function0 onAction;
   /**
    * Change mask captured at construction. invoke sets its lowest bit before
    * ComposeUtils.updateChangedFlags, so a stored 6 is converted as 7 and a stored 7 stays 7.
    */
   public final int changed;
   public final int defaultFlags;

   public ActionContent(MangaCover cover, String title, Function0 onClick, Function0 onLongClick, boolean selected, int count, float size, ComposableLambda leading, ComposableLambda trailing, Function0 onAction, int changed, int defaultFlags) {
      this.cover = cover;
      this.title = title;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.selected = selected;
      this.count = count;
      this.size = size;
      this.leading = leading;
      this.trailing = trailing;
      this.onAction = onAction;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
      MangaCover cover = this.cover;
      Function0 onAction = this.onAction;
      int defaultFlags = this.defaultFlags;
      // Arguments follow field declaration order. Several share the types Function0 or
      // ComposableLambda, so a swapped pair would still compile and hand action the wrong
      // callback.
      MangaComponents.action(cover, this.title, this.onClick, this.onLongClick, this.selected, this.count, this.size, this.leading, this.trailing, onAction, composer, flags, defaultFlags);
      return Unit.INSTANCE;
   }
}
