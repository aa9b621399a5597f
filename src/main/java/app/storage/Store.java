package app.storage;

import java.io.File;

/**
 * Storage unit; contains and getSizeOf both take a File.
 */
public interface Store {
    public void clear();

    public String getKey();

    public String getPath();

    public boolean contains(File value);

    public long getSizeOf(File chunk);

    public String getName();

    public void setName(String name);
}
