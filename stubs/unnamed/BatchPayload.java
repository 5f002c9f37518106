// Stand-in for play-services-measurement's MeasurementBatch message (BatchUploader).
package unnamed;

public class BatchPayload {
    public byte[] toByteArray() {
        return new byte[0];
    }
}
