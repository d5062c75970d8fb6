// Stand-in for ComplexColorCompat under a renamed name; it wraps the real one.
package styling;

import androidx.core.content.res.ComplexColorCompat;

public final class ComplexColorValue {
    public final ComplexColorCompat color;

    public ComplexColorValue(ComplexColorCompat color) {
        this.color = color;
    }
}
