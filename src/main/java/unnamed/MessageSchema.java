/*
 * Operations a schema performs on message objects: initialization check, default instance,
 * freezing, size, equality, hashing, merging, writing to output, and merging from a byte range
 * given by offset and length.
 */
package unnamed;

public interface MessageSchema {
    boolean isInitialized(Object message);

    MessageValue getDefaultInstance();

    void makeImmutable(Object message);

    int getSerializedSize(MessageValue message);

    boolean equalsMessage(MessageValue first, MessageValue second);

    void mergeFrom(Object dest, Object other);

    int computeHashCode(MessageValue message);

    void writeTo(Object message, RetryPolicy output) throws SerializationFailure;

    void mergeFromBytes(Object message, byte[] data, int offset, int length, DecodeState extensionRegistry) throws InvalidDataFailure;
}
