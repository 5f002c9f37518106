// Stand-in for a type of unknown library (ResponseParser.getData).
package unnamed;

public class ValueStream {}
