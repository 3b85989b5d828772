/*
 * Reports errors keyed by a code and timing measurements in seconds.
 */
package unnamed;

public interface Logger {
   void logError(String errorCode, Throwable tr);

   void logTiming(Throwable signalTypes, String t, float timeInSeconds);
}
