/*
 * When invoked with a Composer and an Integer, draws the back icon with a resolved content
 * description, on ModifierCompanion.INSTANCE sized by the stored size, and returns Unit.
 */
package app.book.ui;

import icons.BackIcon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.IconComposables;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerImpl;

import strings.StringIds;

import ui.ModifierCompanion;

public final class IconSizedContent implements Function2 {
   public final float size;

   public IconSizedContent(float size) {
      this.size = size;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ComposerImpl composerImpl;
      // Skips drawing when the low two bits of the Integer are 2 and the composer reports that it
      // is skipping.
      if ((((Integer)changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).isSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         IconComposables.icon(BackIcon.get(), StringResources.resolve(StringIds.contentDescription, composer), androidx.compose.foundation.layout.d_2.p(ModifierCompanion.INSTANCE, this.size), 0L, composer, 0, 8);
      }

      return Unit.INSTANCE;
   }
}
