/*
 * Default implementation of the download marker interface; it has no members.
 */
package app.download.marker;

public final class DefaultDownloadMarker implements DownloadMarker {}
