// Stand-in for the User Messaging Platform's ConsentRequestParameters.Builder, under the name the
// code gives it.
package unnamed;

public final class ConsentRequestBuilder {

    public DebugSettings debugSettings;
}
