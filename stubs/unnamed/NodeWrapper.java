// Stand-in for a shaded protobuf-lite builder base: what CloneableRootWrapper extends.
package unnamed;

public abstract class NodeWrapper implements Cloneable {
    public final TreeNode root;

    public NodeWrapper(TreeNode root) {
        this.root = root;
    }

    public final Object duplicate() {
        return null;
    }
}
