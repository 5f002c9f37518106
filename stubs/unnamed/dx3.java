// Stand-in for play-services-measurement's client enum under its shrunk name (SyncTaskRunnable).
package unnamed;

public enum dx3 { SGTM_CLIENT }
