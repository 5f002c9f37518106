/*
 * A GeneratedBuilder started from the given message, adding nothing of its own.
 */
package unnamed;

public final class MessageWithUnknownFieldsBuilder extends GeneratedBuilder {

    public MessageWithUnknownFieldsBuilder(MessageWithUnknownFields message) {
        super(message);
    }
}
