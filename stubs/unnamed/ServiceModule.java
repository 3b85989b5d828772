// Stand-in for a Dagger module: only its type is used.
package unnamed;

public interface ServiceModule {
}
