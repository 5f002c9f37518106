// Stand-in for a shaded protobuf-lite message under its shrunk name (CloneableHolder's payload).
package unnamed;

public class rn0 {}
