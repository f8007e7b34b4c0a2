/*
 * Marker interface with no methods; implementing types only tag themselves with it.
 */
package app.download.marker;

public interface DownloadMarker {}
