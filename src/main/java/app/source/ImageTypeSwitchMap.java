/*
 * Builds, once at class load, a table sized to the ImageType constants that maps slots 0, 4 and 2
 * to case numbers 1, 2 and 3; every other slot stays 0.
 */
package app.source;

import app.image.ImageType;

// Maps ImageType ordinals to switch case numbers.
public abstract class ImageTypeSwitchMap {
   public static final int[] $SwitchMap$app$image$ImageType;

   static {
      int[] map = new int[ImageType.values().length];
      // A NoSuchFieldError in one block leaves that slot at 0, and the later blocks still run.
      try {
         ImageType type = ImageType.AVIF;
         map[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         ImageType type = ImageType.AVIF;
         map[4] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         ImageType type = ImageType.AVIF;
         map[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$image$ImageType = map;
   }
}
