// Stand-in for a Dagger provider of a service's source.
package unnamed;

public interface SourceFactory {
    SourceHandle createSource();
}
