// Stand-in for the Google Mobile Ads SDK's JavaScript engine loader: only its type is used.
package unnamed;

public interface EngineLoader {
}
