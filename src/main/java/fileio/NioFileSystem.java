/*
 * Extends Okio's JVM system file system with java.nio versions of atomic moves and metadata
 * lookups. Both overrides convert Okio paths with toNioPath and map nio exceptions to the forms
 * Okio callers expect. Any checked exception they throw leaves through sneakyThrow, so they need
 * no throws clause. Time fields pass through toMillisOrNull before reaching FileMetadata.
 */
package fileio;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import okio.FileMetadata;
import okio.JvmSystemFileSystem;
import okio.Path;

public final class NioFileSystem extends JvmSystemFileSystem {
    /**
     * Turns a file time into epoch milliseconds and reports exactly 0 as null, so a zero timestamp
     * reads as absent; for example 1500 ms stays 1500 and 0 becomes null.
     */
    private final Long toMillisOrNull(FileTime fileTime) {
        Long millis = Long.valueOf(fileTime.toMillis());
        if (millis.longValue() == 0) {
            millis = null;
        }
        return millis;
    }

    @Override
    public void atomicMove(Path source, Path target) {
        try {
            Intrinsics.checkNotNullParameter(source, "source");
            Intrinsics.checkNotNullParameter(target, "target");
            try {
                // ATOMIC_MOVE with REPLACE_EXISTING lets the move overwrite an existing target in
                // one step. A missing source becomes FileNotFoundException, and an
                // UnsupportedOperationException becomes an IOException.
                Files.move(source.toNioPath(), target.toNioPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException e2) {
                throw new IOException("atomic move not supported");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public FileMetadata metadataOrNull(Path path) {
        try {
            Intrinsics.checkNotNullParameter(path, "path");
            java.nio.file.Path nioPath = path.toNioPath();
            BasicFileAttributes basicFileAttributesReadAttributes = null;
            try {
                // NOFOLLOW_LINKS reads the link's own attributes, so a symbolic link reports
                // itself and not its target. Any FileSystemException, including a missing path,
                // leaves the result null.
                basicFileAttributesReadAttributes = Files.readAttributes(nioPath, (Class<BasicFileAttributes>) BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
            } catch (FileSystemException e) {
                // A path that cannot be read has no metadata.
            }
            if (basicFileAttributesReadAttributes == null) {
                return null;
            }
            // The link target is read only for symbolic links; every other entry gets a null
            // target.
            java.nio.file.Path pathReadSymbolicLink = basicFileAttributesReadAttributes.isSymbolicLink() ? Files.readSymbolicLink(nioPath) : null;
            // Size is always filled in. Creation, modification and access time are each null when
            // nio returns none or when the value is zero milliseconds. Extras are an empty map.
            return new FileMetadata(basicFileAttributesReadAttributes.isRegularFile(), basicFileAttributesReadAttributes.isDirectory(), pathReadSymbolicLink != null ? Path.get(pathReadSymbolicLink) : null, Long.valueOf(basicFileAttributesReadAttributes.size()), basicFileAttributesReadAttributes.creationTime() != null ? toMillisOrNull(basicFileAttributesReadAttributes.creationTime()) : null, basicFileAttributesReadAttributes.lastModifiedTime() != null ? toMillisOrNull(basicFileAttributesReadAttributes.lastModifiedTime()) : null, basicFileAttributesReadAttributes.lastAccessTime() != null ? toMillisOrNull(basicFileAttributesReadAttributes.lastAccessTime()) : null, Collections.emptyMap());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String toString() {
        return "NioSystemFileSystem";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Callers write throw sneakyThrow(...), so the compiler treats the call as ending that
        // path, although the method itself never returns normally.
        throw (T) thrown;
    }
}
