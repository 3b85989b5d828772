// Stand-in for androidx.privacysandbox.ads' GetTopicsRequest (not served here): only its type is
// used.
package unnamed

interface TopicsQuery
