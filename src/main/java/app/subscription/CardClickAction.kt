/*
 * Handles a tap on a card and can be passed directly as a no-argument click callback. Each tap
 * first starts checkout, then branches on the card's premium flag and the current value of
 * enabled. A premium card whose enabled state is false switches the view model to restoring, logs
 * an image event and clears onboarding. Every other case pushes the card's description text into
 * onText and the prompt, marks onboarding done, applies the card's temperature as scroll progress
 * and saves the profile.
 */
package app.subscription

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.camera.CameraTab
import app.ui.state.UserType
import app.viewmodel2.MainViewModel
import app.viewmodel2.buildUserProfile
import app.viewmodel2.logCardImage
import app.viewmodel2.saveUserProfile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * enabled is read when the tap happens, not when this object is built, so later changes to it take
 * effect. cardKind only selects which analytics event names are logged.
 */
internal class CardClickAction(
    private val presenter: MainViewModel,
    private val cardModel: CardModel,
    private val cardKind: Int,
    private val onText: (String) -> Unit,
    private val scope: CoroutineScope,
    private val enabled: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        presenter.startCheckout()
        val isPremium = this.cardModel.isPremium
        val temperature = this.cardModel.temperature
        val description = this.cardModel.description
        val typed = this.cardKind
        if (isPremium) {
            if (!this.enabled.value) {
                presenter.setRestoring(true)

                if (typed == 1) {
                    presenter.logCardImage("card_image")
                } else
                    if (typed == 3) {
                        presenter.logCardImage("card_math")
                    }

                presenter.setOnboardingDone(false)
            } else {
                // substringBefore returns the whole string when "..." is absent, so "Solve
                // x+1=2...more" becomes "Solve x+1=2" and "Solve x" stays "Solve x".
                val preview = description.substringBefore("...")
                this.onText(preview)
                UserType.USER
                presenter.buildUserProfile()
                presenter.showPrompt(TextFieldValue(preview))
                presenter.setOnboardingDone(true)
                presenter.setScrollProgress(temperature)
                // Only the premium path switches to the IMAGE tab, and it saves the profile inline
                // rather than in a launched coroutine.
                presenter.handleAction(CameraTab.IMAGE)
                presenter.saveUserProfile(null, null)

                if (typed == 1) {
                    presenter.logEvent("click_card_image")
                } else
                    if (typed == 3) {
                        presenter.logEvent("click_card_math")
                    }
            }
        } else {
            // Unlike the premium path, newlines become spaces, so "a\nb...c" becomes "a b".
            val formatted = description.substringBefore("...").replace('\n', ' ')
            this.onText(formatted)
            UserType.USER
            presenter.buildUserProfile()
            presenter.showPrompt(TextFieldValue(formatted))
            presenter.setOnboardingDone(true)
            presenter.setScrollProgress(temperature)

            scope.launch {
                presenter.saveUserProfile(null, null)
            }

            // The kind number is part of the event name, for example kind 2 logs "click_card_2",
            // whereas the premium path logs only for kinds 1 and 3.
            presenter.logEvent("click_card_$typed")
        }
    }
}
