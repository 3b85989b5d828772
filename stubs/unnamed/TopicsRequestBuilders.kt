// Stand-in for androidx.privacysandbox.ads' GetTopicsRequestHelper (internal in the library): the
// platform request builder.
package unnamed

import android.adservices.topics.GetTopicsRequest

object TopicsRequestBuilders {
    @JvmStatic
    fun newBuilder(): GetTopicsRequest.Builder = GetTopicsRequest.Builder()

    /** A request with no SDK name and no observation flag needs nothing more. */
    @JvmStatic
    fun configure(builder: GetTopicsRequest.Builder): GetTopicsRequest.Builder = builder
}
