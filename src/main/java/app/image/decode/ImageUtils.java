package app.image.decode;

/**
 * This class has no members and adds nothing beyond a default constructor.
 */
public final class ImageUtils {
}
