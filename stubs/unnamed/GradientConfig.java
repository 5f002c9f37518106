// Stand-in for a config type of unknown library named in GradientSpec.
package unnamed;

public class GradientConfig {}
