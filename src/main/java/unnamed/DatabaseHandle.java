package unnamed;

import java.io.Closeable;

public interface DatabaseHandle extends Closeable {

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    vl0 getDatabase();
}
