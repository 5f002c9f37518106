// Stand-in for a play-services AIDL interface under its shrunk name (RemoteServiceProxy).
package unnamed;

public interface ak3 {}
