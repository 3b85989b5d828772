// Stand-in for a Google Mobile Ads SDK ad request parcel source.
package unnamed;

public interface AdRequestInfo {
    Object toRequest();
}
