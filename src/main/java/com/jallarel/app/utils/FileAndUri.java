package com.jallarel.app.utils;

import android.net.Uri;

import java.io.File;

/**
 * A saved file together with the uri that shares it. Either may be null when saving failed.
 */
public final class FileAndUri {
    private final File file;
    private final Uri uri;

    public FileAndUri(File file, Uri uri) {
        this.file = file;
        this.uri = uri;
    }

    public File getFile() {
        return file;
    }

    public Uri getUri() {
        return uri;
    }
}
