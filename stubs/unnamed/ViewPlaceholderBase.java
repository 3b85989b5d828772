// Stand-in for a library base class: only its type is used.
package unnamed;

public class ViewPlaceholderBase {
}
