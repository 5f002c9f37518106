// Stand-in for firebase-installations' FirebaseInstallationsApi (TaggedDispatcher).
package unnamed;

public interface InstallationsApi {}
