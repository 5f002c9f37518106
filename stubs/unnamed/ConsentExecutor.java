// Stand-in for the User Messaging Platform's request executor: runs the request at once.
package unnamed;

import java.util.concurrent.Executor;

public final class ConsentExecutor implements Executor {

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
