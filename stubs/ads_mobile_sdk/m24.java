// Stand-in for a Google Mobile Ads SDK controller under its shrunk name (TaskRunner default kind).
package ads_mobile_sdk;

public class m24 {
    public m24.Scheduler e;

    public void a() {}

    public interface Scheduler {
        void a(Runnable task, long delayMillis);
    }
}
