// Stands in for Coil's ViewSizeResolver: the size of a view, less its padding if asked.
package a5

import android.view.View
import coil.size.ViewSizeResolver

class f_2<T : View>(override val view: T, override val subtractPadding: Boolean) : ViewSizeResolver<T>
