// Stand-in for a shaded protobuf-lite MessageLiteOrBuilder (CloneableRootWrapper).
package unnamed;

public interface CopyableNode {
    TreeNode getRoot();
}
