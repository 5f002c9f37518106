// Stand-in for kotlinx-coroutines' internal Symbol under its shrunk (merged) name
// (CoroutineMarkers).
package unnamed;

public final class m7 {
    public m7(String symbol, byte kind) {}
}
