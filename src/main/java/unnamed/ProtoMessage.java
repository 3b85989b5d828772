/*
 * Message type whose dynamicMethod maps the ordinal of the requested method kind to a result: byte
 * 1 for ordinal 0, schema info for 2, a new instance for 3, a builder on the default instance for
 * 4, the shared default instance for 5 and a parser for 6. The default instance is created and
 * registered with the base class once, when the class is initialized.
 */
package unnamed;

public final class ProtoMessage extends MessageBase {
    private int bitField0_;
    private long dateCreated_;
    private long dateModified_;
    private long dateLastUsed_;

    @Override
    public final Object dynamicMethod(int method, MessageBase message) {
        switch (MethodKinds.toOrdinal(method)) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[] {"", "", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // The parser is created once using double-checked locking on the class; because
                // PARSER is volatile, other threads see the parser only after it is fully
                // constructed.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultMessageParser();
                        }
                    }
                }
                return parser;
            }
        }
        // Ordinal 1 and any unlisted ordinal end here, and throw null raises a
        // NullPointerException.
        throw null;
    }


    private static final ProtoMessage DEFAULT_INSTANCE;
    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        MessageBase.registerDefaultInstance(
                ProtoMessage.class, defaultInstance);
    }

    private static volatile MessageParser PARSER;
}
