// Stand-in for androidx.privacysandbox.ads' Topic (not served here).
package unnamed

class TopicItem(val taxonomyVersion: Long, val modelVersion: Long, val topicId: Int)
