package app.useragent;

import F3.r_2;

import android.content.Context;

public abstract class UserAgentModule {


    public static F3.c_2 create(String applicationId, String applicationVersion) {
        // Registers a Product with a fixed version.
        return F3.c_2.l(Product.create(applicationId, applicationVersion), Product.class);
    }

    public static F3.c_2 createWithResolver(String applicationId, AgentResolver agentResolver) {
        // The version is resolved lazily from the container's Context when the Product is built.
        return F3.c_2.m(Product.class)
                .b(r_2.l(Context.class))
                .f(container -> resolve(applicationId, agentResolver, container))
                .d();
    }

    private static Product resolve(String agentName, UserAgentModule.AgentResolver resolver, F3.e_2 container) {
        return Product.create(agentName, resolver.resolve((Context) container.a(Context.class)));
    }

    public static interface AgentResolver {
        /**
         * Takes Object, so the resolver must cast the Context itself.
         */
        String resolve(Object context);
    }
}
