// Stand-in for a type of unknown library under its shrunk name; KindMarker names its class.
package unnamed;

public final class nm1 {}
