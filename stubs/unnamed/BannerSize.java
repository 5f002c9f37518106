// Stand-in for the Google Mobile Ads (next-gen) SDK's AdSize, under the name the code gives it.
package unnamed;

public final class BannerSize {

    public final int width;

    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
