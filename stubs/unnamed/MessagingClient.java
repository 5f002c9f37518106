// Stand-in for firebase-messaging's GmsRpc (TaggedDispatcher.retryOnFidUsed).
package unnamed;

public class MessagingClient {
    public Object installations;

    public Object fetchToken() {
        return null;
    }
}
