/*
 * Passes its nv3 host to the iv3 superclass constructor and adds nothing else.
 */
package unnamed;

public final class TaskWrapper extends iv3 {
    public TaskWrapper(nv3 taskHost) {
        super(taskHost);
    }
}
