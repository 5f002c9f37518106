// Stand-in for a Glide interface ServiceProvider implements; no member of it is called.
package unnamed;

public interface ResourceEncoder {}
