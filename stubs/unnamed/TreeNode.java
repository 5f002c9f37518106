// Stand-in for a shaded protobuf-lite message (CloneableRootWrapper's root).
package unnamed;

public class TreeNode {}
