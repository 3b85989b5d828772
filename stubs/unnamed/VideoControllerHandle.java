// Stand-in for the Google Mobile Ads SDK's native ad video controller: only its type is used.
package unnamed;

public interface VideoControllerHandle {
}
