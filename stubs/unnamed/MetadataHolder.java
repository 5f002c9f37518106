// Stand-in for two shrunk roles under one name: emoji2's MetadataRepo (TaskRunner kind 12) and a
// holder of a callback registry (TaskRunner kind 28).
package unnamed;

import android.graphics.Typeface;

public class MetadataHolder {
    public CallbackRegistry registry;

    public MetadataHolder(Typeface typeface, Object metadataList) {}
}
