package util;

/**
 * Formats a span of milliseconds.
 */
public class TimeFormatUtil {

    /**
     * "ss" stands for the whole seconds of the span (95000 gives "95"), which the seek bars use
     * as their scale.
     */
    public static String formatMillis(long ms, String pattern) {
        // Integer division drops the remainder, so 1999 ms gives "1".
        return pattern.replace("ss", String.valueOf(ms / 1000));
    }
}
