/*
 * Checks three helpers against data the test builds itself: finding the end record of an empty
 * ZIP, inflating a deflate stream that has more bytes after it, and watch detection on a device
 * with a given system feature set.
 */
package net.raltatia.accessibility_shortcut;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.zip.Deflater;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.GeneralUtils;
import unnamed.TypefaceCreator;

/** The archive, inflate and device helpers. */
@RunWith(AndroidStart.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void emptyArchiveHasItsEndRecordAtTheStart() throws Exception {
        File file = new File(app.getCacheDir(), "empty.zip");
        // An archive with no entries holds only the 22-byte end-of-central-directory record.
        new ZipOutputStream(new FileOutputStream(file)).close();
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            assertEquals(22, raf.length());
            // The second value of the returned pair is the record's offset, which is 0 because the
            // record is the whole file.
            Pair record = GeneralUtils.findZipEndRecord(raf, 65535);
            assertEquals(0L, record.second);
        }
    }

    @Test
    public void inflateStopsAtTheEntryFollowedByMoreData() throws Exception {
        byte[] text = "torch torch torch".getBytes(StandardCharsets.UTF_8);
        Deflater deflater = new Deflater();
        deflater.setInput(text);
        deflater.finish();
        // 100 bytes is ample for 17 input bytes; size is the compressed length actually produced.
        byte[] compressed = new byte[100];
        int size = deflater.deflate(compressed);
        File file = new File(app.getCacheDir(), "entries");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(compressed, 0, size);
            // Thirty trailing bytes that inflateBytes must not take into the result.
            out.write(new byte[30]);
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // Given the compressed size and the expected length, the result must equal the
            // original text exactly.
            assertArrayEquals(text, TypefaceCreator.inflateBytes(in, size, text.length));
        }
    }

    @Test
    public void phoneWithTheRegionalFeatureIsNoWatch() {
        shadowOf(app.getPackageManager()).setSystemFeature("cn.google", true);
        assertFalse(GeneralUtils.isWatchDevice(app));
    }
}
