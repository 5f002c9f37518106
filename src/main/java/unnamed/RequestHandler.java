/*
 * Request handler contract: implementations process a request with a map and a callback and give a
 * priority. The defaults mark a handler as required and unnamed, and unwrap returns the handler
 * itself.
 */
package unnamed;

import java.util.Map;

public interface RequestHandler {
    Object process(ads_mobile_sdk.s41 request, Map map, ResultCallback callback);

    default boolean isOptional() {
        return false;
    }

    default RequestHandler unwrap() {
        return this;
    }

    int getPriority();

    default String getName() {
        return null;
    }

    default void log(String s) {
        // getClass only throws NullPointerException for a null message; nothing is logged.
        s.getClass();
    }
}
