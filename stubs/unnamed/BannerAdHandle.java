// Stand-in for the Google Mobile Ads (next-gen) SDK's loaded banner, under the name the code gives it.
package unnamed;

public interface BannerAdHandle {
}
