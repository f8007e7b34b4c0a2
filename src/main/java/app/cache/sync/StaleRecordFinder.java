/*
 * Compares cache records with the files found on disk and returns the records that no longer hold.
 * A record counts as stale when no file exists at its path, or when its known total length exceeds
 * the file's current size. Records of unknown length whose file exists are kept.
 */
package app.cache.sync;

import app.files.core.cache.FileRecord;

import com.elvalia.filebox.core.sync.ContentLengthType;

import io.reactivex.functions.BiFunction;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import k.k.b.g;

public final class StaleRecordFinder implements BiFunction {

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object first, Object second) {
        List<FileRecord> records = (List<FileRecord>) first;
        List<File> files = (List<File>) second;
        g.f(records, "records");
        g.f(files, "files");
        // Files are keyed by absolute path, so a record matches only if its originalFilePath is
        // exactly that string. When two files share a path, the later one wins.
        HashMap<String, File> filesMap = new HashMap<>();
        for (File file : files) {
            filesMap.put(file.getAbsolutePath(), file);
        }

        ArrayList<FileRecord> staleRecords = new ArrayList<>();
        // Example: a record of length 1000 with a 600-byte file is stale, and the same record with
        // a 1200-byte file is kept.
        for (FileRecord record : records) {
            File file = filesMap.get(record.originalFilePath);
            if (file == null) {
                staleRecords.add(record);
                continue;
            }
            // A record of unknown length cannot be checked against the file size.
            if (record.fileTotalLength == ContentLengthType.UNKNOWN.lengthValue) {
                continue;
            }
            // The file is shorter than recorded, so the record is stale.
            if (file.length() < record.fileTotalLength) {
                staleRecords.add(record);
            }
        }
        return staleRecords;
    }
}
