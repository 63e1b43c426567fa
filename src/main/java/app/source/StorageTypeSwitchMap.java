/*
 * Builds, once at class load, a table sized to the StorageType constants with slots 0, 1 and 2 set
 * to case numbers 1, 2 and 3. A NoSuchFieldError while reading StorageType.File skips only that
 * block's write, leaving its slot at 0.
 */
package app.source;

// Maps StorageType ordinals to switch case numbers.
public abstract class StorageTypeSwitchMap {
   public static final int[] $SwitchMap$app$source$StorageType;

   static {
      int[] map = new int[StorageType.values().length];
      try {
         StorageType type = StorageType.File;
         map[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         StorageType type = StorageType.File;
         map[1] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         StorageType type = StorageType.File;
         map[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$app$source$StorageType = map;
   }
}
