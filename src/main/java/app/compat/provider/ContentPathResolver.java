/*
 * Maps a content URI back to a file under a named root directory and rejects paths that resolve
 * outside that root. The first segment of the encoded path selects the root in rootsByName, and
 * the rest is decoded as a relative path. The joined file is made canonical before isChildPath
 * checks that it lies inside the root.
 */
package app.compat.provider;

import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class ContentPathResolver implements ItemClickListener {
    /**
     * Keys are root names as they appear in the first path segment; values are the root
     * directories those names stand for.
     */
    public final HashMap rootsByName = new HashMap();
    public final String authority;

    public ContentPathResolver(String authority) {
        this.authority = authority;
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // The search starts at index 1 to skip the leading slash. For "/images/a%20b.png" it finds
        // 7, giving root "images" and, after decoding, relative path "a b.png".
        int indexOf = encodedPath.indexOf('/', 1);
        String rootName = Uri.decode(encodedPath.substring(1, indexOf));
        String relativePath = Uri.decode(encodedPath.substring(indexOf + 1));
        File file = (File) this.rootsByName.get(rootName);
        if (file != null) {
            File target = new File(file, relativePath);
            try {
                // Making the path canonical resolves ".." segments and symlinks, so "../x" becomes
                // its real location and is caught by the containment check.
                File canonicalFile = target.getCanonicalFile();
                if (isChildPath(canonicalFile.getPath(), file.getPath())) {
                    return canonicalFile;
                }
                // A SecurityException is not an IOException, so it escapes the catch and reaches
                // the caller unchanged.
                throw new SecurityException("Resolved path jumped beyond configured root");
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + target);
            }
        } else {
            throw new IllegalArgumentException("Unable to find configured root for " + uri);
        }
    }

    public static boolean isChildPath(String path, String root) {
        String normalizedPath = FileProvider._access$000(path);
        String normalizedRoot = FileProvider._access$000(root);
        // The added slash keeps sibling names apart: root "/data/files" accepts "/data/files/a"
        // but not "/data/files2".
        if (normalizedPath.equals(normalizedRoot) || normalizedPath.startsWith(normalizedRoot + '/')) {
            return true;
        }
        return false;
    }
}
