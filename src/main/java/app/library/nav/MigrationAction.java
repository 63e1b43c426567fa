/*
 * A two-argument function that redraws part of the migration screen for the captured owner and
 * index. Kind 0 calls recomposeContent, and any other kind calls recomposeSecondary. The second
 * argument must be an Integer and is passed on as the changed flags.
 */
package app.library.nav;

import kotlin.jvm.functions.Function2;

public final class MigrationAction implements Function2 {

   public final int kind;
   public final MigrationScreen owner;
   public final int index;

   public MigrationAction(MigrationScreen owner, int index, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.index = index;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      i1.n_2 composer = (i1.n_2)first;
      int changed = (Integer)second;
      switch(kind) {
      case 0:
         return MigrationScreen.recomposeContent(this.owner, this.index, composer, changed);
      default:
         return MigrationScreen.recomposeSecondary(this.owner, this.index, composer, changed);
      }
   }
}
