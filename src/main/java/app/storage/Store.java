package app.storage;

import o2.c_2;

/**
 * Storage unit; contains and getSizeOf both take a c_2 item.
 */
public interface Store {
    public void clear();

    public String getKey();

    public String getPath();

    public boolean contains(c_2 value);

    public long getSizeOf(c_2 chunk);

    public String getName();

    public void setName(String name);
}
