package text;

/**
 * Starts string builders for labels and paths.
 */
public class TextBuilderUtil {

    public static StringBuilder create(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder join(String a, String b) {
        return new StringBuilder(a).append(b);
    }
}
