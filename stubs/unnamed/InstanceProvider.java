// Stand-in for Dagger's Provider of a dependency.
package unnamed;

public interface InstanceProvider {
    Object provide();
}
