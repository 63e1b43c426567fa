/*
 * Defines two spacing constants, both set to 4 in the static initializer.
 */
package app.book.ui;

public abstract class ContentSpacing {
   public static final float LargeSpacing;
   public static final float SmallSpacing;

   static {
      LargeSpacing = 4;
      SmallSpacing = LargeSpacing;
   }
}
