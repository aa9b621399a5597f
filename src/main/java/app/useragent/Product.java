/*
 * An immutable name and version pair. It can only be built through create, because the constructor
 * is private, and the getters return the values unchanged.
 */
package app.useragent;

public final class Product {
    private final String name;
    private final String version;

    private Product(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static Product create(String name, String version) {
        return new Product(name, version);
    }

    public String getName() {
        return this.name;
    }

    public String getVersion() {
        return this.version;
    }
}
