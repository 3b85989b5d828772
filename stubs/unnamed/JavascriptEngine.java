// Stand-in for the Google Mobile Ads SDK's JavaScript engine: only its type is used.
package unnamed;

public interface JavascriptEngine {
}
