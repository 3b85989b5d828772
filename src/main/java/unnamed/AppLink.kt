package unnamed

/** A web address whose icon IconUtil.getIconData looks up. */
class AppLink(val url: String)
