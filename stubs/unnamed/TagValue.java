// Stand-in for a merged lambda class of play-services (GeneralUtils.defaultTag).
package unnamed;

public final class TagValue {
    public TagValue(byte kind) {}
}
