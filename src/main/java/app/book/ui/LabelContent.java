/*
 * Captures the arguments of MangaComponents.label and repeats the call with a Composer, returning
 * Unit. The change mask is converted with bit 0 set, while maxLines, alignment and defaultFlags
 * are passed through unchanged.
 */
package app.book.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

import text.TextStyle;

import ui.Modifier;

public final class LabelContent implements Function2 {
   public final String text;
   public final TextStyle style;
   public final int maxLines;
   public final Modifier modifier;
   public final int alignment;
   public final int changed;
   public final int defaultFlags;

   public LabelContent(String text, TextStyle style, int maxLines, Modifier modifier, int alignment, int changed, int defaultFlags) {
      this.text = text;
      this.style = style;
      this.maxLines = maxLines;
      this.modifier = modifier;
      this.alignment = alignment;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // For example, a changed of 2 is converted as 3, while a changed of 1 or 3 is unaffected by
      // the OR.
      int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
      int alignment = this.alignment;
      int defaultFlags = this.defaultFlags;
      MangaComponents.label(this.text, this.style, this.maxLines, this.modifier, alignment, composer, flags, defaultFlags);
      return Unit.INSTANCE;
   }
}
