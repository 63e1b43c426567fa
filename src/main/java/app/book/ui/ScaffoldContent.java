/*
 * Builds a MangaComponents.scaffold when invoked. It wraps the stored cover, selection flag and
 * size in a CoverLambda, and the title and back callback in an ActionLambda. Each is turned into a
 * ComposableLambda with its own constant key and passed along with the stored content and body,
 * null as the first argument and a constant flags value.
 */
package app.book.ui;

import composable.ComposableLambda;
import composable.ComposableLambdas;

import cover.MangaCover;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import runtime.Composer;
import runtime.ComposerImpl;

public final class ScaffoldContent implements Function2 {
   public final ComposableLambda content;
   public final Function3 body;
   public final MangaCover cover;
   public final boolean selected;
   public final float size;
   public final String title;
   public final Function0 onBack;

   public ScaffoldContent(ComposableLambda content, Function3 body, MangaCover cover, boolean selected, float size, String title, Function0 onBack) {
      this.content = content;
      this.body = body;
      this.cover = cover;
      this.selected = selected;
      this.size = size;
      this.title = title;
      this.onBack = onBack;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ComposerImpl composerImpl;
      // Skips everything when the low two bits of the Integer are 2 and the composer reports that
      // it is skipping, so a skipped pass creates neither wrapper lambda.
      if ((((Integer)changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).isSkipping()) {
         composerImpl.skipToGroupEnd();
      } else {
         ComposableLambda coverContent = ComposableLambdas.create(-1058485885, composer, new CoverLambda(this.cover, this.selected, this.size, 0));
         ComposableLambda actionContent = ComposableLambdas.create(1413058246, composer, new ActionLambda(this.title, this.onBack, 0));
         MangaComponents.scaffold(null, coverContent, this.content, this.body, actionContent, composer, 24624);
      }

      return Unit.INSTANCE;
   }
}
