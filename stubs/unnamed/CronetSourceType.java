// Stand-in for Cronet's implementation source enum (TypefaceCreator.createCronetEngine).
package unnamed;

public enum CronetSourceType {
    CRONET_SOURCE_PLATFORM,
    CRONET_SOURCE_PLAY_SERVICES
}
