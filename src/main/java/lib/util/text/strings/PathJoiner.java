package lib.util.text.strings;

/**
 * Joins a path: the text built so far, a separator and the next name.
 */
public class PathJoiner {

    public static String join(StringBuilder path, String separator, String name) {
        return path.append(separator).append(name).toString();
    }
}
