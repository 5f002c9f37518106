/*
 * NodeWrapper subtype whose clone returns duplicate() and whose getRoot returns the inherited root
 * field.
 */
package unnamed;

public final class CloneableRootWrapper extends NodeWrapper implements CopyableNode {
    public CloneableRootWrapper(TreeNode node) {
        super(node);
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    @Override
    public final TreeNode getRoot() {
        return root;
    }
}
