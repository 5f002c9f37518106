// Stand-in for the shrinker's outlined throw helpers of several libraries (Kotlin stdlib,
// profileinstaller, WorkManager, OkHttp, a ZIP reader): the messages GeneralUtils,
// TaggedDispatcher and TypefaceCreator report.
package unnamed;

public final class Errors {
    public static void argumentError(String message) {}

    public static void stateError(String message) {}

    public static void error(String message) {}

    public static void report(String message) {}
}
