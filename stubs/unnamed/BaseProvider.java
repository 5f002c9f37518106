// Stand-in for a provider interface of unknown library (PrewarmProvider).
package unnamed;

public interface BaseProvider {}
