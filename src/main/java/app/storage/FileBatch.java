/*
 * Pairs a File array with a separate count; nothing ties count to the array's length, and the
 * array is kept as passed.
 */
package app.storage;

import java.io.File;

public class FileBatch {
    private File[] files;
    private int count;

    public FileBatch(File[] files, int count) {
        this.files = files;
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public File[] getFiles() {
        return this.files;
    }
}
