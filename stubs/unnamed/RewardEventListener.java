// Stand-in for the Google Mobile Ads SDK's reward listener.
package unnamed;

public interface RewardEventListener {
    void onRequestResult(RewardInfo reward, String text, String extraText);

    void onAdCompleted();
}
