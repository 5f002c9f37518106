// Stand-in for a list of initializers of unknown library (ServiceProvider).
package unnamed;

import java.util.ArrayList;

public final class InitializerGroup {
    public InitializerGroup(ArrayList initializers) {}
}
