package app.paywall

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The active-subscription notice's pieces (CheckoutLambdas.java holds them as decompiled slots): the check icon in
 * its title's inline slot, and its close button's label.
 */
object CheckoutLambdas {
    val simpleScreenLambda: @Composable (String) -> Unit = { Icon(Icons.Filled.Check, contentDescription = null) }

    val supportButtonLambda: @Composable RowScope.() -> Unit = { SupportButtonContent.instance(this) }
}
