// Stand-in for a source type of unknown library (ParamWrapper).
package unnamed;

public class ParamSource {}
