// Stand-in for Gson's record/reflection support holder (TaggedDispatcher.construct).
package unnamed;

public class ReflectionSupport {}
