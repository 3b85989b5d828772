/*
 * Builder wrapper that passes its message up to the generated message base.
 */
package unnamed;

public final class ProfileMessageBuilder extends GeneratedMessageBase {
    public ProfileMessageBuilder(MessageBase message) {

        super(message);
    }
}
