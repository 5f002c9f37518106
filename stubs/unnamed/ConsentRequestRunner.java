// Stand-in for the User Messaging Platform's consent request runner, under the name the code gives it.
package unnamed;

public final class ConsentRequestRunner {

    public final Object executor = new ConsentExecutor();
}
