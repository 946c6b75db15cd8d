/*
 * Renders a Material 3 sign-in style button that shows a drawable icon, a text label and, while
 * isLoading is true, a small progress spinner. The caller owns the loading state. When that state
 * flips to true, the label switches to selectedLabel, the spinner appears, taps are swallowed and
 * the row animates its width change. Colors, shape, labels and icon are parameters whose defaults
 * are resolved from resources and the theme at composition time.
 */
package app.signin

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import br.com.velnodor.ajudaai.R

/**
 * The defaults call stringResource, colorResource and MaterialTheme, which is allowed because a
 * composable's default values are evaluated in composition. onClick and isLoading have no default
 * and must always be passed.
 */
@Composable
fun Button(
    modifier: Modifier = Modifier,
    label: String = stringResource(R.string.sign_in),
    selectedLabel: String = stringResource(R.string.all_login),
    iconResId: Int = R.drawable.ic_launcher_background,
    shape: Shape = ButtonDefaults.shape,
    iconColor: Color = MaterialTheme.colorScheme.primary,
    containerColor: Color = colorResource(R.color.sign_in_button_container),
    contentColor: Color = colorResource(R.color.sign_in_button_content),
    disabledColor: Color = Color.LightGray,
    onClick: () -> Unit,
    isLoading: Boolean,
) {
    // The context is captured because the semantics block below is not composable and cannot call
    // stringResource, so it resolves the loading description with getString instead.
    val context = LocalContext.current
    val fontFamily = FontFamily(Font(R.font.roboto_medium, FontWeight.Medium))

    // The lambda is keyed on isLoading and onClick so it never captures a stale flag. onClick runs
    // only while isLoading is false; while it is true, taps do nothing.
    val handleClick = remember(isLoading, onClick) {
        { if (!isLoading) onClick() }
    }

    // The button stays enabled while loading, so it keeps its container colors and relies on
    // handleClick to block taps. The border is always 1 dp in disabledColor, whatever the state.
    Button(
        onClick = handleClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
        ),

        border = BorderStroke(1.dp, disabledColor),
        contentPadding = PaddingValues(start = 0.dp),
    ) {

        // The unnamed sides of contentPadding default to 0 dp, so this padding alone sets the
        // inset. animateContentSize eases the width change over 300 ms as the label swaps and the
        // spinner comes or goes.
        Row(
            modifier = Modifier
                .padding(
                    start = 12.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 12.dp
                )
                .animateContentSize(tween(durationMillis = 300, easing = LinearEasing))
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            // The icon is decorative, with no description. Color.Unspecified keeps the drawable's
            // own colors, and iconColor tints only the spinner.
            Icon(
                painter = painterResource(iconResId),
                contentDescription = null,
                tint = Color.Unspecified,
            )
            Spacer(modifier = Modifier.width(8.dp))

            // The explicit color argument takes precedence over the style's color, and both are
            // contentColor here.
            Text(
                text = if (isLoading) selectedLabel else label,
                color = contentColor,
                fontFamily = fontFamily,
                style = TextStyle.Default.copy(color = contentColor),
            )
            // While isLoading is true, the row grows by 32 dp: a 16 dp gap plus the 16 dp spinner.
            if (isLoading) {
                Spacer(modifier = Modifier.width(16.dp))

                // Because the row merges descendant semantics, this description is read together
                // with the label as one accessibility node.
                CircularProgressIndicator(
                    modifier = Modifier
                        .height(16.dp)
                        .width(16.dp)
                        .semantics {
                            contentDescription = context.getString(R.string.loading)
                        },
                    color = iconColor,
                    strokeWidth = 2.dp,
                )
            }
        }
    }

}
