// Stand-in for the Play "hsdp" client's verifier settings (HsdpFeatureHelper).
package unnamed;

public final class VerifierConfig {}
