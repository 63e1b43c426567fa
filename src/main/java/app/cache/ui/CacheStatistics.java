/*
 * An immutable snapshot of cache usage: a total size and file count, separate sizes for the image,
 * chapter, web, temp, log, database and other categories, and a last-update time. Equality and
 * hashing cover all ten fields, so two snapshots with the same numbers compare equal whatever
 * their identity. toString lists the fields in constructor order.
 */
package app.cache.ui;

public final class CacheStatistics {
      public final long chapterSize;
      public final long databaseSize;
      public final long imageSize;
      public final long lastUpdateTime;
      public final long logSize;
      public final long otherSize;
      public final long tempSize;
      public final int totalFiles;
      public final long totalSize;
      public final long webSize;

   /**
    * Values are stored as given. Nothing checks that the category sizes add up to totalSize or
    * that any value is non-negative.
    */
   public CacheStatistics(long totalSize, int totalFiles, long imageSize, long chapterSize, long webSize, long tempSize, long logSize, long databaseSize, long otherSize, long lastUpdateTime) {
      this.totalSize = totalSize;
      this.totalFiles = totalFiles;
      this.imageSize = imageSize;
      this.chapterSize = chapterSize;
      this.webSize = webSize;
      this.tempSize = tempSize;
      this.logSize = logSize;
      this.databaseSize = databaseSize;
      this.otherSize = otherSize;
      this.lastUpdateTime = lastUpdateTime;
   }

   /**
    * Fields are compared in declaration order, and the first mismatch leaves result false. Result
    * becomes true only when every earlier field matched and lastUpdateTime also matches, so a
    * difference in that last field alone keeps the initial false.
    */
   public boolean equals(Object other) {
      boolean result = false;
      if(this == other) {
         result = true;
      } else if(other instanceof CacheStatistics) {
         CacheStatistics statistics = (CacheStatistics)other;
         if(this.totalSize != statistics.totalSize) {
            result = false;
         } else if(this.totalFiles != statistics.totalFiles) {
            result = false;
         } else if(this.imageSize != statistics.imageSize) {
            result = false;
         } else if(this.chapterSize != statistics.chapterSize) {
            result = false;
         } else if(this.webSize != statistics.webSize) {
            result = false;
         } else if(this.tempSize != statistics.tempSize) {
            result = false;
         } else if(this.logSize != statistics.logSize) {
            result = false;
         } else if(this.databaseSize != statistics.databaseSize) {
            result = false;
         } else if(this.otherSize != statistics.otherSize) {
            result = false;
         } else if(this.lastUpdateTime == statistics.lastUpdateTime) {
            result = true;
         }
      }

      return result;
   }

   public int hashCode() {
      int seed = Long.hashCode(this.totalSize) * 31;
      // The hash is a 31-multiplier fold: each step multiplies the running value by 31 and adds
      // the next field's hash. For example, totalSize 0 and totalFiles 1 give 0 * 31 + 1 = 1
      // before imageSize is added. Long.hashCode mixes the high and low 32 bits, so large sizes
      // still spread.
      int combined = ((((((((seed + Integer.hashCode(this.totalFiles)) * 31 + Long.hashCode(this.imageSize)) * 31 + Long.hashCode(this.chapterSize)) * 31 + Long.hashCode(this.webSize)) * 31 + Long.hashCode(this.tempSize)) * 31 + Long.hashCode(this.logSize)) * 31 + Long.hashCode(this.databaseSize)) * 31 + Long.hashCode(this.otherSize)) * 31;
      return Long.hashCode(this.lastUpdateTime) + combined;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("CacheStatistics(totalSize=");
      builder.append(this.totalSize);
      builder.append(", totalFiles=");
      builder.append(this.totalFiles);
      builder.append(", imageSize=");
      builder.append(this.imageSize);
      builder.append(", chapterSize=");
      builder.append(this.chapterSize);
      builder.append(", webSize=");
      builder.append(this.webSize);
      builder.append(", tempSize=");
      builder.append(this.tempSize);
      builder.append(", logSize=");
      builder.append(this.logSize);
      builder.append(", databaseSize=");
      builder.append(this.databaseSize);
      builder.append(", otherSize=");
      builder.append(this.otherSize);
      builder.append(", lastUpdateTime=");
      return builder.append(this.lastUpdateTime).append(")").toString();
   }
}
