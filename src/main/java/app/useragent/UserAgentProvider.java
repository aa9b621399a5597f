package app.useragent;

import F3.r_2;

import java.util.Iterator;
import java.util.Set;

public class UserAgentProvider implements UserAgentSource {

    /**
     * The provider depends on the full set of Product entries in the container.
     */
    public static F3.c_2 component() {
        return F3.c_2
                .e(UserAgentSource.class)
                .b(r_2.o(Product.class))
                .f(container -> create(container))
                .d();
    }

    private static UserAgentSource create(F3.e_2 container) {
        return new UserAgentProvider(
                container.b(Product.class),
                ProductRegistry.getInstance()
        );
    }

    /**
     * Products are joined as "name/version" separated by single spaces, e.g. "app/1.0 lib/2.3", in
     * set iteration order.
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
        // The base part is computed once, so products added to the container later are not
        // reflected.
        this.baseAgent = joinProducts(products);
        this.registry = registry;
    }


    @Override
    public String getUserAgent() {
        // Registry products are read on every call, so changes appear in the next result.
        Set<Product> runtime =  registry.getProducts();
        if (runtime.isEmpty()) {
            // Without registry entries only the base string is returned, with no trailing space.
            return baseAgent;
        }

        return baseAgent + " " + joinProducts(runtime);
    }
}
