package androidx.databinding;

/**
 * The component interface that the data-binding compiler generates for each app; empty, as no
 * binding adapter here needs an instance.
 */
public interface DataBindingComponent {
}
