// Stand-in for a value type of unknown library named in GradientSpec.
package unnamed;

public class GradientValue {}
