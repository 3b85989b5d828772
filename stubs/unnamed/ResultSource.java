// Stand-in for the Google Mobile Ads SDK's deferred result source (a request signal builder).
package unnamed;

public interface ResultSource {
    DeferredResult buildResult();
}
