// Stand-in for kotlinx.coroutines' DebugStrings.kt.
package unnamed

fun hexAddress(value: Any): String = Integer.toHexString(System.identityHashCode(value))
