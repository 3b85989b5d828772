/*
 * Builder wrapper that passes a message up to the generated message base.
 */
package unnamed;

public final class ContentMessageBuilder extends GeneratedMessageBase {
    public ContentMessageBuilder(MessageBase message) {
        super(message);
    }
}
