/*
 * Maps Scale.FILL to 1 and Scale.FIT to 2 by ordinal, once at class load; every other Scale
 * constant keeps 0, and a missing constant only skips its own entry.
 */
package app.source;

import coil3.size.Scale;

// Maps coil Scale ordinals to switch case numbers.
public abstract class ScaleSwitchMap {
   public static final int[] $SwitchMap$coil3$size$Scale;

   static {
      int[] map = new int[Scale.values().length];
      try {
         map[Scale.FILL.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[Scale.FIT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$coil3$size$Scale = map;
   }
}
