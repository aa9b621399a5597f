/*
 * Builds Firebase components that each add one Product to the set of Product components. create
 * uses a fixed name and version, while createWithResolver works out the version when the component
 * is created, from the app Context, through an AgentResolver.
 */
package app.useragent;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public abstract class UserAgentModule {


    public static Component<Product> create(String applicationId, String applicationVersion) {
        return Component.intoSet(Product.create(applicationId, applicationVersion), Product.class);
    }

    public static Component<Product> createWithResolver(String applicationId, AgentResolver agentResolver) {
        return Component.intoSetBuilder(Product.class)
                .add(Dependency.required(Context.class))
                .factory(container -> resolve(applicationId, agentResolver, container))
                .build();
    }

    private static Product resolve(String agentName, UserAgentModule.AgentResolver resolver, ComponentContainer container) {
        // The resolver receives the Context typed only as Object, and its result becomes the
        // version paired with agentName.
        return Product.create(agentName, resolver.resolve(container.get(Context.class)));
    }

    public static interface AgentResolver {
        String resolve(Object context);
    }
}
