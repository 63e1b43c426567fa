/*
 * Captures fourteen values for FileUtils.renderContent and repeats the call when invoked with a
 * Composer and an Integer, returning Unit. The values are a controller, a modifier, an enabled
 * flag, two text styles, field colors, three ints, a change callback, a filter, a transform, a
 * content lambda and a shape.
 */
package app.compose.content;

import composable.ComposableLambda;

import controller.ContentController;

import filter.ContentFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ButtonShape;

import app.notify.FileUtils;

import runtime.ComposeUtils;
import runtime.Composer;

import text.TextStyle;

import textfield.FieldColors;
import textfield.FieldTextStyle;

import transform.ContentTransform;

import ui.Modifier;

public final class ComposeContentLambda implements Function2 {
   public final ContentController controller;
   public final Modifier modifier;
   public final boolean enabled;
   public final TextStyle textStyle;
   public final FieldTextStyle fieldTextStyle;
   public final FieldColors fieldColors;
   /**
    * The three ints are forwarded in declaration order as renderContent's seventh to ninth
    * arguments, right after fieldColors.
    */
   public final int firstNumber;
   public final int secondNumber;
   public final int thirdNumber;
   public final Function1 onValueChange;
   public final ContentFilter filter;
   public final ContentTransform transform;
   public final ComposableLambda content;
   public final ButtonShape shape;

   /**
    * Each field comes from the parameter of the same name. invoke computes its flags from the
    * constant 1, so the result does not depend on the changed value given here.
    */
   public ComposeContentLambda(ContentController controller, Modifier modifier, boolean enabled, TextStyle textStyle, FieldTextStyle fieldTextStyle, FieldColors fieldColors, int firstNumber, int secondNumber, int thirdNumber, Function1 onValueChange, ContentFilter filter, ContentTransform transform, ComposableLambda content, ButtonShape shape, int changed) {
      this.controller = controller;
      this.modifier = modifier;
      this.enabled = enabled;
      this.textStyle = textStyle;
      this.fieldTextStyle = fieldTextStyle;
      this.fieldColors = fieldColors;
      this.firstNumber = firstNumber;
      this.secondNumber = secondNumber;
      this.thirdNumber = thirdNumber;
      this.onValueChange = onValueChange;
      this.filter = filter;
      this.transform = transform;
      this.content = content;
      this.shape = shape;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      int flags = ComposeUtils.updateChangedFlags(1);
      // The composer and flags go last, after all fourteen stored values, in the same order as the
      // fields.
      FileUtils.renderContent(this.controller, this.modifier, this.enabled, this.textStyle, this.fieldTextStyle, this.fieldColors, this.firstNumber, this.secondNumber, this.thirdNumber, this.onValueChange, this.filter, this.transform, this.content, this.shape, composer, flags);
      return Unit.INSTANCE;
   }
}
