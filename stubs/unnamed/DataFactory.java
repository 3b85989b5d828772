// Stand-in for a Dagger provider of a service's data handle.
package unnamed;

public interface DataFactory {
    DataHandle createData();
}
