// Stand-in for emoji2's FontRequestEmojiCompatConfig loader (TaskRunner kind 12).
package unnamed;

import android.content.Context;
import androidx.core.provider.FontsContractCompat;

/**
 * fetchFonts gives null, not emoji2's fetched fonts.
 */
public class FontRequestHolder {
    public final Object lock = new Object();
    public InitCallback callback;
    public Context context;

    public FontsContractCompat.FontInfo fetchFonts() {
        return null;
    }

    public void clearCallback() {}
}
