// Stand-in for the Google Mobile Ads SDK's request signal contributor.
package unnamed;

public interface ParamsContributor {
    void writeFirst(Object target);

    void writeSecond(Object target);
}
