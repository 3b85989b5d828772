// Stand-in for the model type ModelCallback receives: only its type is used.
package unnamed;

public interface AppLogViewModel {
}
