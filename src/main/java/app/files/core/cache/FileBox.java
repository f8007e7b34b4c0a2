package app.files.core.cache;

import android.content.Context;

import androidx.room.Room;

import app.cache.sync.CacheSync;
import app.cache.sync.SyncSession;
import app.cachedir.AppCacheFolderProvider;
import app.cachedir.FolderProvider;
import app.download.client.FileDownloadExecutor;
import app.download.client.okhttp.OkHttpDownloaderClient;
import app.download.model.DownloadExecutor;
import app.download.model.DownloadRequest;
import app.download.model.DownloadResult;
import app.download.model.DownloaderConfig;
import app.download.storage.FolderSpec;
import app.errorreporter.ErrorReporter;
import app.lib.filebox.core.FileBoxConfig;
import app.records.RecordRepository;
import app.records.room.DatabaseFallbackCallback;
import app.records.room.RecordMapper;
import app.records.room.RecordRepositoryHolder;
import app.records.room.RecordRepositoryImpl;
import app.url.parse.UrlParser;
import app.url.parse.UrlResolver;

import com.elvalia.filebox.core.sync.ContentLengthType;
import com.elvalia.filebox.recorder.client.RecordDatabase;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * Keeps the files behind urls in one folder, with a record of each in the record database. get
 * serves a recorded file while it is whole and younger than the config's maxAgeMs, and downloads it
 * otherwise. The cache sync runs once when the box is made, before any get is served.
 */
public final class FileBox {

    /**
     * Receives the errors that the box meets and can't hand to a caller.
     */
    public interface Logger {
        void log(Throwable throwable);
    }

    public static final Logger logger = ErrorReporter::report;

    private static volatile FileBox instance;

    public final FileBoxConfig config;
    public final RecordRepository recorder;
    public final FolderSpec folderSpec;
    public final UrlResolver urlResolver = new UrlParser();
    public final DownloadExecutor downloader;
    public final SyncSession syncSession;
    /**
     * Completes once the sync has run; later subscribers complete at once.
     */
    public final Completable synced;

    public static FileBox getInstance(Context context, FileBoxConfig config) {
        if (instance == null) {
            synchronized (FileBox.class) {
                if (instance == null) {
                    instance = new FileBox(context.getApplicationContext(), config);
                }
            }
        }
        return instance;
    }

    private FileBox(Context context, FileBoxConfig config) {
        this.config = config;
        RecordDatabase database = Room.databaseBuilder(context, RecordDatabase.class, config.folderName + "_records")
                .fallbackToDestructiveMigration()
                .addCallback(new DatabaseFallbackCallback())
                .build();
        this.recorder = new RecordRepositoryImpl(new RecordMapper(), database);
        RecordRepositoryHolder.instance = this.recorder;
        File externalCache = context.getExternalCacheDir();
        // Without external storage the folder goes to the app's own cache directory.
        FolderProvider folderProvider = externalCache == null ? new AppCacheFolderProvider(context) : folderName -> {
            File folder = new File(externalCache, folderName);
            folder.mkdirs();
            return folder;
        };
        this.folderSpec = new FolderSpec(folderProvider, config.folderName);
        DownloaderConfig downloaderConfig = config.downloaderConfig != null ? config.downloaderConfig : new DownloaderConfig(8192);
        this.downloader = new FileDownloadExecutor(new OkHttpDownloaderClient(new OkHttpClient()), downloaderConfig);
        this.syncSession = new SyncSession(this.recorder, this.folderSpec);
        this.synced = new CacheSync(this.syncSession).sync().subscribeOn(Schedulers.io()).cache();
        this.syncSession.disposables.add(this.synced.subscribe(() -> { }, logger::log));
    }

    /**
     * Gives one FileResult for the url's file, or one ErrorResult.
     */
    public Flowable<LoadResult> get(UrlRequest request) {
        String url = request.url;
        return synced.andThen(recorder.getByUrl(url))
                .flatMapPublisher(record -> {
                    long now = System.currentTimeMillis();
                    if (isServable(record, now)) {
                        return recorder.updateLastRead(url, now).andThen(Flowable.just((LoadResult) new LoadResult.FileResult(record)));
                    }
                    ResolvedUrlData resolved = urlResolver.parse(url);
                    File file = new File(folderSpec.rootFileProvider.getFolder(folderSpec.folderName), resolved.encodedFileName);
                    FileRecord fresh = new FileRecord(url, file.getAbsolutePath(), resolved.fileName, resolved.encodedFileName,
                            resolved.fileExtension.extension, now, now, "", ContentLengthType.UNKNOWN.lengthValue);
                    return downloader.download(new DownloadRequest(fresh)).concatMap(result -> {
                        if (result instanceof DownloadResult.Failed) {
                            return Flowable.just((LoadResult) new LoadResult.ErrorResult(((DownloadResult.Failed) result).error));
                        }
                        return recorder.save(result.getRecord()).andThen(Flowable.just((LoadResult) new LoadResult.FileResult(result.getRecord())));
                    });
                })
                .onErrorReturn(LoadResult.ErrorResult::new)
                .subscribeOn(Schedulers.io());
    }

    /**
     * A record is servable when it exists (getByUrl gives an empty url otherwise), its file is
     * whole and it is younger than maxAgeMs.
     */
    private boolean isServable(FileRecord record, long now) {
        File file = new File(record.originalFilePath);
        return !record.url.isEmpty()
                && file.isFile()
                && (record.fileTotalLength == ContentLengthType.UNKNOWN.lengthValue || file.length() >= record.fileTotalLength)
                && now - record.createdDate < config.maxAgeMs;
    }
}
