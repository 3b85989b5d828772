// Stand-in for the Google Mobile Ads SDK's rewarded ad data: only its type is used.
package unnamed;

public interface RewardedAdData {
}
