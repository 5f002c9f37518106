// Stand-in for play-services-measurement's EES config message (AppConfigCacheLoader).
package unnamed;

public class EesConfig {}
