// Stand-in for Dagger's Provider as a factory implements it.
package unnamed;

public interface ValueProvider {
    Object provide();
}
