/*
 * Static file helper for paired model files in one directory.
 */
package translate.client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class ModelFiles {
    /**
     * Copies from into to when only from exists, so both directions of a pair are on disk.
     */
    public static void sync(File directory, String from, String to) throws IOException {
        File source = new File(directory, from);
        File target = new File(directory, to);
        // An existing target is never overwritten, and a missing source leaves both files as they
        // are.
        if (source.exists() && !target.exists()) {
            Files.copy(source.toPath(), target.toPath());
        }
    }
}
