/*
 * An immutable value holding a target package, a referrer, extra query parameters and an optional
 * window token. It defines equality, hashing and a debug string over all four.
 */
package unnamed;

import android.os.IBinder;

import java.util.Map;

public final class PrewarmRequest {

  /**
   * targetAppPackageName, referrer and extraQueryParams must be non-null, since equals, hashCode
   * and toString dereference them; only windowToken may be null.
   */
  public final String targetAppPackageName;
  public final String referrer;
  public final Map extraQueryParams;
  public final IBinder windowToken;

  public PrewarmRequest(String targetAppPackageName, String referrer, Map extraQueryParams, IBinder windowToken) {
    this.targetAppPackageName = targetAppPackageName;
    this.referrer = referrer;
    this.extraQueryParams = extraQueryParams;
    this.windowToken = windowToken;
  }

  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (other instanceof PrewarmRequest) {
      PrewarmRequest prewarmRequest = (PrewarmRequest) other;
      if (targetAppPackageName.equals(prewarmRequest.targetAppPackageName)) {
        if (this.referrer.equals(prewarmRequest.referrer)
            && this.extraQueryParams.equals(prewarmRequest.extraQueryParams)) {
          IBinder otherToken = prewarmRequest.windowToken;
          // Two null tokens count as equal, but a null and a non-null token do not.
          return windowToken == null ? otherToken == null : windowToken.equals(otherToken);
        }
        return false;
      }
    }
    return false;
  }

  public final int hashCode() {
    // Each field is folded in order by xor and multiplication by 1000003, which keeps the hash
    // consistent with equals; a null token contributes 0.
    int hash =
        (this.targetAppPackageName.hashCode() ^ 1000003) * 1000003 ^ referrer.hashCode();
    int queryParamsHashCode = extraQueryParams.hashCode();
    IBinder iBinder = windowToken;
    return (hash * 1000003 ^ queryParamsHashCode) * 1000003
        ^ (iBinder == null ? 0 : iBinder.hashCode());
  }

  public final String toString() {
    String extraQueryParams = this.extraQueryParams.toString();
    String valueOf = String.valueOf(windowToken);
    StringBuilder sb = new StringBuilder("HsdpPrewarmRequest{targetAppPackageName=");
    sb.append(targetAppPackageName);
    sb.append(", referrer=");
    MiscUtils.appendFour(sb, referrer, ", extraQueryParams=", extraQueryParams, ", windowToken=");
    sb.append(valueOf);
    sb.append("}");
    return sb.toString();
  }
}
