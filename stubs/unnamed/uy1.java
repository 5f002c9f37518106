// Stand-in for the Google Mobile Ads SDK's shrunk copy of Gson's @SerializedName (AdapterLoadInfo).
package unnamed;

public @interface uy1 {
    String value();
}
