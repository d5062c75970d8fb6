// Stand-in for Fragment under the name R8 gave it: B is onAttachFragment.
package androidx.fragment.app;

public class m_2 extends Fragment {
    @SuppressWarnings("deprecation")
    public void B(Fragment childFragment) {
        onAttachFragment(childFragment);
    }
}
