package android.databinding;

/**
 * The component passed to every binding. No layout of this app uses a binding adapter on an
 * instance, so it has no getters.
 */
public interface DataBindingComponent {
}
