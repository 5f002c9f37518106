// Stand-in for the User Messaging Platform's FormError, under the name the code gives it (UMP is
// not served here).
package unnamed;

public final class ConsentFormError {

    public final String message;

    public ConsentFormError(String message) {
        this.message = message;
    }
}
