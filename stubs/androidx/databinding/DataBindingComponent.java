// Stand-in for the androidx data binding runtime: the component type the generated bindings take (no adapters here).
package androidx.databinding;

public interface DataBindingComponent {
}
