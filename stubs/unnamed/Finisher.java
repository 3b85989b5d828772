// Stand-in for a Google Mobile Ads SDK completion step.
package unnamed;

public interface Finisher {
    void finish();
}
