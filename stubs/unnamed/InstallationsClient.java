// Stand-in for FirebaseInstallations with its private store; persistence is the same type here
// (TaggedDispatcher.retryOnFidUsed).
package unnamed;

import java.io.File;

public class InstallationsClient implements InstallationsApi {
    public InstallationsClient persistence;

    public File getDataFile() {
        return null;
    }
}
