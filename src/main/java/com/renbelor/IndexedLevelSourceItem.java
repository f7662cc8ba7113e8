/*
 * Extends UVLevelSourceItem with a mutable integer level, given at construction, and a ChunkStats
 * reference that only setSource assigns.
 */
package com.renbelor;

import com.renbelor.model.UVLevelSourceItem;

public class IndexedLevelSourceItem extends UVLevelSourceItem
{
   private int level;
   /**
    * Stays null until setSource is called, because the constructor never sets it.
    */
   private ChunkStats source;

   public IndexedLevelSourceItem(String path, LevelSource levelSource, int level)
   {
      super(path, levelSource);
      this.level = level;
   }

   public int getLevel() {
      return this.level;
   }

   public ChunkStats getSource() {
      return this.source;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public void setSource(ChunkStats source) {
      this.source = source;
   }
}
