/*
 * Gathers unrelated static helpers plus abstract typeface factory methods that subclasses
 * implement. The Parcel writers share one framing scheme: writeHeaderPlaceholder writes the field
 * id and a zero length, the body follows, and finishHeader goes back and fills in the body's byte
 * length. Byte helpers cover little-endian integers, zlib deflate and inflate, exact-length reads
 * and escaping of proto bytes as text. The reboot helpers read shared preferences, cancel the
 * pending reboot broadcast, then pick the next time with scheduleRebootOnSelectedDays and hand it
 * to scheduleRebootAlarm. Other helpers build a NetworkRequest, read a typed Intent extra and
 * check whether this process is in the foreground.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PowerManager;
import android.util.SparseIntArray;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontsContractCompat;
import androidx.preference.PreferenceManager;

import net.raltatia.accessibility_shortcut.model.DataSwitch;
import net.raltatia.accessibility_shortcut.receiver.ReceiverAlarm;
import net.raltatia.accessibility_shortcut.ui.ActivitySetting;

import org.chromium.net.impl.ImplVersion;

public abstract class TypefaceCreator {
    public static final ByteOptions defaultOptions = new ByteOptions((byte) 4);
    public static final Object lock = new Object();
    public static Method reflectedMethod;
    public static boolean loaded;

    /**
     * A null array writes nothing, not even a header. Otherwise the body is the element count,
     * then for each element either 0 or its byte size followed by its bytes.
     */
    public static void writeParcelableArray(Parcel parcel, int fieldId, Parcelable[] values, int flags) {
        if (values == null) {
            return;
        }
        int headerEnd = writeHeaderPlaceholder(parcel, fieldId);
        int length = values.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            Parcelable value = values[i];
            if (value == null) {
                // A null element takes up a single int of 0 and has no body.
                parcel.writeInt(0);
            } else {
                // Each element is preceded by its size, filled in after the element is written.
                int sizePosition = parcel.dataPosition();
                // This 1 is only a placeholder; it is overwritten with the element's real byte
                // size a few lines below.
                parcel.writeInt(1);
                int valueStart = parcel.dataPosition();
                value.writeToParcel(parcel, flags);
                int valueEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(valueEnd - valueStart);
                // Moves back to the element's end so the next element is not written over this
                // one.
                parcel.setDataPosition(valueEnd);
            }
        }
        finishHeader(parcel, headerEnd);
    }

    /**
     * Same layout as writeParcelableArray, except that every element is written with flags 0.
     */
    public static void writeParcelableList(Parcel parcel, int fieldId, List list) {
        if (list == null) {
            return;
        }
        int headerEnd = writeHeaderPlaceholder(parcel, fieldId);
        int size = list.size();
        parcel.writeInt(size);
        for (int i = 0; i < size; i++) {
            Parcelable value = (Parcelable) list.get(i);
            if (value == null) {
                parcel.writeInt(0);
            } else {
                int sizePosition = parcel.dataPosition();
                parcel.writeInt(1);
                int valueStart = parcel.dataPosition();
                value.writeToParcel(parcel, 0);
                int valueEnd = parcel.dataPosition();
                parcel.setDataPosition(sizePosition);
                parcel.writeInt(valueEnd - valueStart);
                parcel.setDataPosition(valueEnd);
            }
        }
        finishHeader(parcel, headerEnd);
    }

    /**
     * Writes the lowest byteCount bytes, least significant first; value 0x0102 with byteCount 2
     * gives the bytes 0x02, 0x01.
     */
    public static void writeLongLittleEndian(OutputStream outputStream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int i = 0; i < byteCount; i++) {
            bytes[i] = (byte) ((value >> (i * 8)) & 255);
        }
        outputStream.write(bytes);
    }

    /**
     * Only the low 16 bits of value are written.
     */
    public static void writeShortLittleEndian(ByteArrayOutputStream outputStream, int value) throws IOException {
        writeLongLittleEndian(outputStream, value, 2);
    }

    public abstract Typeface createFromFile(Context context, Resources resources, int id, String path);

    public abstract Typeface createFromFontInfo(Context context, FontsContractCompat.FontInfo[] fonts, int style);

    /**
     * Subclasses that support this path must override it; the base version always throws.
     */
    public Typeface createFromFontInfoWithFallback(Context context, List list, int style) {
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }

    public abstract Typeface createFromResource(Context context, FontResourcesParserCompat.FontFamilyFilesResourceEntry familyResource, Resources resources, int style);

    public static TelemetryLogger createCronetEngine(Context context, CronetSourceType source) {
        // Telemetry is on by default only for the platform and Play Services sources.
        boolean defaultTelemetry = source == CronetSourceType.CRONET_SOURCE_PLATFORM || source == CronetSourceType.CRONET_SOURCE_PLAY_SERVICES;
        // A boolean under this key in the Cronet metadata overrides that default.
        boolean telemetryEnabled = CronetMetadata.read(context).getBoolean("android.net.http.EnableTelemetry", defaultTelemetry);
        ImplVersion.getCronetVersion();
        return TelemetryLoggers.create(context, false, telemetryEnabled);
    }

    /**
     * Builds a text form of the bytes: quote, apostrophe and backslash get a backslash before
     * them, bytes from 32 to 126 are copied as characters, and other bytes not handled separately
     * become octal escapes.
     */
    public static String escapeProtoBytes(ByteSource bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                if (value != 7) {
                    if (value != 8) {
                        if (value != 9) {
                            if (value != 10) {
                                if (value != 11) {
                                    if (value != 12) {
                                        if (value != 13) {
                                            if (value < 32 || value > 126) {
                                                // Non-printable bytes are written as a three-digit octal escape.
                                                sb.append('\\');
                                                // The byte is widened to an int first, so masking
                                                // keeps only the low eight bits; byte 0x80 (-128)
                                                // gives the digits 2, 0, 0, i.e. \200, and byte 31
                                                // gives \037.
                                                sb.append((char) (((value >>> 6) & 3) + 48));
                                                sb.append((char) (((value >>> 3) & 7) + 48));
                                                sb.append((char) ((value & 7) + 48));
                                            } else {
                                                sb.append((char) value);
                                            }
                                        } else {
                                            sb.append("");
                                        }
                                    } else {
                                        sb.append("");
                                    }
                                } else {
                                    sb.append("");
                                }
                            } else {
                                sb.append("");
                            }
                        } else {
                            sb.append("");
                        }
                    } else {
                        sb.append("");
                    }
                } else {
                    sb.append("");
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * UTF-8 continuation bytes run from 0x80 to 0xBF, which is -128 to -65 as signed bytes; every
     * other byte returns true.
     */
    public static boolean isNotUtf8Continuation(byte b) {
        return b > -65;
    }

    /**
     * Compresses with zlib at level 1, the fastest setting.
     */
    public static byte[] deflateBytes(byte[] input) throws IOException {
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The resource is closed before the finally block runs, so the stream is finished and the
        // compressed data is complete before toByteArray reads it.
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(input);
        } finally {
            // end frees the deflater's native memory; DeflaterOutputStream does not do this for a
            // Deflater the caller passed in.
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Freezes the list in place. An empty list is swapped for the shared EMPTY instance, so
     * callers must use the returned reference.
     */
    public static FreezableList markDone(FreezableList list) {
        list.ensureMutable();
        list.frozen = true;
        if (list.size <= 0) {
            list = FreezableList.EMPTY;
        }
        return list;
    }

    /**
     * Packs the size into the upper 16 bits and the field id into the lower 16; field 3 with size
     * 8 gives 0x00080003. Both must fit in 16 bits.
     */
    public static void writeCompactHeader(Parcel parcel, int fieldId, int size) {
        parcel.writeInt((size << 16) | fieldId);
    }

    /**
     * Sets all upper 16 bits to mark a long header, then writes a zero length for finishHeader to
     * fill in. The returned position is where the body starts.
     */
    public static int writeHeaderPlaceholder(Parcel parcel, int fieldId) {
        parcel.writeInt(fieldId | (-65536));
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Looks for a generated registry loader class by name and then for service-provided
     * registries. Returns one registry, a combination of several, or null when none is found.
     */
    public static ExtensionRegistryHandle loadExtensionRegistryLite() {
        ClassLoader classLoader = TypefaceCreator.class.getClassLoader();
        if (ExtensionRegistryHandle.class.equals(ExtensionRegistryHandle.class)) {
            Class<?> loaderClass = null;
            try {
                loaderClass = Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, classLoader);
            } catch (ClassNotFoundException e) {
                // Fall back to the service lookup below.
            }
            if (loaderClass != null) {
                try {
                    if (loaderClass.getConstructor(null).newInstance(null) != null) {
                        throw new ClassCastException();
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                throw new NullPointerException();
            }
        }
        Iterator iterator;
        try {
            // The iteration runs over an empty array, so when the named class is absent the list
            // stays empty and the method returns null.
            iterator = Arrays.asList(new TypefaceCreator[0]).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        ArrayList arrayList = new ArrayList();
        while (iterator.hasNext()) {
            try {
                if (iterator.next() != null) {
                    throw new ClassCastException();
                }
            } catch (ServiceConfigurationError e) {
                Logger.getLogger(BaseDelegate.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(ExtensionRegistryHandle.class.getSimpleName()), (Throwable) e);
                continue;
            }
            throw new NullPointerException();
        }
        if (arrayList.size() == 1) {
            return (ExtensionRegistryHandle) arrayList.get(0);
        }
        if (arrayList.size() == 0) {
            return null;
        }
        try {
            return (ExtensionRegistryHandle) ExtensionRegistryHandle.class.getMethod("combine", new Class[]{Collection.class}).invoke(null, arrayList);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * headerEnd - 4 is the length slot written by writeHeaderPlaceholder. If the header ends at
     * 108 and the body ends at 120, the value 12 goes at 104 and the position goes back to 120.
     */
    public static void finishHeader(Parcel parcel, int headerEnd) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(headerEnd - 4);
        parcel.writeInt(dataPosition - headerEnd);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Returns false when any needed system service or the process list is unavailable, and true
     * when this process is missing from the list.
     */
    public static boolean isAppVisibleToUser(Context context) {
        // Throws NullPointerException at once if context is null.
        context.getClass();
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(KeyguardManager.class);
        if (keyguardManager == null) {
            return false;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(PowerManager.class);
        if (powerManager == null) {
            return false;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ActivityManager.class);
        if (activityManager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return false;
        }
        int myPid = android.os.Process.myPid();
        Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
        while (it.hasNext()) {
            ActivityManager.RunningAppProcessInfo next = it.next();
            if (myPid == next.pid) {
                // Returns false only when the screen is interactive, the keyguard is not locked
                // and the process importance is 100 (IMPORTANCE_FOREGROUND); in every other case
                // it returns true.
                return (!powerManager.isInteractive() || keyguardManager.isKeyguardLocked() || next.importance != 100) ? true : false;
            }
        }
        return true;
    }

    public static FreezableList createBuffer() {
        return new FreezableList(10);
    }

    /**
     * Capabilities that the builder rejects are logged and skipped. Defaults not listed by the
     * caller are removed, and transport types are added without catching errors.
     */
    public static NetworkRequestHolder buildNetworkRequest(int[] capabilities, int[] transportTypes) {
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        for (int capability : capabilities) {
            try {
                builder.addCapability(capability);
            } catch (IllegalArgumentException e) {
                androidx.work.Logger.get().warning(NetworkRequestHolder.TAG, Strings.concat("Ignoring adding capability '", capability, "'"), e);
            }
        }
        int[] defaultCapabilities = DefaultCapabilities.VALUES;
        // Only the first three entries of DefaultCapabilities.VALUES are checked; each goes
        // through a linear search of the caller's capabilities.
        for (int i = 0; i < 3; i++) {
            int defaultCapability = defaultCapabilities[i];
            int length = capabilities.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    index = -1;
                    break;
                }
                if (defaultCapability == capabilities[index]) {
                    break;
                }
                index++;
            }
            // Not requested by the caller, so it is removed from the builder.
            if (index < 0) {
                try {
                    builder.removeCapability(defaultCapability);
                } catch (IllegalArgumentException e) {
                    androidx.work.Logger.get().warning(NetworkRequestHolder.TAG, Strings.concat("Ignoring removing default capability '", defaultCapability, "'"), e);
                }
            }
        }
        for (int transportType : transportTypes) {
            builder.addTransportType(transportType);
        }
        NetworkRequest networkRequest = builder.build();
        return new NetworkRequestHolder(Objects.requireNonNull(networkRequest));
    }

    /**
     * On API 34 and later the typed getter checks the class. Earlier versions do the check here
     * and return null when the extra is missing or of another type.
     */
    public static Object getDataSwitchExtra(Intent intent) {
        if (Build.VERSION.SDK_INT >= 34) {
            return intent.getParcelableExtra("data_switch", DataSwitch.class);
        }
        Parcelable extra = intent.getParcelableExtra("data_switch");
        if (DataSwitch.class.isInstance(extra)) {
            return extra;
        }
        return null;
    }

    public static List singletonList(Object value) {
        List list = Collections.singletonList(value);
        list.getClass();
        return list;
    }

    /**
     * read may return fewer bytes than asked, so the loop keeps reading until length bytes are in.
     * A length of 0 returns an empty array without reading.
     */
    public static byte[] readFully(InputStream inputStream, int length) throws IOException {
        byte[] bytes = new byte[length];
        int offset = 0;
        while (offset < length) {
            int read = inputStream.read(bytes, offset, length - offset);
            // End of stream before length bytes: the shortfall is reported and null is returned,
            // so callers must check for null.
            if (read < 0) {
                Errors.report(MiscUtils.concatIntString(length, "Not enough bytes to read: "));
                return null;
            }
            offset += read;
        }
        return bytes;
    }

    /**
     * Reads exactly compressedSize bytes in chunks of at most 2048 bytes and inflates them into a
     * buffer of uncompressedSize bytes. It throws when the input ends early, the count read is
     * wrong, or inflation does not finish.
     */
    public static byte[] inflateBytes(FileInputStream fileInputStream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] output = new byte[uncompressedSize];
            byte[] buffer = new byte[2048];
            int totalRead = 0;
            int totalInflated = 0;
            // The loop also stops when a preset dictionary is required; that case then fails the
            // finished check below.
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                int read = fileInputStream.read(buffer, 0, Math.min(buffer.length, compressedSize - totalRead));
                if (read < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalRead + " bytes. Expected " + compressedSize + " bytes");
                }
                inflater.setInput(buffer, 0, read);
                try {
                    // Each chunk is inflated into the remaining part of the output buffer; output
                    // beyond uncompressedSize bytes cannot be written.
                    totalInflated += inflater.inflate(output, totalInflated, uncompressedSize - totalInflated);
                    totalRead += read;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }
            // Input that stops short of compressedSize is an error even when the inflater has
            // already finished.
            if (totalRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalRead);
            }
            if (inflater.finished()) {
                return output;
            }
            throw new IllegalStateException("Inflater did not finish");
        } finally {
            inflater.end();
        }
    }

    /**
     * Assembles the bytes least significant first; the bytes 0x34, 0x12 give 0x1234. A short read
     * becomes an EOFException.
     */
    public static long readLittleEndianLong(InputStream inputStream, int byteCount) throws IOException {
        byte[] bytes = readFully(inputStream, byteCount);
        if (bytes == null) {
            throw new EOFException("Not enough bytes to read: " + byteCount);
        }
        long value = 0;
        for (int i = 0; i < byteCount; i++) {
            value += ((long) (bytes[i] & 255)) << (i * 8);
        }
        return value;
    }

    /**
     * Cancels any pending reboot alarm and, if auto reboot is on, schedules the next one on the
     * selected weekdays. The default time is 3:00.
     */
    public static void resetAutoReboot(Context context) {
        context.getApplicationContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            Object systemService = context.getSystemService("alarm");
            systemService.getClass();
            AlarmManager alarmManager = (AlarmManager) systemService;
            Intent intent = new Intent(context, ReceiverAlarm.class);
            intent.setAction("net.raltatia.accessibility_shortcut.ACTION_AUTO_REBOOT");
            // The action, target, request code 0 and flags are the same in every reboot helper, so
            // each one refers to the same PendingIntent and one alarm replaces another.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            broadcast.getClass();
            alarmManager.cancel(broadcast);
        } catch (Exception ignored) {
        }
        // Cancel failures are ignored, so rescheduling goes ahead anyway.
        if (sharedPreferences.getBoolean("auto_reboot", false)) {
            scheduleRebootOnSelectedDays(context, sharedPreferences.getInt("auto_reboot_hour", 3), sharedPreferences.getInt("auto_reboot_minute", 0));
        }
    }

    /**
     * month is zero-based, as Calendar uses it. Nothing is scheduled when exact alarms are not
     * allowed, and any exception is silently dropped.
     */
    public static void scheduleRebootAlarm(Context context, int year, int month, int day, int hour, int minute) {
        try {
            boolean canScheduleExactAlarms = true;
            // From API 31 on, exact alarms need permission; without it the method returns without
            // scheduling.
            if (Build.VERSION.SDK_INT >= 31) {
                canScheduleExactAlarms = ((AlarmManager) context.getSystemService(AlarmManager.class)).canScheduleExactAlarms();
            }
            if (canScheduleExactAlarms) {
                Object systemService = context.getSystemService("alarm");
                systemService.getClass();
                AlarmManager alarmManager = (AlarmManager) systemService;
                Intent intent = new Intent(context, ReceiverAlarm.class);
                intent.setAction("net.raltatia.accessibility_shortcut.ACTION_AUTO_REBOOT");
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                broadcast.getClass();
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds and milliseconds are zeroed so the alarm fires right at the minute.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                context.getApplicationContext();
                // In alarm clock mode the system shows the alarm, and tapping it opens
                // ActivitySetting in a new task; otherwise a plain exact wakeup alarm that also
                // fires in idle mode is used.
                if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("use_alarm_clock", false)) {
                    Intent intent2 = new Intent(context, ActivitySetting.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(calendar.getTimeInMillis(), ActivityUtils.getPendingActivity(context, 0, intent2)), broadcast);
                } else {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Cancels the pending reboot and, when auto reboot is on, chooses between a reboot in about
     * fifteen minutes and the next selected weekday.
     */
    public static void scheduleNextReboot(Context context) {
        context.getApplicationContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            Object systemService = context.getSystemService("alarm");
            systemService.getClass();
            AlarmManager alarmManager = (AlarmManager) systemService;
            Intent intent = new Intent(context, ReceiverAlarm.class);
            intent.setAction("net.raltatia.accessibility_shortcut.ACTION_AUTO_REBOOT");
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            broadcast.getClass();
            alarmManager.cancel(broadcast);
        } catch (Exception ignored) {
        }
        if (sharedPreferences.getBoolean("auto_reboot", false)) {
            int hour = sharedPreferences.getInt("auto_reboot_hour", 3);
            int minute = sharedPreferences.getInt("auto_reboot_minute", 0);
            long timeInMillis = System.currentTimeMillis();
            Calendar lastRebootTime = Calendar.getInstance();
            lastRebootTime.setTimeInMillis(timeInMillis);
            lastRebootTime.set(Calendar.HOUR_OF_DAY, hour);
            lastRebootTime.set(Calendar.MINUTE, minute);
            lastRebootTime.set(Calendar.SECOND, 0);
            lastRebootTime.set(Calendar.MILLISECOND, 0);
            Calendar soon = Calendar.getInstance();
            soon.setTimeInMillis(timeInMillis);
            soon.set(Calendar.SECOND, 0);
            soon.set(Calendar.MILLISECOND, 0);
            // Current time with seconds dropped, plus 900000 ms (15 minutes).
            soon.setTimeInMillis(soon.getTimeInMillis() + 900000);
            // Within an hour after the last reboot time, reboot 15 minutes from now instead. A
            // reboot time still ahead today was last passed yesterday.
            if (lastRebootTime.getTimeInMillis() > timeInMillis) lastRebootTime.add(Calendar.DAY_OF_MONTH, -1);
            // With the reboot time at 3:00 and now 3:20, soon is 3:35, 35 minutes after today's
            // 3:00, so 3:35 is scheduled. At 2:50 the last time is yesterday's 3:00, more than an
            // hour back, so the selected days decide.
            if (soon.getTimeInMillis() - lastRebootTime.getTimeInMillis() <= 3600000) {
                scheduleRebootAlarm(context, soon.get(Calendar.YEAR), soon.get(Calendar.MONTH), soon.get(Calendar.DAY_OF_MONTH), soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE));
            } else {
                scheduleRebootOnSelectedDays(context, hour, minute);
            }
        }
    }

    /**
     * Does nothing when no weekday is enabled, which also guarantees the search loop ends.
     */
    public static void scheduleRebootOnSelectedDays(Context context, int hour, int minute) {
        PreferenceStore preferenceStore = new PreferenceStore(context);
        int[] enabledDays = new int[7];
        if (preferenceStore.isWeekdayEnabled(1) || preferenceStore.isWeekdayEnabled(2) || preferenceStore.isWeekdayEnabled(3) || preferenceStore.isWeekdayEnabled(4) || preferenceStore.isWeekdayEnabled(5) || preferenceStore.isWeekdayEnabled(6) || preferenceStore.isWeekdayEnabled(7)) {
            for (int day = 1; day < 8; day++) {
                enabledDays[day - 1] = preferenceStore.isWeekdayEnabled(day) ? 1 : 0;
            }
            long timeInMillis = System.currentTimeMillis();
            Calendar candidateDay = Calendar.getInstance();
            Calendar rebootTime = Calendar.getInstance();
            SparseIntArray dayIndexes = new SparseIntArray();
            // Maps Calendar.DAY_OF_WEEK values 1 to 7 (Sunday first) to indexes 0 to 6, matching
            // the numbers given to isWeekdayEnabled.
            dayIndexes.put(1, 0);
            dayIndexes.put(2, 1);
            dayIndexes.put(3, 2);
            dayIndexes.put(4, 3);
            dayIndexes.put(5, 4);
            dayIndexes.put(6, 5);
            dayIndexes.put(7, 6);
            candidateDay.setTimeInMillis(timeInMillis);
            boolean searching = true;
            // Walk forward candidateDay by candidateDay until an enabled candidateDay whose reboot time is still ahead.
            while (searching) {
                if (enabledDays[dayIndexes.get(candidateDay.get(Calendar.DAY_OF_WEEK))] == 1) {
                    rebootTime.set(Calendar.YEAR, candidateDay.get(Calendar.YEAR));
                    rebootTime.set(Calendar.MONTH, candidateDay.get(Calendar.MONTH));
                    rebootTime.set(Calendar.DAY_OF_MONTH, candidateDay.get(Calendar.DAY_OF_MONTH));
                    rebootTime.set(Calendar.HOUR_OF_DAY, hour);
                    rebootTime.set(Calendar.MINUTE, minute);
                    rebootTime.set(Calendar.SECOND, candidateDay.get(Calendar.SECOND));
                    rebootTime.set(Calendar.MILLISECOND, candidateDay.get(Calendar.MILLISECOND));
                    // Today counts only when the reboot time is still ahead. At 4:00 with a 3:00
                    // reboot and only today enabled, the search goes on to the same weekday seven
                    // days later.
                    if (timeInMillis < rebootTime.getTimeInMillis()) {
                        searching = false;
                    }
                }
                candidateDay.add(Calendar.DAY_OF_MONTH, 1);
            }
            rebootTime.getClass();
            // Only the date is taken from rebootTime; scheduleRebootAlarm zeroes the seconds
            // copied from the current time.
            scheduleRebootAlarm(context, rebootTime.get(Calendar.YEAR), rebootTime.get(Calendar.MONTH), rebootTime.get(Calendar.DAY_OF_MONTH), hour, minute);
        }
    }

    /**
     * A null bundle omits the whole field, header included, as every field writer here does for
     * null values.
     */
    public static void writeBundleField(Parcel parcel, int fieldId, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        int headerEnd = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeBundle(bundle);
        finishHeader(parcel, headerEnd);
    }

    public static void writeByteArrayField(Parcel parcel, int fieldId, byte[] bytes) {
        if (bytes == null) {
            return;
        }
        int headerEnd = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeByteArray(bytes);
        finishHeader(parcel, headerEnd);
    }

    /**
     * The body is the number of arrays followed by each array as written by Parcel.writeByteArray.
     */
    public static void writeByteArrayFields(Parcel parcel, int fieldId, byte[][] arrays) {
        if (arrays == null) {
            return;
        }
        int headerEnd = writeHeaderPlaceholder(parcel, fieldId);
        int length = arrays.length;
        parcel.writeInt(length);
        for (byte[] bytes : arrays) {
            parcel.writeByteArray(bytes);
        }
        finishHeader(parcel, headerEnd);
    }

    public static void writeBinderField(Parcel parcel, int fieldId, IBinder binder) {
        if (binder == null) {
            return;
        }
        int headerEnd = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeStrongBinder(binder);
        finishHeader(parcel, headerEnd);
    }

    public static void writeIntArrayField(Parcel parcel, int fieldId, int[] values) {
        if (values == null) {
            return;
        }
        int headerEnd = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeIntArray(values);
        finishHeader(parcel, headerEnd);
    }

    public static void writeParcelableField(Parcel parcel, int fieldId, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int headerEnd = writeHeaderPlaceholder(parcel, fieldId);
        parcelable.writeToParcel(parcel, flags);
        finishHeader(parcel, headerEnd);
    }

    /**
     * Writes the string with Parcel.writeString inside a length-framed field.
     */
    public static void writeStringField(Parcel parcel, int fieldId, String value) {
        if (value == null) {
            return;
        }
        int headerEnd = writeHeaderPlaceholder(parcel, fieldId);
        parcel.writeString(value);
        finishHeader(parcel, headerEnd);
    }
}
