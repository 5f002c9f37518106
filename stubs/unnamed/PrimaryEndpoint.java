// Stand-in for a type of unknown library held by ConnectionPair.
package unnamed;

public class PrimaryEndpoint {}
