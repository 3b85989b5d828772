/*
 * Wraps one template entry parsed from JSON as four strings, each read once at construction;
 * toString gives the first listed name, e.g. names "Mail,Post" shows as "Mail".
 */
package unnamed

import org.json.JSONObject

/**
 * One entry of the "data" array in assets/template_app.txt. names and aliases hold
 * comma-separated lists.
 */
class AppTemplate(json: JSONObject) {
    /**
     * optString returns a default instead of throwing when a key is missing, so a partial entry
     * still builds.
     */
    val host: String = json.optString("host")
    val names: String = json.optString("names")
    val aliases: String = json.optString("aliases")
    val icon: String = json.optString("icon")

    // The account forms list the templates as name suggestions
    override fun toString(): String = names.substringBefore(",")
}
