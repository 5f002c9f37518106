package unnamed;

/**
 * Protobuf-style message holding a count, a title, three flags and options, with one default
 * instance registered at class load; bitField0_ records which fields were set, and buildMessage
 * answers numbered requests for builders, parsers and layouts.
 */
public final class StateMessage extends LiteMessage {
    private static final StateMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int count_;
    private boolean hidden_;
    private boolean locked_;
    private StateOptions options_;
    private String title_ = "";
    private boolean visible_;

    static {
        StateMessage handle = new StateMessage();
        DEFAULT_INSTANCE = handle;
        LiteMessage.registerDefault(StateMessage.class, handle);
    }

    public static StateMessageBuilder newBuilder() {
        return (StateMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object buildMessage(int method) {
        // Codes: 3 gives the field layout, 4 a new message, 5 a builder, 6 the default instance, 7
        // the parser; 1, 2 and any other code return null. Example: method 5 gives index 4, the
        // builder.
        int index = method - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    if (index != 6) {
                        return null;
                    }
                    return LiteMessage.parserFor(StateMessage.class);
                }
                return new StateMessageBuilder(DEFAULT_INSTANCE);
            }
            return new StateMessage();
        }
        return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
    }

    public final boolean hasCount() {
        // Bit 1 marks count as set; an unset count and a set count of 0 differ only here.
        return (this.bitField0_ & 1) != 0;
    }

    public final int getCount() {
        return this.count_;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final boolean isVisible() {
        return this.visible_;
    }

    public final boolean isLocked() {
        return this.locked_;
    }

    public final boolean isHidden() {
        return this.hidden_;
    }

    public final boolean hasOptions() {
        // Bit 32 marks options as present.
        return (this.bitField0_ & 32) != 0;
    }

    public final StateOptions getSettings() {
        // Never null: an absent options field reads as StateOptions' default instance.
        StateOptions options = this.options_;
        return options == null ? StateOptions.getDefaultInstance() : options;
    }

    public final void setTitle(String title) {
        // Sets bit 2 along with the value.
        this.bitField0_ |= 2;
        this.title_ = title;
    }
}
