/*
 * Repeats one of two cover icon calls, chosen by mode. Mode 0 calls MangaComponents.icon with any
 * Modifier and flags from the constant 1, and passes the stored flags as a separate last argument.
 * Mode 1 calls MangaComponents.defaultIcon with a ModifierCompanion and flags from the stored
 * value with bit 0 set.
 */
package app.book.ui;

import cover.MangaCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

import ui.Modifier;
import ui.ModifierCompanion;

public final class IconContent implements Function2 {
   public final int mode;
   public final MangaCover cover;
   public final Modifier modifier;
   public final float size;
   /**
    * Read differently per mode. Mode 0 forwards it unchanged as icon's last argument, while mode 1
    * converts it as a change mask; for example, a stored 2 reaches icon as 2 but is converted as 3
    * for defaultIcon.
    */
   public final int flags;

   public IconContent(MangaCover cover, ModifierCompanion modifier, float size, int flags) {
      this.mode = 1;
      this.cover = cover;
      this.modifier = modifier;
      this.size = size;
      this.flags = flags;
   }

   public IconContent(MangaCover cover, Modifier modifier, float size, int changed, int flags) {
      this.mode = 0;
      this.cover = cover;
      this.modifier = modifier;
      this.size = size;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.mode) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int changedFlags = ComposeUtils.updateChangedFlags(1);
         MangaCover cover = this.cover;
         float size = this.size;
         int defaultFlags = this.flags;
         MangaComponents.icon(cover, this.modifier, size, composer, changedFlags, defaultFlags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int changedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
         MangaComponents.defaultIcon(this.cover, (ModifierCompanion)this.modifier, this.size, composer, changedFlags);
         return Unit.INSTANCE;
      }
      }
   }
}
