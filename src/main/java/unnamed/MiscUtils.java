/*
 * Unrelated static helpers gathered in one class: small code-mapping tables, a FIPS check, Gson
 * number reading, hash and string concatenation steps, resource closing, and the app's switch
 * storage and premium purchase. The switch methods share the T_SWITCH table through
 * DatabaseProvider: loadSwitches reads every row, updateSwitch inserts or updates one keyed by
 * recno, and deleteSwitch removes one. Most mapping helpers end in throw null for codes outside
 * their table.
 */
package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonParseException;
import com.google.gson.internal.LazilyParsedNumber;
import com.google.gson.internal.NumberLimits;
import com.google.gson.stream.MalformedJsonException;

import ads_mobile_sdk.cy3;
import ads_mobile_sdk.dk1;
import ads_mobile_sdk.f11;
import ads_mobile_sdk.jm2;
import ads_mobile_sdk.mx3;
import ads_mobile_sdk.xw1;

public abstract class MiscUtils {
    /**
     * Returns the next ordinal for 0 through 13 and wraps everything else to 0: 13 gives 14, while
     * 14 or -1 give 0.
     */
    public static int increment(int ordinal) {
        int next = ordinal + 1;
        switch (ordinal) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return next;
            default:
                return 0;
        }
    }

    /**
     * Maps 0 to 1, 1 to 2, 2 to 3, 1000 to 4 and any other code to 0.
     */
    public static int mapValue(int code) {
        if (code == 0) {
            return 1;
        }
        if (code != 1) {
            return code != 2 ? code != 1000 ? 0 : 4 : 3;
        }
        return 2;
    }

    /**
     * Codes 1 to 10 map to one less (1 gives 0, 10 gives 9); 11 calls dk1.a() first, and every
     * other code ends in throw null.
     */
    public static final int toNumber(int power) {
        switch (power) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 6:
                return 5;
            case 7:
                return 6;
            case 8:
                return 7;
            case 9:
                return 8;
            case 10:
                return 9;
            case 11:
                dk1.a();
                throw null;
            default:
                throw null;
        }
    }

    /**
     * Mode 1 uses isConscryptUnavailable and every other mode isFipsBuild; neither of those reads
     * mode itself.
     */
    public static boolean checkFips(int mode) {
        return mode == 1 ? isConscryptUnavailable(1) : isFipsBuild(mode);
    }

    /**
     * Chooses how a JSON number token becomes a Number: policy 1 reads a double, 2 keeps the text
     * in a LazilyParsedNumber, 3 prefers a Long, and any other policy parses a BigDecimal.
     */
    public static Number readNumber(int policy, JsonTokenReader reader) throws MalformedJsonException {
        if (policy != 1) {
            if (policy == 2) {
                return new LazilyParsedNumber(reader.nextString());
            }
            if (policy == 3) {
                String text = reader.nextString();
                // Text containing a '.' (char 46) goes straight to double; otherwise Long is tried
                // first and a parse failure falls back to double. Example: "12" gives Long 12,
                // "1.5" and "1e3" give Doubles 1.5 and 1000.0, and a value beyond the long range
                // also becomes a double.
                if (text.indexOf(46) >= 0) {
                    return parseDouble(text, reader);
                }
                try {
                    return Long.parseLong(text);
                } catch (NumberFormatException e) {
                    return parseDouble(text, reader);
                }
            }
            String text = reader.nextString();
            try {
                return NumberLimits.parseBigDecimal(text);
            } catch (NumberFormatException e) {
                // The message carries the token and the reader's path so the failing position can
                // be found.
                StringBuilder message = StringJoins.builderOf("Cannot parse ", text, "; at path ");
                message.append(reader.getPath());
                throw new JsonParseException(message.toString(), e);
            }
        }
        return reader.nextDouble();
    }

    /**
     * True exactly when FipsSupport does not report FIPS-only mode; mode is ignored.
     */
    public static final boolean isConscryptUnavailable(int mode) {
        return !FipsSupport.isFipsOnly();
    }

    /**
     * Outside FIPS-only mode this is always true; in FIPS-only mode it asks Conscrypt by
     * reflection whether it is a BoringSSL FIPS build, and a missing class or failed call is
     * logged and counts as false.
     */
    public static final boolean isFipsBuild(int mode) {
        if (FipsSupport.isFipsOnly()) {
            Boolean available;
            try {
                Class<?> cls = Class.forName("org.conscrypt.Conscrypt");
                available = (Boolean) cls.getMethod("isBoringSslFIPSBuild", null).invoke(null, null);
            } catch (Exception e) {
                FipsSupport.logger.info("Conscrypt is not available or does not support checking for FIPS build.");
                available = Boolean.FALSE;
            }
            if (!available) {
                return false;
            }
        }
        return true;
    }

    public static Double parseDouble(String text, JsonTokenReader reader) throws MalformedJsonException {
        try {
            Double value = Double.valueOf(text);
            boolean accepted = true;
            // NaN and infinities pass only when reader.strictness is 1; any other strictness
            // raises MalformedJsonException, which the NumberFormatException catch below does not
            // intercept.
            if ((value.isInfinite() || value.isNaN()) && reader.strictness != 1) {
                accepted = false;
            }
            if (accepted) {
                return value;
            }
            throw new MalformedJsonException("JSON forbids NaN and infinities: " + value + "; at path " + reader.getPath());
        } catch (NumberFormatException e) {
            StringBuilder message = StringJoins.builderOf("Cannot parse ", text, "; at path ");
            message.append(reader.getPath());
            throw new JsonParseException(message.toString(), e);
        }
    }

    /**
     * Codes 1 to 7 map to bytes 0 to 6; anything else ends in throw null.
     */
    public static byte toByteCode(int power) {
        switch (power) {
            case 1:
                return (byte) 0;
            case 2:
                return (byte) 1;
            case 3:
                return (byte) 2;
            case 4:
                return (byte) 3;
            case 5:
                return (byte) 4;
            case 6:
                return (byte) 5;
            case 7:
                return (byte) 6;
            default:
                throw null;
        }
    }

    /**
     * Maps 1 to 0, 2 to 1, 3 to 2 and 4 to 1000; other codes end in throw null.
     */
    public static short toShortCode(int power) {
        if (power == 1) {
            return (short) 0;
        }
        if (power == 2) {
            return (short) 1;
        }
        if (power == 3) {
            return (short) 2;
        }
        if (power == 4) {
            return (short) 1000;
        }
        throw null;
    }

    /**
     * Maps 1 to 0, 2 to 1, 3 to 2 and 4 to -1; other codes end in throw null.
     */
    public static int toIntCode(int power) {
        if (power == 1) {
            return 0;
        }
        if (power == 2) {
            return 1;
        }
        if (power == 3) {
            return 2;
        }
        if (power == 4) {
            return -1;
        }
        throw null;
    }

    /**
     * Scales by multiplier over divisor with integer division truncating toward zero, adds offset
     * and raises the result to at least minimum. Example: value 10, multiplier 3, divisor 4,
     * offset 2, minimum 5 gives 30/4 = 7, plus 2 is 9. A divisor of 0 throws ArithmeticException
     * and a large product wraps around.
     */
    public static int scaleAndClamp(int value, int multiplier, int divisor, int offset, int minimum) {
        return Math.max(((value * multiplier) / divisor) + offset, minimum);
    }

    /**
     * One step of a running hash: adds seed to the value's hash and multiplies, with int overflow
     * wrapping.
     */
    public static int hashLong(int seed, long value, int multiplier) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    /**
     * Same step for strings; a null value throws NullPointerException.
     */
    public static int hashString(int seed, String value, int multiplier) {
        return (value.hashCode() + seed) * multiplier;
    }

    /**
     * Hands exc to the builder from cy3.a() and returns what its e() builds.
     */
    public static jm2 toErrorResult(Exception exc) {
        mx3 builder = cy3.a();
        builder.a(exc);
        return builder.e();
    }

    /**
     * Writes key and value into target, then wraps entries, which need not be the same map, in a
     * new xw1.
     */
    public static xw1 putAndCreate(LinkedHashMap target, String key, MappedValue value, LinkedHashMap entries) {
        target.put(key, value);
        return new xw1(entries);
    }

    /**
     * Returns the exception without throwing it, so the caller must throw it; getClass() on obj
     * makes a null argument fail with NullPointerException first.
     */
    public static ClassCastException castFailure(Object obj) {
        obj.getClass();
        return new ClassCastException();
    }

    /**
     * Advances the iterator by one element before building the exception; a null element fails
     * with NullPointerException and an exhausted iterator throws NoSuchElementException.
     */
    public static ClassCastException castFailureNext(Iterator it) {
        it.next().getClass();
        return new ClassCastException();
    }

    /**
     * Produces prefix, first, separator, second in that order; for example (3, 4, "x=", ",") gives
     * "x=3,4".
     */
    public static String concatIntsAndStrings(int first, int second, String prefix, String separator) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
    }

    public static String concatIntString(int value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatTwo(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String concatFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * Appends to the given builder, so the caller's builder keeps the added text, and returns its
     * whole content.
     */
    public static String appendTwo(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static StringBuilder builderWithInts(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix);
    }

    public static StringBuilder builderWithStrings(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Closes by kind: an AutoCloseable is closed, an executor other than the common ForkJoinPool
     * is shut down and awaited, a TypedArray is recycled and media objects are released. A null
     * argument matches none of the checks and reaches Failures.raise().
     */
    public static void closeResource(AutoCloseable closeable) throws Exception {
        if (closeable instanceof AutoCloseable) {
            ((AutoCloseable) closeable).close();
            return;
        }
        if (closeable instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) closeable;
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    boolean interrupted = false;
                    // wait until the executor finishes; the first interrupt forces a shutdown
                    while (!terminated) {
                        try {
                            // Each wait lasts up to a day and repeats until termination.
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                service.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    // Restores the interrupt flag the catch cleared, so callers still see the
                    // interruption.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
            return;
        }
        if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
            return;
        }
        if (closeable instanceof MediaDrm) {
            ((MediaDrm) closeable).release();
            return;
        }
        Failures.raise();
    }

    public static void logWithCause(String first, String second, String third, Throwable cause) {
        // Joins the three strings and passes the result with cause to f11.b.
        f11.b(new StringBuilder(first).append(second).append(third).toString(), cause);
    }

    public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    // Saved switches (T_SWITCH), for ActivitySwitch.

    public static SwitchLoadResult loadSwitches(android.content.Context context) {
        // Reads every T_SWITCH row in recno order, mapping columns 0 to 6 by position into
        // DataSwitch, so the table's column order must match the constructor's argument order. Any
        // failure, including opening the database, returns a result with a null list, the error
        // flag set and ErrorText's description; an empty table returns an empty list with the flag
        // clear.
        java.util.ArrayList<net.raltatia.accessibility_shortcut.model.DataSwitch> switches = new java.util.ArrayList<>();
        // Try-with-resources closes the cursor both on success and when an exception leaves the
        // loop.
        try (android.database.Cursor cursor = DatabaseProvider.instance.open(context).getReadableDatabase().rawQuery("SELECT * FROM T_SWITCH ORDER BY recno", null)) {
            while (cursor.moveToNext()) {
                switches.add(new net.raltatia.accessibility_shortcut.model.DataSwitch(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getInt(6)));
            }
        } catch (Exception e) {
            return new SwitchLoadResult(null, true, ErrorText.describe(e));
        }
        return new SwitchLoadResult(switches, false, "");
    }

    /**
     * Updates the switch's row; a new switch (recno 0) is inserted and gets its recno and an
     * integration id.
     */
    public static void updateSwitch(android.content.Context context, net.raltatia.accessibility_shortcut.model.DataSwitch d) {
        android.database.sqlite.SQLiteDatabase db = DatabaseProvider.instance.open(context).getWritableDatabase();
        // recno 0 marks a switch not yet stored; existing rows keep their integration id.
        if (d.getRecno() == 0) {
            d.setIntegrationId(java.util.UUID.randomUUID().toString());
        }
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("package_name", d.getPackageName());
        values.put("activity_name", d.getActivityName());
        values.put("target_switch", d.getTargetSwitch());
        values.put("shortcut_name", d.getShortcutName());
        values.put("integration_id", d.getIntegrationId());
        values.put("lock_screen", d.getLockScreen());
        if (d.getRecno() == 0) {
            // The new row id from insertOrThrow is narrowed to int and written back, so a later
            // call updates instead of inserting again; insert failures throw out of this method.
            d.setRecno((int) db.insertOrThrow("T_SWITCH", null, values));
        } else {
            // A recno with no matching row updates nothing and raises no error.
            db.update("T_SWITCH", values, "recno = ?", new String[]{String.valueOf(d.getRecno())});
        }
    }

    public static void deleteSwitch(android.content.Context context, net.raltatia.accessibility_shortcut.model.DataSwitch d) {
        // Removes the row with this switch's recno; the DataSwitch object itself is unchanged.
        DatabaseProvider.instance.open(context).getWritableDatabase().delete("T_SWITCH", "recno = ?", new String[]{String.valueOf(d.getRecno())});
    }

    /**
     * Starts the purchase of the premium item; false while its details are not loaded.
     */
    public static boolean launchBillingFlow(android.app.Activity activity, com.android.billingclient.api.BillingClient client, java.util.List<com.android.billingclient.api.ProductDetails> productList) {
        if (productList == null) {
            return false;
        }
        // Uses the first entry whose id is accessibility_shortcut.premium; true means the flow was
        // started, not that the purchase succeeded, and an empty list or no match gives false.
        for (com.android.billingclient.api.ProductDetails details : productList) {
            if ("accessibility_shortcut.premium".equals(details.getProductId())) {
                com.android.billingclient.api.BillingFlowParams.ProductDetailsParams params = com.android.billingclient.api.BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build();
                client.launchBillingFlow(activity, com.android.billingclient.api.BillingFlowParams.newBuilder().setProductDetailsParamsList(java.util.Collections.singletonList(params)).build());
                return true;
            }
        }
        return false;
    }
}
