/*
 * Defines seven shared composable lambdas, built once at class load, and an ActionItem composable.
 * ActionItem puts a label and two click handlers into a Surface.Dialog and skips its body when its
 * inputs are unchanged and the composer allows skipping.
 */
package app.style;

import app.composable.ComposableLambda;
import app.composable.ComposableLambdas;
import app.content.ContentLambda;
import app.content.ContentLambda2;
import app.content.StringContentLambda;
import app.lambdas.Surface;
import app.runtime.Composer;
import app.runtime.ComposerImpl;
import app.runtime.RecomposeScope;
import app.screens.ScreenContent;
import app.wallet.ButtonLabelLambda;

import kotlin.jvm.functions.Function0;

public abstract class ComposableStyles {
   public static final ComposableLambda TitleStyle;
   public static final ComposableLambda SubtitleStyle;
   public static final ComposableLambda ButtonStyle;
   public static final ComposableLambda CaptionStyle;
   public static final ComposableLambda LabelStyle;
   public static final ComposableLambda HintStyle;
   public static final ComposableLambda IconStyle;

   static {
      ButtonLabelLambda titleContent = new ButtonLabelLambda(1);
      TitleStyle = new ComposableLambda(titleContent, false, -372399435);
      ButtonLabelLambda subtitleContent = new ButtonLabelLambda(2);
      SubtitleStyle = new ComposableLambda(subtitleContent, false, -429264781);
      app.lazy.ContentLambda buttonContent = new app.lazy.ContentLambda(12);
      ButtonStyle = new ComposableLambda(buttonContent, false, 1714632270);
      app.lazy.ContentLambda captionContent = new app.lazy.ContentLambda(13);
      CaptionStyle = new ComposableLambda(captionContent, false, -426837794);
      ButtonLabelLambda labelContent = new ButtonLabelLambda(3);
      LabelStyle = new ComposableLambda(labelContent, false, -620063079);
      ButtonLabelLambda hintContent = new ButtonLabelLambda(4);
      HintStyle = new ComposableLambda(hintContent, false, 826517787);
      app.lazy.ContentLambda iconContent = new app.lazy.ContentLambda(14);
      IconStyle = new ComposableLambda(iconContent, false, 857039840);
   }

   public static final void ActionItem(int $changed, Composer $composer, String label, Function0 onClick, Function0 onLongClick) {
      ComposerImpl composer = (ComposerImpl)$composer;
      composer.startRestartGroup(1134950036);
      // Each tracked argument adds one of two bits: label adds 4 if changed or 2 if not, and
      // onClick adds 32 if changed or 16 if not. onLongClick adds nothing, so its bits come only
      // from $changed.
      int dirty = $changed | (composer.changed(label) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16);

      // The mask keeps the values 1, 2, 16 and 128 and requires all of them except 1. Example:
      // $changed 128 with label and onClick unchanged gives 146, which can skip; a changed label
      // gives 148, masked to 144, so the body runs. An odd $changed always runs the body.
      if ((dirty & 147) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Surface.Dialog(onLongClick, ComposableLambdas.rememberLambda(-2036121892, composer, new ScreenContent(onClick, onLongClick, 18)), null, ComposableLambdas.rememberLambda(-589541026, composer, new ContentLambda2(onLongClick, 13)), null, IconStyle, ComposableLambdas.rememberLambda(1580330273, composer, new StringContentLambda(label, 14)), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 0, 16276);
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new ContentLambda(label, onClick, onLongClick, $changed, 3);
      }

   }
}
