package androidx.lifecycle;

/**
 * Stand-in for MutableLiveData under the name that R8 gave it: j is setValue, d is getValue.
 * Everything else is the real MutableLiveData.
 */
public class r_2<T> extends MutableLiveData<T> {
    public r_2() {
        super();
    }

    public r_2(T value) {
        super(value);
    }

    public final void j(T value) {
        setValue(value);
    }

    public final T d() {
        return getValue();
    }
}
