package unnamed;

import java.util.Objects;

public final class ChaCha20Poly1305Parameters extends PrimitiveParameters {

  public final ParameterVariant variant;

  public ChaCha20Poly1305Parameters(ParameterVariant aseadVariant) {
    this.variant = aseadVariant;
  }

  public final boolean hasVariant() {
    return variant != ParameterVariant.NONE;
  }

  public final boolean equals(Object object) {
    // Only the variant takes part in equality.
    return (object instanceof ChaCha20Poly1305Parameters)
        && ((ChaCha20Poly1305Parameters) object).variant == this.variant;
  }

  public final int hashCode() {
    // The class is hashed along with the variant, so the hash depends on the same state that
    // equals compares.
    return Objects.hash(ChaCha20Poly1305Parameters.class, this.variant);
  }

  public final String toString() {
    return "ChaCha20Poly1305 Parameters (variant: " + this.variant + ")";
  }
}
