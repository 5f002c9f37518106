// Stand-in for a feature descriptor of play-services-location (not served): the name and version
// pairs of GeneralUtils.featureFlags.
package unnamed;

public final class ApiFeature {
    public ApiFeature(String name, long version) {}
}
