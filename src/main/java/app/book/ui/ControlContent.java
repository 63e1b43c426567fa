/*
 * Stores the arguments of a ReaderScreens.controls call and repeats it when invoked with a
 * Composer and an Integer, returning Unit. The constructor that is used sets mode, and mode picks
 * the path in invoke. Mode 0, built from a PaddingValues, may skip its work; otherwise it derives
 * a new content padding from the bottom of the stored padding and passes 0 as flags. Mode 1, built
 * from a ButtonShape, passes the stored value straight through, with flags from
 * ComposeUtils.updateChangedFlags(1).
 */
package app.book.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.ButtonShape;
import layout.PaddingValues;

import list.ListState;

import repository.ChapterRepository;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerImpl;

public final class ControlContent implements Function2 {
   /**
    * 0 from the PaddingValues constructor and 1 from the ButtonShape constructor. invoke treats
    * any value other than 0 the same as 1.
    */
   public final int mode;
   public final ListState listState;
   public final PaddingValues padding;
   public final boolean enabled;
   public final ChapterRepository repository;
   public final String title;
   public final Function0 onBack;
   public final Function1 onClick;
   public final Function1 onLongClick;
   public final Function1 onToggle;
   public final Function1 onSelect;
   public final Function1 onExpand;
   public final Function1 onDismiss;

   public ControlContent(ListState listState, PaddingValues padding, boolean enabled, ChapterRepository repository, String title, Function0 onBack, Function1 onClick, Function1 onLongClick, Function1 onToggle, Function1 onSelect, Function1 onExpand, Function1 onDismiss) {
      this.mode = 0;
      this.listState = listState;
      this.padding = padding;
      this.enabled = enabled;
      this.repository = repository;
      this.title = title;
      this.onBack = onBack;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onToggle = onToggle;
      this.onSelect = onSelect;
      this.onExpand = onExpand;
      this.onDismiss = onDismiss;
   }

   /**
    * The ButtonShape goes into the PaddingValues-typed padding field, and the mode 1 branch casts
    * it back. invoke computes this mode's flags from the constant 1, so the result does not depend
    * on the changed value given here.
    */
   public ControlContent(ListState listState, ButtonShape padding, boolean enabled, ChapterRepository repository, String title, Function0 onBack, Function1 onClick, Function1 onLongClick, Function1 onToggle, Function1 onSelect, Function1 onExpand, Function1 onDismiss, int changed) {
      this.mode = 1;
      this.listState = listState;
      this.padding = padding;
      this.enabled = enabled;
      this.repository = repository;
      this.title = title;
      this.onBack = onBack;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.onToggle = onToggle;
      this.onSelect = onSelect;
      this.onExpand = onExpand;
      this.onDismiss = onDismiss;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int mode = this.mode;
      Composer composer = (Composer)composerArg;
      switch(mode) {
      case 0: {
         ComposerImpl composerImpl;
         // Skips the body by jumping to the group end when the low two bits of the Integer are 2
         // and the composer reports that it is skipping. For example, 6 (binary 110) has low bits
         // 2 and may skip, while 7 never does.
         if ((((Integer)changedArg).intValue() & 3) == 2 && (composerImpl = (ComposerImpl)composer).isSkipping()) {
            composerImpl.skipToGroupEnd();
         } else {
            // Only the bottom value of the stored padding is carried over; the other three float
            // arguments to a_2.c are zero.
            ButtonShape contentPadding = androidx.compose.foundation.layout.a_2.c(0.0F, 0.0F, 0.0F, this.padding.bottom(), 7);
            ListState listState = this.listState;
            Function1 onExpand = this.onExpand;
            Function1 onDismiss = this.onDismiss;
            // This branch passes 0 as the flags, while the mode 1 branch passes a converted value.
            ReaderScreens.controls(listState, contentPadding, this.enabled, this.repository, this.title, this.onBack, this.onClick, this.onLongClick, this.onToggle, this.onSelect, onExpand, onDismiss, composer, 0);
         }

         return Unit.INSTANCE;
      }
      default: {
         ((Integer)changedArg).getClass();
         int flags = ComposeUtils.updateChangedFlags(1);
         ListState listState = this.listState;
         // Only the ButtonShape constructor sets mode 1, so this cast reads back the shape that
         // constructor stored.
         ButtonShape contentPadding = (ButtonShape)this.padding;
         Function1 onExpand = this.onExpand;
         Function1 onDismiss = this.onDismiss;
         ReaderScreens.controls(listState, contentPadding, this.enabled, this.repository, this.title, this.onBack, this.onClick, this.onLongClick, this.onToggle, this.onSelect, onExpand, onDismiss, composer, flags);
         return Unit.INSTANCE;
      }
      }
   }
}
