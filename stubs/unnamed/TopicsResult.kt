// Stand-in for androidx.privacysandbox.ads' GetTopicsResponse (not served here).
package unnamed

class TopicsResult(val topics: List<TopicItem>)
