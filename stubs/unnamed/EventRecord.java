// Stand-in for a Google Mobile Ads SDK event record: only its type is used.
package unnamed;

public interface EventRecord {
}
