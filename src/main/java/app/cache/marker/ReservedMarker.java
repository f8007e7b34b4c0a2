/*
 * Empty final class with no fields, constructors or methods.
 */
package app.cache.marker;

public final class ReservedMarker {
}
