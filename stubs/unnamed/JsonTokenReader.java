// Stand-in for Gson's JsonReader with its strictness field (MiscUtils.readNumber, parseDouble).
package unnamed;

public class JsonTokenReader {
    public int strictness;

    public String nextString() {
        return null;
    }

    public double nextDouble() {
        return 0;
    }

    public String getPath() {
        return null;
    }
}
