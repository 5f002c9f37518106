// Stand-in for Glide's ModelLoaderFactory as ServiceProvider implements it.
package unnamed;

public interface ModelLoader {
    Loader createLoader(TypeSelector factory);
}
