// Stand-in for androidx.core's TypefaceCompatUtil.mmap as emoji2 calls it (TaskRunner kind 12).
package unnamed;

import android.content.Context;
import android.net.Uri;
import java.nio.MappedByteBuffer;

public final class FileUtils {
    public static MappedByteBuffer openMappedFile(Context context, Uri uri) {
        return null;
    }
}
