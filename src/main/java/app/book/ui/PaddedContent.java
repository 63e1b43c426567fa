/*
 * Repeats MangaComponents.padded with the stored width, height, click callback and modifier, and
 * returns Unit. The stored change mask is passed with bit 0 set through
 * ComposeUtils.updateChangedFlags.
 */
package app.book.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

import ui.Modifier;

public final class PaddedContent implements Function2 {
   public final float width;
   public final float height;
   public final Function0 onClick;
   public final Modifier modifier;
   public final int changed;

   public PaddedContent(float width, float height, Function0 onClick, Modifier modifier, int changed) {
      this.width = width;
      this.height = height;
      this.onClick = onClick;
      this.modifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // OR-ing in 1 leaves an odd mask as it is, so a stored 2 and a stored 3 both lead to the
      // conversion of 3.
      int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
      Function0 onClick = this.onClick;
      Modifier modifier = this.modifier;
      MangaComponents.padded(this.width, this.height, onClick, modifier, composer, flags);
      return Unit.INSTANCE;
   }
}
