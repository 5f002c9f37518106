// Stand-in for a tuple of datatransport values (TaggedDispatcher execute and sendRequest).
package unnamed;

public class ValueHolder {
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
}
