// Stand-in for the User Messaging Platform's ConsentRequestParameters, under the name the code
// gives it.
package unnamed;

public final class ConsentRequestParams {

    public final DebugSettings debugSettings;

    public ConsentRequestParams(ConsentRequestBuilder builder) {
        this.debugSettings = builder.debugSettings;
    }
}
