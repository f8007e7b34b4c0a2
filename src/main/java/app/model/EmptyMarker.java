/*
 * A final class with no fields or methods, so its instances carry no state.
 */
package app.model;

public final class EmptyMarker {
}
