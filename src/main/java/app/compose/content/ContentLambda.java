/*
 * Captures the arguments of ContentRenderer.apply, including a value Map and a ContentConfig, and
 * repeats the call when invoked with a Composer and an Integer, returning Unit. Its flags come
 * from the stored change mask with bit 0 set, passed through ComposeUtils.updateChangedFlags.
 */
package app.compose.content;

import controller.ContentConfig;
import controller.ContentController;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import render.ContentRenderer;

import runtime.ComposeUtils;
import runtime.Composer;

import text.TextStyle;

import ui.Modifier;

public final class ContentLambda implements Function2 {
   public final ContentController controller;
   public final Modifier modifier;
   public final TextStyle textStyle;
   public final Function1 onValueChange;
   public final int firstNumber;
   public final boolean enabled;
   public final int secondNumber;
   public final int thirdNumber;
   /**
    * The constructor keeps the caller's Map reference without copying it.
    */
   public final Map values;
   public final ContentConfig config;
   public final int changed;

   public ContentLambda(ContentController controller, Modifier modifier, TextStyle textStyle, Function1 onValueChange, int firstNumber, boolean enabled, int secondNumber, int thirdNumber, Map values, ContentConfig config, int changed) {
      this.controller = controller;
      this.modifier = modifier;
      this.textStyle = textStyle;
      this.onValueChange = onValueChange;
      this.firstNumber = firstNumber;
      this.enabled = enabled;
      this.secondNumber = secondNumber;
      this.thirdNumber = thirdNumber;
      this.values = values;
      this.config = config;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
      Map values = this.values;
      ContentConfig config = this.config;
      // The argument order differs from ComposeContentLambda: enabled sits between the first and
      // second ints here, so the two classes cannot share a call pattern.
      ContentRenderer.apply(this.controller, this.modifier, this.textStyle, this.onValueChange, this.firstNumber, this.enabled, this.secondNumber, this.thirdNumber, values, config, composer, flags);
      return Unit.INSTANCE;
   }
}
