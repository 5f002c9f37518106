/*
 * Tink AEAD parameters for ChaCha20-Poly1305 that carry only an output-prefix variant. That
 * variant alone decides equality, the hash and whether keys need an ID.
 */
package unnamed;

import com.google.crypto.tink.aead.AeadParameters;
import com.google.crypto.tink.aead.ChaCha20Poly1305Parameters.Variant;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends AeadParameters {

  public final Variant variant;

  public ChaCha20Poly1305Parameters(Variant aseadVariant) {
    this.variant = aseadVariant;
  }

  public final boolean hasIdRequirement() {
    // Any variant other than NO_PREFIX requires an ID.
    return variant != Variant.NO_PREFIX;
  }

  public final boolean equals(Object object) {
    return (object instanceof ChaCha20Poly1305Parameters)
        && ((ChaCha20Poly1305Parameters) object).variant == this.variant;
  }

  public final int hashCode() {
    return Objects.hash(ChaCha20Poly1305Parameters.class, this.variant);
  }

  public final String toString() {
    return "ChaCha20Poly1305 Parameters (variant: " + this.variant + ")";
  }
}
