// Stand-in for FragmentOnAttachListener under the name R8 gave it, with the FragmentManager argument dropped.
package androidx.fragment.app;

public interface c0_2 extends FragmentOnAttachListener {
    void e(m_2 fragment);

    @Override
    default void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        e((m_2) fragment);
    }
}
