// Stand-in for play-services-measurement's upload callback (BatchUploader).
package unnamed;

public interface UploadCallback {}
