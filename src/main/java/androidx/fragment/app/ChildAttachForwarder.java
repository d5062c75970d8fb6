/*
 * Relays each child-attach event from a fragment manager to one parent fragment, so the parent's
 * own onAttachFragment hook runs for every attached child. The manager argument is dropped.
 */
package androidx.fragment.app;

/**
 * Forwards every onAttachFragment call, child unchanged, to onAttachFragment on the captured parent.
 */
public final class ChildAttachForwarder implements FragmentOnAttachListener {
    public final Fragment parent;

    public ChildAttachForwarder(Fragment fragment) {
        this.parent = fragment;
    }

    @Override // androidx.fragment.app.FragmentOnAttachListener
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        this.parent.onAttachFragment(fragment);
    }
}
