/*
 * Declares a final, empty subclass that adds nothing to ViewPlaceholderBase.
 */
package unnamed;

public final class ViewPlaceholder extends ViewPlaceholderBase {
}
