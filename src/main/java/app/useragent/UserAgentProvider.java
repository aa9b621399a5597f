/*
 * Provides a user-agent string as a Firebase component. The factory collects every Product
 * registered into the component set and joins them once into a fixed base string. Each
 * getUserAgent call then appends whatever ProductRegistry holds at that moment.
 */
package app.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements UserAgentSource {

    public static Component<UserAgentSource> component() {
        return Component
                .builder(UserAgentSource.class)
                .add(Dependency.setOf(Product.class))
                .factory(container -> create(container))
                .build();
    }

    private static UserAgentSource create(ComponentContainer container) {
        return new UserAgentProvider(
                container.setOf(Product.class),
                ProductRegistry.getInstance()
        );
    }

    /**
     * Formats each product as name/version, separated by single spaces; for example, {a/1, b/2}
     * gives "a/1 b/2". An empty set gives an empty string, and the order follows the set's
     * iterator.
     */
    private static String joinProducts(Set<Product> products) {
        StringBuilder builder = new StringBuilder();
        Iterator<Product> iterator = products.iterator();
        while (iterator.hasNext()) {
            Product product = iterator.next();
            builder.append(product.getName());
            builder.append('/');
            builder.append(product.getVersion());
            if (iterator.hasNext())
                builder.append(' ');
        }
        return builder.toString();
    }

    private final ProductRegistry registry;
    private final String baseAgent;

    UserAgentProvider(Set<Product> products, ProductRegistry registry) {
        this.baseAgent = joinProducts(products);
        this.registry = registry;
    }


    @Override
    public String getUserAgent() {
        Set<Product> runtime =  registry.getProducts();
        // With no runtime products the result is just baseAgent, so no trailing space is added;
        // otherwise, for example, "a/1 b/2" plus registry {c/3} gives "a/1 b/2 c/3".
        if (runtime.isEmpty()) {
            return baseAgent;
        }

        return baseAgent + " " + joinProducts(runtime);
    }
}
