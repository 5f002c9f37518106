// Stand-in for a Google Mobile Ads SDK callback under its shrunk name (TaskRunner kind 26,
// TaggedDispatcher.postResult).
package ads_mobile_sdk;

public interface ra {
    void onSuccess(Object result);
}
