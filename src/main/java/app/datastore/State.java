/*
 * Base for store states, which subclasses extend by passing a null marker.
 */
package app.datastore;

import kotlin.jvm.internal.DefaultConstructorMarker;

abstract class State {
    private State() {
    }

    public State(DefaultConstructorMarker marker) {
        this();
    }
}
