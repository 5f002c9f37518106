// Stand-in for the Play "hsdp" deep-link service provider interface (ServiceProvider).
package unnamed;

public interface ModelTypeProvider {
    Object getDeepLinkService();
}
