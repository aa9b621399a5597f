package app.useragent;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Products registered at run time: getProducts is the live set, so what is added to it appears in
 * every later user agent.
 */
public final class ProductRegistry {
    private static final ProductRegistry INSTANCE = new ProductRegistry();

    private final Set<Product> products = ConcurrentHashMap.newKeySet();

    public static ProductRegistry getInstance() {
        return INSTANCE;
    }

    public Set<Product> getProducts() {
        return this.products;
    }
}
