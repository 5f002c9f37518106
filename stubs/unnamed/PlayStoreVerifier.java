// Stand-in for the Play "hsdp" client's Play Store signature check (HsdpFeatureHelper).
package unnamed;

import android.content.pm.Signature;

public final class PlayStoreVerifier {
    public static VerifierConfig config;

    public static boolean hasTrustedSignature(Signature[] signatures) {
        return false;
    }
}
