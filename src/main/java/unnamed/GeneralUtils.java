/*
 * A set of static helpers whose only shared state is a few lazily filled Boolean caches. They
 * locate the ZIP end-of-central-directory record at the tail of a file, format nanosecond
 * durations and find the end of a stepped range. They also concatenate byte arrays, resolve and
 * blend Material colors, build a TlsHandshake from an SSLSession and create a Cronet engine. The
 * class also declares abstract methods for subclasses to implement.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Pair;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import kotlin.collections.CollectionsKt;

import org.chromium.net.ApiVersion;

public abstract class GeneralUtils {

  /**
   * Filled on the first isWatchDevice call and reused on later calls.
   */
  public static Boolean watchFeatureCache;
  public static Boolean cnGoogleCache;
  public static Boolean legacyFlagCache;
  public static Boolean legacyFlagCacheB;
  public static final String[] easingNames = {"standard", "accelerate", "decelerate", "linear"};
  public static final TagValue defaultTag = new TagValue((byte) 17);

  /**
   * Feature names, each paired with a long version number.
   */
  public static final ApiFeature[] featureFlags = new ApiFeature[] {
      new ApiFeature("name_ulr_private", 1L),
      new ApiFeature("name_sleep_segment_request", 1L),
      new ApiFeature("get_last_activity_feature_id", 1L),
      new ApiFeature("support_context_feature_id", 1L),
      new ApiFeature("get_current_location", 2L),
      new ApiFeature("get_last_location_with_request", 1L),
      new ApiFeature("set_mock_mode_with_callback", 1L),
      new ApiFeature("set_mock_location_with_callback", 1L),
      new ApiFeature("inject_location_with_callback", 1L),
      new ApiFeature("location_updates_with_callback", 1L),
      new ApiFeature("use_safe_parcelable_in_intents", 1L),
      new ApiFeature("flp_debug_updates", 1L),
      new ApiFeature("google_location_accuracy_enabled", 1L),
      new ApiFeature("geofences_with_callback", 1L),
      new ApiFeature("location_enabled", 1L),
  };

  /**
   * Returns the record as a little-endian slice plus its absolute file offset. It returns null
   * when the file is shorter than one record or no record is found. maxCommentSize is capped at
   * 65535 because the record stores its comment length in a 16-bit field.
   */
  public static Pair findZipEndRecord(RandomAccessFile raf, int maxCommentSize) throws IOException {
    if (maxCommentSize < 0 || maxCommentSize > 65535) {
      Errors.argumentError(MessageText.concat(maxCommentSize, "maxCommentSize: "));
      return null;
    }
    long length = raf.length();
    if (length < 22) {
      return null;
    }
    // Reads only the tail that could hold the 22-byte record plus its comment. For example, a
    // 100-byte file with maxCommentSize 65535 gives min 78, size 100 and start 0, so the whole
    // file is read.
    long min = Math.min(maxCommentSize, length - 22);
    long size = min + 22;
    int bufferSize = (int) size;
    ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
    ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
    buffer.order(byteOrder);
    long start = length - size;
    raf.seek(start);
    raf.readFully(buffer.array(), buffer.arrayOffset(), bufferSize);
    if (buffer.order() != byteOrder) {
      Errors.argumentError("ByteBuffer byte order must be little endian");
      return null;
    }
    int capacity = buffer.capacity();
    int recordOffset = -1;
    if (capacity >= 22) {
      int lastOffset = capacity - 22;
      int maxComment = Math.min(lastOffset, 65535);
      // Scans backwards from the last position where a full record fits; commentLength is the
      // number of bytes that would follow the record as its comment.
      for (int commentLength = 0; commentLength <= maxComment; commentLength++) {
        int offset = lastOffset - commentLength;
        // end of central directory signature whose comment length matches its position
        if (buffer.getInt(offset) == 101010256 && (buffer.getShort(offset + 20) & '\uffff') == commentLength) {
          // Matching the stored comment length to the bytes after the candidate rejects signature
          // bytes that merely sit inside a comment. Breaking at the first hit keeps the record
          // nearest the end of the file.
          recordOffset = offset;
          break;
        }
      }
    }
    if (recordOffset == -1) {
      return null;
    }
    ((Buffer) buffer).position(recordOffset);
    // Slicing after positioning makes index 0 of the returned buffer the start of the record.
    ByteBuffer slice = buffer.slice();
    slice.order(ByteOrder.LITTLE_ENDIAN);
    // start + recordOffset turns the buffer offset back into a position in the file.
    return Pair.create(slice, Long.valueOf(start + recordOffset));
  }

  /**
   * Rounds half away from zero into the unit that keeps the number below 1000. For example,
   * 1,500,000 ns gives (1,500,000 + 500,000) / 1,000,000 = 2, shown as "  2 ms", and -1,500,000 ns
   * gives " -2 ms".
   */
  public static final String formatDuration(long nanos) {
    String format;
    Object value;
    if (nanos <= (-999500000L)) {
      format = " s ";
      value = Long.valueOf(
          (nanos - 500000000) / 1000000000);
    } else {
      if (nanos <= (-999500L)) {
        format = " ms";
        value = Long.valueOf(
            (nanos - 500000) / 1000000);
      } else {
        if (nanos <= 0) {
          format = " µs";
          value = Long.valueOf((nanos - 500) / 1000);
        } else {
          // The 999,500 cut-off sends values that would round to 1000 µs up to milliseconds, so
          // 999,500 ns prints as "  1 ms".
          if (nanos < 999500) {
            format = " µs";
            value = Long.valueOf(
                (nanos + 500) / 1000);
          } else {
            if (nanos < 999500000) {
              format = " ms";
              value = Long.valueOf(
                  (nanos + 500000) / 1000000);
            } else {
              format = " s ";
              value = Long.valueOf(
                  (nanos + 500000000) / 1000000000);
            }
          }
        }
      }
    }
    String text = String.valueOf(value).concat(format);
    int length = text.length();
    // Results shorter than six characters are left-padded to width six, and longer ones print as
    // they are.
    return String.format((length >= 6 ? "%s" : length != 1 ? "%6s" : "     %s"), text);
  }

  public static final void logDebugLine(WorkItem task, WorkQueue queue, String message) {
    // Logged at FINE, with the message left-aligned in 22 columns so the task names line up.
    WorkScheduler.logger.fine(new StringBuilder(queue.name).append(' ').append(String.format("%-22s", message)).append(": ").append(task.name).toString());
  }

  /**
   * Abstract hooks for subclasses; none of the static helpers here call them.
   */
  public abstract void setState(int newState);

  public abstract void setVisible(boolean visible);

  public abstract void reset();

  public abstract void setEnabled(boolean enabled);

  /**
   * Returns null when the attribute does not resolve; otherwise resolveColorValue supplies the
   * color.
   */
  public static Integer resolveAttrInt(Context ctx, int attr) {
    TypedValue typedValue = MaterialAttributes.resolve(ctx, attr);
    if (typedValue != null) {
      return resolveColorValue(ctx, typedValue);
    }
    return null;
  }

  /**
   * Prefers a referenced color resource and then a raw color value. A raw value of 0 counts as
   * absent and yields null, as does an unresolved attribute.
   */
  public static ColorStateList resolveColorStateList(Context ctx, int attr) {
    TypedValue typedValue = MaterialAttributes.resolve(ctx, attr);
    if (typedValue == null) {
      return null;
    }
    int resourceId = typedValue.resourceId;
    if (resourceId != 0) {
      return ContextCompat.getColorStateList(ctx, resourceId);
    }
    int color = typedValue.data;
    if (color != 0) {
      return ColorStateList.valueOf(color);
    }
    return null;
  }

  /**
   * Returns the last value reachable from value by repeated steps that does not pass max, like the
   * final element of an arithmetic progression. With step 3, value 0 and max 10, the remainders
   * are 0 and 1, the gap is 1 and the result is 9. With step -3, value 10 and max 0, the gap is 1
   * and the result is 1. If value is already at or past max, max itself is returned, and a zero
   * step goes to Errors.argumentError.
   */
  public static final int clampToStep(int value, int max, int step) {
    if (step <= 0) {
      if (step >= 0) {
        Errors.argumentError("Step is zero.");
        return 0;
      }
      if (value > max) {
        int size = -step;
        // Remainders are shifted into 0..size-1 because Java's % keeps the sign of the dividend.
        int valueRemainder = value % size;
        if (valueRemainder < 0) {
          valueRemainder += size;
        }
        int maxRemainder = max % size;
        if (maxRemainder < 0) {
          maxRemainder += size;
        }
        int gap = (valueRemainder - maxRemainder) % size;
        if (gap < 0) {
          gap += size;
        }
        return max + gap;
      }
      return max;
    }
    if (value < max) {
      int maxRemainder = max % step;
      if (maxRemainder < 0) {
        maxRemainder += step;
      }
      int valueRemainder = value % step;
      if (valueRemainder < 0) {
        valueRemainder += step;
      }
      int gap = (maxRemainder - valueRemainder) % step;
      if (gap < 0) {
        gap += step;
      }
      return max - gap;
    }
    return max;
  }

  public static byte[] concatBytes(byte[]... bytesArr) {
    int length = 0;
    for (byte[] array : bytesArr) {
      // The check runs before each addition, so the total length never overflows an int. The parts
      // are then copied in argument order.
      if (length > Integer.MAX_VALUE - array.length) {
        SecurityErrors.fail("exceeded size limit");
        return null;
      }
      length += array.length;
    }
    byte[] result = new byte[length];
    int i = 0;
    for (byte[] part : bytesArr) {
      System.arraycopy(part, 0, result, i, part.length);
      i += part.length;
    }
    return result;
  }

  public static boolean isWatchDevice(Context ctx) {
    PackageManager pm = ctx.getPackageManager();
    if (watchFeatureCache == null) {
      watchFeatureCache = Boolean.valueOf(pm.hasSystemFeature("android.hardware.type.watch"));
    }
    Boolean cnGoogle = cnGoogleCache;
    if (cnGoogle == null) {
      cnGoogle = Boolean.valueOf(ctx.getPackageManager().hasSystemFeature("cn.google"));
      cnGoogleCache = cnGoogle;
    }
    // A watch with the cn.google feature on API level 30 or higher.
    return watchFeatureCache.booleanValue() && cnGoogle.booleanValue() && Build.VERSION.SDK_INT >= 30;
  }

  /**
   * Scales the target's own alpha by targetAlpha and composites the result over the base. For
   * example, an opaque target with targetAlpha 0.5 gets alpha round(127.5) = 128.
   */
  public static int blendColorAlpha(int baseColor, int targetColor, float targetAlpha) {
    return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(targetColor, Math.round(Color.alpha(targetColor) * targetAlpha)), baseColor);
  }

  /**
   * Builds the handshake from the negotiated session and fails on a missing or null cipher suite
   * or protocol. Peer certificates fall back to an empty list when the peer is unverified, and
   * local certificates fall back when none are present. Both arrays are copied before wrapping.
   */
  public static TlsHandshake createTlsInfo(SSLSession session) {
    List list;
    List list2 = CollectionsKt.emptyList();
    String cipherSuite = session.getCipherSuite();
    if (cipherSuite == null) {
      Errors.stateError("cipherSuite == null");
      return null;
    }
    if (cipherSuite.equals("TLS_NULL_WITH_NULL_NULL") || cipherSuite.equals("SSL_NULL_WITH_NULL_NULL")) {
      IoErrors.fail("cipherSuite == " + cipherSuite);
      return null;
    }
    TlsCipherSuite suite = TlsCipherSuite.registry.forJavaName(cipherSuite);
    String protocol = session.getProtocol();
    if (protocol == null) {
      Errors.stateError("tlsVersion == null");
      return null;
    }
    if ("NONE".equals(protocol)) {
      IoErrors.fail("tlsVersion == NONE");
      return null;
    }
    TlsProtocolVersion tlsVersion = TlsVersions.parse(protocol);
    try {
      Certificate[] peerCertificates = session.getPeerCertificates();
      list = peerCertificates != null ? ListUtils.immutableListOf(Arrays.copyOf(peerCertificates, peerCertificates.length)) : list2;
    } catch (SSLPeerUnverifiedException ignored) {
      list = list2;
    }
    Certificate[] localCertificates = session.getLocalCertificates();
    if (localCertificates != null) {
      list2 = ListUtils.immutableListOf(Arrays.copyOf(localCertificates, localCertificates.length));
    }
    // Local certificates go in as a list, while the peer list is wrapped in a ListSupplier.
    return new TlsHandshake(tlsVersion, suite, list2, new ListSupplier(list, (byte) 1));
  }

  public static int resolveColorValue(Context ctx, TypedValue typedValue) {
    int i = typedValue.resourceId;
    // A nonzero resourceId means the attribute refers to a resource whose color is looked up;
    // otherwise data holds the color itself.
    return i != 0 ? ctx.getColor(i) : typedValue.data;
  }

  public static NetworkEngine createCronetEngine(Context context) {
    boolean telemetry = false;
    try {
      // Only tests whether the class can be loaded; passing false skips its static initialization.
      Class.forName("tq3", false, CronetProviderSupport.class.getClassLoader());
      telemetry = true;
    } catch (ClassNotFoundException ignored) {
    }
    // telemetry defaults to off when the optional class is present
    boolean enableTelemetry = CronetProviderSupport.metadata(context).getBoolean("android.net.http.EnableTelemetry", !telemetry);
    ApiVersion.getCronetVersion();
    return CronetEngineFactory.create(context, true, enableTelemetry);
  }

  /**
   * Checks only the first count entries and stops at the first null, reporting its index. A count
   * larger than the array length throws ArrayIndexOutOfBoundsException.
   */
  public static void requireNonNullElements(int count, Object[] elements) {
    for (int i = 0; i < count; i++) {
      if (elements[i] == null) {
        String str = "at index ";
        String indexText = String.valueOf(i);
        PreconditionChecks.fail(StringBuilders.appendIndex(i, str, new StringBuilder(indexText.length() + 9)));
        return;
      }
    }
  }
}
