// Stands in for Compose's internal PaddingValuesImpl: start, top, end and bottom padding in dp.
package v

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp

class k_2(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues by PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
