/*
 * Holds one cache key's state, with an array slot per value index sized by the cache's value
 * count. Each index gets a clean and a dirty file in the cache directory, and getLengths renders
 * the recorded lengths as text.
 */
package diskcache;

import app.dispatch2.GroupMemberViewModel;

import java.io.File;

public final class DiskEntry {

  public final DiskCache cache;
  public final String key;

  /** Lengths of this entry's files. */
  public final long[] lengths;
  public final File[] cleanFiles;
  public final File[] dirtyFiles;

  public boolean readable;

  public GroupMemberViewModel currentEditor;

  public DiskEntry(DiskCache cache, String key) {
    this.cache = cache;
    this.key = key;

    this.lengths = new long[cache.valueCount];
    this.cleanFiles = new File[cache.valueCount];
    this.dirtyFiles = new File[cache.valueCount];

    // Clean files are named "key.i", dirty files "key.i.tmp".
    StringBuilder cleanFileBuilder = new StringBuilder(key).append('.');
    int truncateTo = cleanFileBuilder.length();
    for (int i = 0; i < cache.valueCount; i++) {
      cleanFileBuilder.append(i);
      cleanFiles[i] = new File(cache.directory, cleanFileBuilder.toString());
      cleanFileBuilder.append(".tmp");
      dirtyFiles[i] = new File(cache.directory, cleanFileBuilder.toString());
      // Cut back to "key." so the next index isn't appended after ".tmp"; key "a" yields a.0,
      // a.0.tmp, a.1, a.1.tmp.
      cleanFileBuilder.setLength(truncateTo);
    }
  }

  /** Returns the lengths, each prefixed with a space. */
  public final String getLengths() {
    StringBuilder result = new StringBuilder();
    for (long length : lengths) {
      result.append(' ');
      // Lengths {3, 10} produce " 3 10".
      result.append(length);
    }
    return result.toString();
  }
}
