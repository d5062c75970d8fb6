package androidx.fragment.app;

/**
 * Forwards every e call, argument unchanged, to B on the captured val$a.
 */
public final class y_2$h implements c0_2 {
    public final m_2 val$a;

    public y_2$h(m_2 fragment) {
        this.val$a = fragment;
    }

    @Override // androidx.fragment.app.c0_2
    public final void e(m_2 fragment) {
        this.val$a.B(fragment);
    }
}
