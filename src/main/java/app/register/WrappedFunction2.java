/*
 * Wraps one of two composable calls as a two-argument function taking a Composer and a change
 * mask. The constructor chosen fixes firstRadio: the AccountLoginState form stores 0 and invoke
 * routes to ComposeScreens.ContentScaffold, the SettingsState form stores 1 and routes to
 * Badge.Content. Both forms share the same fields, which is why several are typed loosely and cast
 * back when the call is made.
 */
package app.register;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lazylist2.Badge;
import app.style.SettingsState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WrappedFunction2 implements Function2 {

   /**
    * 0 for the login-state constructor, 1 for the settings-state constructor; read only by invoke.
    */
   public final int firstRadio;
   public final Object secondRadio;
   public final Function0 thirdRadio;
   public final Function1 fourthRadio;
   public final Function1 fifthRadio;
   public final Function1 sixthRadio;
   /**
    * Holds a Function0 in the login form and the PaddingValues in the settings form, so it is
    * typed Object.
    */
   public final Object seventhRadio;
   /**
    * This and the next three hold Function0 values in the login form and Function1 values in the
    * settings form.
    */
   public final Function eighthRadio;
   public final Function ninthRadio;
   public final Function tenthRadio;
   public final Function eleventhRadio;

   /**
    * Arguments are stored in the order given; seventhRadio through eleventhRadio keep the
    * Function0 callbacks that ContentScaffold later receives.
    */
   public WrappedFunction2(AccountLoginState secondRadio, Function0 thirdRadio, Function1 fourthRadio, Function1 fifthRadio, Function1 sixthRadio, Function0 seventhRadio, Function0 eighthRadio, Function0 ninthRadio, Function0 tenthRadio, Function0 eleventhRadio, int flags) {
      this.firstRadio = 0;
      this.secondRadio = secondRadio;
      this.thirdRadio = thirdRadio;
      this.fourthRadio = fourthRadio;
      this.fifthRadio = fifthRadio;
      this.sixthRadio = sixthRadio;
      this.seventhRadio = seventhRadio;
      this.eighthRadio = eighthRadio;
      this.ninthRadio = ninthRadio;
      this.tenthRadio = tenthRadio;
      this.eleventhRadio = eleventhRadio;
   }

   private final Object contentScaffold(Composer composer, int changed) {
      // The incoming change mask is replaced: ContentScaffold always receives the flags computed
      // by updateChangedFlags(1).
      changed = RecomposeScopeImplKt.updateChangedFlags(1);
      ComposeScreens.ContentScaffold((AccountLoginState)this.secondRadio, this.thirdRadio, this.fourthRadio, this.fifthRadio, this.sixthRadio, (Function0)this.seventhRadio, (Function0)this.eighthRadio, (Function0)this.ninthRadio, (Function0)this.tenthRadio, (Function0)this.eleventhRadio, composer, changed);
      return Unit.INSTANCE;
   }

   /**
    * Here the PaddingValues goes into seventhRadio and the trailing Function0 into thirdRadio, so
    * badgeContent can pass them second and last.
    */
   public WrappedFunction2(SettingsState secondRadio, PaddingValues seventhRadio, Function1 fourthRadio, Function1 fifthRadio, Function1 sixthRadio, Function1 eighthRadio, Function1 ninthRadio, Function1 tenthRadio, Function1 eleventhRadio, Function0 thirdRadio, int flags) {
      this.firstRadio = 1;
      this.secondRadio = secondRadio;
      this.seventhRadio = seventhRadio;
      this.fourthRadio = fourthRadio;
      this.fifthRadio = fifthRadio;
      this.sixthRadio = sixthRadio;
      this.eighthRadio = eighthRadio;
      this.ninthRadio = ninthRadio;
      this.tenthRadio = tenthRadio;
      this.eleventhRadio = eleventhRadio;
      this.thirdRadio = thirdRadio;
   }

   private final Object badgeContent(Composer composer, int changed) {
      changed = RecomposeScopeImplKt.updateChangedFlags(1);
      Badge.Content((SettingsState)this.secondRadio, (PaddingValues)this.seventhRadio, this.fourthRadio, this.fifthRadio, this.sixthRadio, (Function1)this.eighthRadio, (Function1)this.ninthRadio, (Function1)this.tenthRadio, (Function1)this.eleventhRadio, this.thirdRadio, composer, changed, 0);
      return Unit.INSTANCE;
   }

   public final Object invoke(Object composer, Object changed) {
      // Any value other than 0 takes the settings path; the Integer cast unboxes the mask, so a
      // null there would throw.
      switch(this.firstRadio) {
      case 0:
         return this.contentScaffold((Composer)composer, (Integer)changed);
      default:
         return this.badgeContent((Composer)composer, (Integer)changed);
      }
   }
}
