/*
 * Factory contract producing GradientValue objects from an alpha, colors or config.
 */
package unnamed;

public interface GradientSpec {
    GradientValue fromFloat(float alpha);

    GradientValue fromIntArray(int[] colors);

    GradientValue[] toArray();

    GradientValue getDefault();

    GradientValue fromConfig(GradientConfig config);

    boolean isReady();
}
