// Stand-in for Glide's ModelLoader (ServiceProvider.createLoader).
package unnamed;

public class Loader {}
