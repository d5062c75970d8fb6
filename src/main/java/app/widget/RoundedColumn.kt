/*
 * Compose container that lays its content out in a full-width column on the card background
 * colour.
 */
package app.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.sayqz.tunefree.R

/** A column on a card-coloured background with rounded corners. */
@Composable
fun RoundedColumn(content: @Composable () -> Unit) {
    // Padding comes before clip and background, so the colour fills only the rounded area inside
    // the 16 dp margin.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(colorResource(R.color.colorBackground))
    ) {
        content()
    }
}
