// Stand-in for Google Play services' ConnectionResult: only its type is used.
package unnamed;

public interface ConnectionResultData {
}
