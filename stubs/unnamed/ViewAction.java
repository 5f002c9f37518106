// Stand-in for a Material end-icon callback (TaggedDispatcher.refreshContentDescription).
package unnamed;

public interface ViewAction {
    void refreshContentDescription();
}
