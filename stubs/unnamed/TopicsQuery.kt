// Stand-in for androidx.privacysandbox.ads' GetTopicsRequest (not served here): the SDK name and
// the observation flag that a topics request carries.
package unnamed

interface TopicsQuery {
    val adsSdkName: String
    val shouldRecordObservation: Boolean
}
