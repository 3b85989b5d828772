// Stand-in for a Dagger provider of a service's store.
package unnamed;

public interface StoreFactory {
    StoreHandle createStore();
}
