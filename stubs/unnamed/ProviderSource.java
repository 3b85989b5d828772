// Stand-in for Dagger's Provider: only its type is used.
package unnamed;

public interface ProviderSource {
}
