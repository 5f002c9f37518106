// Stand-in for a load result of the ads SDK/UMP (TaggedDispatcher.postResult).
package unnamed;

public class LoadOutcome {}
