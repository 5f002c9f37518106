/*
 * Holds two byte buffers and a boolean flag, each set once by the constructor and exposed as a
 * final public field.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferPair {
    public final ByteBuffer buffer1;
    public final ByteBuffer buffer2;
    public final boolean isValid;

    public BufferPair(ByteBuffer byteBuffer, ByteBuffer byteBuffer2, boolean z) {
        this.buffer1 = byteBuffer;
        this.buffer2 = byteBuffer2;
        this.isValid = z;
    }

}
