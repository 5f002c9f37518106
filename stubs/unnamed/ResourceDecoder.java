// Stand-in for emoji2's MetadataRepoLoader (ServiceProvider.initializeAsync).
package unnamed;

public interface ResourceDecoder {
    void initializeAsync(InitCallback callback);
}
