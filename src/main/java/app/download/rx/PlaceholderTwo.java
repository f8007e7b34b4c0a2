/*
 * An empty final class; it declares no fields or methods.
 */
package app.download.rx;

public final class PlaceholderTwo {
}
