/*
 * Splits a URL into a ResolvedUrlData made of the last path segment's name before its final dot,
 * iq2.i1 applied to the full URL, the extension from that final dot, and the URL itself.
 */
package app.url.parse;

import app.files.core.cache.FileExtension;
import app.files.core.cache.ResolvedUrlData;
import ads.internal.glue.iq2;

public final class UrlParser implements UrlResolver {

    @Override
    public final ResolvedUrlData parse(String url) {
        String fileName;
        try {
            String substring = url.substring(url.lastIndexOf("/") + 1);
            int o = substring.lastIndexOf(".");
            // With no dot, lastIndexOf returns -1 and substring throws, so the name falls back to
            // iq2.i1 of the whole URL; for example, .../img/cat.png gives cat.
            fileName = substring.substring(0, o);
        } catch (Exception unused) {
            fileName = iq2.i1(url);
        }
        String encodedFileName = iq2.i1(url);
        FileExtension fileExtension;
        try {
            String substring = url.substring(url.lastIndexOf("/") + 1);
            // The extension keeps its leading dot, as in .png; with no dot it becomes unknown.
            String extension = substring.substring(substring.lastIndexOf("."));
            fileExtension = new FileExtension(extension);
        } catch (Exception unused) {
            fileExtension = new FileExtension("unknown");
        }
        return new ResolvedUrlData(fileName, encodedFileName, fileExtension, url);
    }
}
