/*
 * Keeps crash events as files on disk. persistEvent encodes an event with
 * EventTransform.JSON_ENCODER and writes it as a UTF-8 file for its session through fileStore. It
 * then deletes surplus event files in that session folder, down to a limit read from
 * settingsProvider. listAllFiles and listSessionIdsDescending read the directories that fileStore
 * exposes, and readFile, writeFile and deleteFiles are static helpers for single files. The only
 * mutable state is eventCounter, which numbers the event files written by this instance.
 */
package app.crash.events;

import android.util.Log;

import app.binding.ToDealershipDetailsAction;
import app.crash.transform.EventTransform;
import app.model.NumberedFileFilter;
import app.model.Subscriber;
import app.sort.MultiComparator;
import util.StringFormatter;

import com.google.firebase.crashlytics.internal.settings.a_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashEventStore {
    public static final EventTransform EVENT_TRANSFORM = new EventTransform();
    public static final int MAX_EVENT_COUNT = 15;

    public static final MultiComparator FILE_NAME_COMPARATOR = new MultiComparator(7);
    public static final NumberedFileFilter FILE_FILTER = new NumberedFileFilter(2);

    public final Subscriber logger;
    public final CatalogItemBinding fileStore;
    public final a_2 settingsProvider;

    /**
     * Shared by every persistEvent call on this instance; getAndIncrement gives each call a
     * distinct number even when calls overlap across threads, so two events written in one session
     * get different file names.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public CrashEventStore(CatalogItemBinding fileStore, a_2 settingsProvider, Subscriber logger) {
        this.fileStore = fileStore;
        this.settingsProvider = settingsProvider;
        this.logger = logger;
    }

    /**
     * Deletes the files in list order; File.delete signals failure by returning false, which this
     * loop doesn't check, so a file that can't be removed stays and the loop carries on.
     */
    public static void deleteFiles(List<File> files) {
        for (final File file : files) {
            file.delete();
        }
    }

    /**
     * Reads the whole file into memory in 8 KB chunks and decodes it as UTF-8. The loop ends when
     * read returns -1 at end of file, and an empty file gives an empty string. The stream is
     * closed by try-with-resources even when read throws.
     */
    public static String readFile(File file) throws IOException {
        byte[] sessionContent = new byte[8192];
        final ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (final FileInputStream in = new FileInputStream(file)) {
            int bytesRead;
            while ((bytesRead = in.read(sessionContent)) > 0) {
                buf.write(sessionContent, 0, bytesRead);
            }

            return new String(buf.toByteArray(), UTF8_CHARSET);
        }
    }

    /**
     * Creates or truncates the file and writes the content as UTF-8. Closing the writer in
     * try-with-resources flushes it, and any IOException goes to the caller.
     */
    public static void writeFile(File file, String content) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(file);
             OutputStreamWriter writer = new OutputStreamWriter(fos, UTF8_CHARSET)) {
            writer.write(content);
        }
    }

    public static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * Sorts open-session and non-fatal files together by FILE_NAME_COMPARATOR, then appends the
     * fatal files sorted on their own, so every fatal file comes after all the others whatever its
     * name.
     */
    public final ArrayList<File> listAllFiles() {
        ArrayList<File> arrayList = new ArrayList<>();
        arrayList.addAll(
                CatalogItemBinding.toList(((File) fileStore.openSessionsDirectory).listFiles()));
        arrayList.addAll(
                CatalogItemBinding.toList(((File) fileStore.nonFatalEventsDirectory).listFiles()));
        Collections.sort(arrayList, FILE_NAME_COMPARATOR);
        List<File> files = CatalogItemBinding.toList(((File) fileStore.fatalEventsDirectory).listFiles());
        Collections.sort(files, FILE_NAME_COMPARATOR);
        arrayList.addAll(files);

        return arrayList;
    }

    /**
     * Uses the entry names of the sessions directory as session ids. The TreeSet drops duplicates
     * and orders them by natural String order, and the descending view reverses that order: names
     * b, a, c come back as c, b, a.
     */
    public final NavigableSet<String> listSessionIdsDescending() {
        final List<String> list = CatalogItemBinding.toList(((File) fileStore.sessionsDirectory).list());
        return new TreeSet<>(list).descendingSet();
    }

    public final void persistEvent(ToDealershipDetailsAction event, String sessionId,
                             boolean isHighPriority) {
        final CatalogItemBinding fileStore = this.fileStore;
        // Upper bound on the number of event files kept per session after this write.
        final int maxEventsToKeep = settingsProvider.b().a.p;

        final String toPersist = EventTransform.JSON_ENCODER.encode(event);
        // The number is zero-padded to ten digits, so 42 becomes 0000000042 and non-negative
        // numbers sort as strings in numeric order; high-priority events add an underscore piece
        // to the name.
        final int eventNumber = eventCounter.getAndIncrement();
        final String eventFileName = StringFormatter.join(
                "event",
                String.format(Locale.US, "%010d", eventNumber),
                isHighPriority ? "_" : "");

        // A failed write is only logged, and the trim below still runs.
        try {
            writeFile(fileStore.getEventFile(sessionId, eventFileName), toPersist);
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        // Trim the session's event files down to the configured maximum.
        NumberedFileFilter FILE_FILTER = new NumberedFileFilter(3);
        // mkdirs ensures the session folder exists before it is listed.
        File sessionDirectory = new File((File) fileStore.sessionsDirectory, sessionId);
        sessionDirectory.mkdirs();
        final List<File> eventFiles =
                CatalogItemBinding.toList(sessionDirectory.listFiles(FILE_FILTER));
        // The files are ordered by MultiComparator(8), and deletion starts from the front of that
        // order.
        Collections.sort(eventFiles, new MultiComparator(8));

        // Deletes from the start of the sorted list until the count falls to the limit. With 18
        // files and a limit of 15, the first three are removed; with 15 or fewer, nothing is
        // deleted.
        int curFileCount = eventFiles.size();
        for (File eventFile : eventFiles) {
            if (curFileCount <= maxEventsToKeep) {
                break;
            }
            CatalogItemBinding.deleteFile(eventFile);
            curFileCount--;
        }
    }
}
