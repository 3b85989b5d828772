// Stand-in for androidx.privacysandbox.ads' GetTopicsRequestHelper (internal in the library): the
// platform request builder.
package unnamed

import android.adservices.topics.GetTopicsRequest

/**
 * configure always sets observation, which the library can omit.
 */
object TopicsRequestBuilders {
    @JvmStatic
    fun newBuilder(): GetTopicsRequest.Builder = GetTopicsRequest.Builder()

    /** Carries the query's SDK name and observation flag into the platform request. */
    @JvmStatic
    fun configure(builder: GetTopicsRequest.Builder, request: TopicsQuery): GetTopicsRequest.Builder =
        builder.setAdsSdkName(request.adsSdkName).setShouldRecordObservation(request.shouldRecordObservation)
}
