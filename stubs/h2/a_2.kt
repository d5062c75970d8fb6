// Stands in for androidx.core's ContextCompat helpers: a_3.b starts an activity.
package h2

import android.content.Context
import android.content.Intent
import android.os.Bundle

class a_2 {
    object a_3 {
        @JvmStatic
        fun b(context: Context, intent: Intent, options: Bundle?) = context.startActivity(intent, options)
    }
}
