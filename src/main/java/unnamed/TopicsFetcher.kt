/*
 * Turns the platform TopicsManager callback into a suspend call. buildRequest converts a
 * TopicsQuery through TopicsRequestBuilders, and getTopics waits for the response and copies each
 * topic into a TopicItem.
 */
package unnamed

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class TopicsFetcher(val topicsManager: TopicsManager) {
    open fun buildRequest(request: TopicsQuery): GetTopicsRequest {
        val builder = TopicsRequestBuilders.configure(TopicsRequestBuilders.newBuilder(), request)
        return builder.build()
    }

    open suspend fun getTopics(request: TopicsQuery): TopicsResult {
        val extrasBundle = buildRequest(request)

        // Runnable::run delivers the callback on the manager's own thread; an error resumes this
        // coroutine with that exception.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            topicsManager.getTopics(
                extrasBundle,
                Runnable::run,
                continuation.asOutcomeReceiver(),
            )
        }

        val topics = response.topics.map {
            TopicItem(
                topicId = it.topicId,
                taxonomyVersion = it.taxonomyVersion,
                modelVersion = it.modelVersion,
            )
        }

        return TopicsResult(topics)
    }
}
