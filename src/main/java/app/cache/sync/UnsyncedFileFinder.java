/*
 * Finds files on disk that are not properly recorded, the file-side counterpart of the
 * stale-record check. A file is returned when no record has its absolute path, or when its size is
 * below the record's known total length.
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

public final class UnsyncedFileFinder implements BiFunction {

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object first, Object second) {
        List<FileRecord> records = (List<FileRecord>) first;
        List<File> files = (List<File>) second;
        g.f(records, "records");
        g.f(files, "files");
        // Records are keyed by originalFilePath. If several records share a path, only the last
        // one in the list is compared.
        HashMap<String, FileRecord> recordsByPath = new HashMap<>();
        for (FileRecord record : records) {
            recordsByPath.put(record.originalFilePath, record);
        }

        ArrayList<File> unsyncedFiles = new ArrayList<>();
        for (File file : files) {
            // Example: a file of 600 bytes whose record says 1000 is returned, while a file of
            // 1000 bytes or more is not.
            FileRecord record = recordsByPath.get(file.getAbsolutePath());
            if (record == null) {
                unsyncedFiles.add(file);
                continue;
            }
            // A record of unknown length cannot be checked against the file size.
            if (record.fileTotalLength == ContentLengthType.UNKNOWN.lengthValue) {
                continue;
            }
            // The file is shorter than recorded, so it is incomplete.
            if (file.length() < record.fileTotalLength) {
                unsyncedFiles.add(file);
            }
        }
        return unsyncedFiles;
    }
}
