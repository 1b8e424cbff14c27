package android.databinding;

/**
 * The component a real build generates for the app's binding adapters. The app declares none, so
 * it is empty.
 */
public interface DataBindingComponent {
}
