/*
 * Lays out a centered header row with the tab's 24 dp icon, an 8 dp gap and, only on step 1 while
 * the expanded flag is false, the title column.
 */
package app.camera

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.render.TitleColumn

@Composable
fun HeaderComposable(
  scaffold: CamTab,
  step: Int,
  expanded: MutableState<Boolean>,
) {
  Row(
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(imageVector = scaffold.icon, contentDescription = null, modifier = Modifier.size(24.dp))
    Spacer(Modifier.width(8.dp))
    // Reading expanded.value here subscribes the row to that state, so the title disappears on the
    // next recomposition after it becomes true.
    if (step == 1 && !expanded.value) {
      TitleColumn()
    }
  }
}
