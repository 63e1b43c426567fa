/*
 * A two-argument function that draws a list from the captured items, keys, action and navigator
 * field, choosing between the cache item list and the help item list. Only the first argument is
 * used.
 */
package app.cache.ui;

import app.help.HelpCenterComposables;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CacheDeleteFunction implements Function2 {

   public final int kind;
   public final List items;
   public final Set keys;
   public final Function1 action;
   public final u1.q_2 navigator;

   public CacheDeleteFunction(List items, Set keys, Function1 action, u1.q_2 navigator, int mask, int kind) {
      this.kind = kind;
      this.items = items;
      this.keys = keys;
      this.action = action;
      this.navigator = navigator;
   }

   public Object invoke(Object first, Object second) {
      Unit result;
      byte branch;
      // Kind 0 picks the cache list, with flags built from 3073. Any other kind, not just 1, picks
      // the help list, with flags built from 1.
      if(this.kind != 0) {
         branch = 1;
      } else {
         branch = 0;
      }

      if(branch != 0) {
         i1.n_2 composer = (i1.n_2)first;
         HelpCenterComposables.HelpItemList(this.items, this.keys, this.action, this.navigator, composer, i1.e_2.M(1));
         result = Unit.INSTANCE;
      } else {
         i1.n_2 composer = (i1.n_2)first;
         CacheScreenKt.CacheItemList(this.items, this.keys, this.action, this.navigator, composer, i1.e_2.M(3073));
         result = Unit.INSTANCE;
      }

      return result;
   }
}
