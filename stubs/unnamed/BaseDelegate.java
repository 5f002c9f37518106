// Stand-in for a base class of unknown library that DelegateHolder and ParamWrapper extend;
// TypefaceCreator names its class in a log line.
package unnamed;

public class BaseDelegate {
    public BaseDelegate(byte kind) {}

    public BaseDelegate(ParamSource source) {}
}
