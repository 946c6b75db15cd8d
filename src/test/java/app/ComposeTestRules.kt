package app

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.test.core.app.ApplicationProvider
import br.com.velnodor.ajudaai.R
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowServiceManager

/**
 * Runs [composeRule] with its ComponentActivity registered first: the app's manifest does not declare it. The host
 * also has no Credential Manager system service (Robolectric's would never answer), so Credential Manager turns to the
 * provider that the manifest names, as on a device without that service.
 */
fun withTestActivity(composeRule: ComposeContentTestRule): RuleChain = RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
    }
}).around(composeRule)

/** The typing screen's question field: the text field that isn't the custom prompt's ("Novo prompt"). */
fun questionField(): SemanticsMatcher = hasSetTextAction() and
    !hasText(ApplicationProvider.getApplicationContext<Context>().getString(R.string.save_prompt_field_label), substring = true)
