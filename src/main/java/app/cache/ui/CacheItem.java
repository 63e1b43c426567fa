/*
 * An immutable value for one cache entry: its type, name, path, byte size, file count,
 * last-modified time, deletability and description. equals, hashCode and toString work field by
 * field, so two items with the same values compare equal and hash alike, and either can stand for
 * the other as a set element or map key.
 */
package app.cache.ui;

public final class CacheItem {
      public final boolean canDelete;
      public final CacheType type;
      public final String description;
      public final long lastModified;
      public final String name;
      public final int fileCount;
      public final String path;
      public final long size;

   /**
    * canDelete depends only on bit 128 of mask. For example, mask 128 or 255 gives true, and mask
    * 0 or 127 gives false. No other bit is read.
    */
   public CacheItem(CacheType type, String name, String path, long size, int fileCount, long lastModified, String description, int mask) {
      boolean canDelete = (mask & 128) != 0;
      this.type = type;
      this.name = name;
      this.path = path;
      this.size = size;
      this.fileCount = fileCount;
      this.lastModified = lastModified;
      this.canDelete = canDelete;
      this.description = description;
   }


   public boolean equals(Object other) {
      boolean result = true;
      if(this != other) {
         if(other instanceof CacheItem) {
            CacheItem item = (CacheItem)other;
            // All eight fields must match. Type, name, path and description are compared with
            // equals on this item's values, so a null in any of them here throws
            // NullPointerException.
            if(this.type.equals(item.type) && this.name.equals(item.name) && this.path.equals(item.path) && this.size == item.size && this.fileCount == item.fileCount && this.lastModified == item.lastModified && this.canDelete == item.canDelete && this.description.equals(item.description)) {
               return result;
            }
         }

         result = false;
      }

      return result;
   }

   public int hashCode() {
      int partial = (((this.type.hashCode() * 31 + this.name.hashCode()) * 31 + this.path.hashCode()) * 31 + Long.hashCode(this.size)) * 31;
      // A constant Boolean.hashCode(false) term sits between lastModified and canDelete, matching
      // the fixed isSelected=false that toString prints. It shifts every hash by the same amount
      // and never makes two items differ.
      int combined = ((((partial + Integer.hashCode(this.fileCount)) * 31 + Long.hashCode(this.lastModified)) * 31 + Boolean.hashCode(false)) * 31 + Boolean.hashCode(this.canDelete)) * 31;
      return this.description.hashCode() + combined;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("CacheItem(type=");
      builder.append(this.type);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", path=");
      builder.append(this.path);
      builder.append(", size=");
      builder.append(this.size);
      builder.append(", fileCount=");
      builder.append(this.fileCount);
      builder.append(", lastModified=");
      builder.append(this.lastModified);
      builder.append(", isSelected=false, canDelete=");
      builder.append(this.canDelete);
      builder.append(", description=");
      return builder.append(this.description).append(")").toString();
   }
}
