/*
 * Glide cache key built from a source key and a signature, and equal to another only when both
 * parts are equal.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class DataCacheKey implements Key {
  public final Key sourceKey;
  public final Key signature;

  public DataCacheKey(Key source, Key signature) {
    this.sourceKey = source;
    this.signature = signature;
  }

  @Override
  public final void updateDiskCacheKey(MessageDigest digest) {
    // Source first, then signature; swapping the order changes the digest and so the disk cache
    // entry.
    this.sourceKey.updateDiskCacheKey(digest);
    this.signature.updateDiskCacheKey(digest);
  }

  @Override
  public final boolean equals(Object other) {
    if (other instanceof DataCacheKey) {
      DataCacheKey otherKey = (DataCacheKey) other;
      return this.sourceKey.equals(otherKey.sourceKey)
          && this.signature.equals(otherKey.signature);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Combines both hashes so keys that are equal also hash alike; for example, hashes 2 and 5
    // give 31*2+5 = 67.
    return 31 * this.sourceKey.hashCode() + this.signature.hashCode();
  }

  @Override
  public final String toString() {
    return "DataCacheKey{"
        + "sourceKey=" + this.sourceKey
        + ", signature=" + this.signature
        + '}';
  }
}
