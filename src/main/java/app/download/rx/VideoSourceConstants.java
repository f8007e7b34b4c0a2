/*
 * Declares an empty final class with no fields or methods.
 */
package app.download.rx;

public final class VideoSourceConstants {
}
