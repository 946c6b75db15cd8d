/*
 * Keeps the app's user settings and a ticket count in one Preferences DataStore named
 * "userPreferences", created by a private Context extension in the companion object and reached
 * through the application instance. Each public flow maps the store's data stream to one typed key
 * and yields null while that key has never been written. The suspend writers each run an edit
 * transaction on that same store, so a finished write is emitted again by every flow reading that
 * key. Most writers swallow write errors, but load and resetPreferenceC let them reach the caller.
 */
package app.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import br.com.velnodor.ajudaai.AjudaAiApplication
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own beyond the application. Every flow and writer goes through the
 * application's userPreferencesStore, so several instances of this class share one store and see
 * each other's writes.
 */
class PreferenceKeys(val application: AjudaAiApplication) {

    // Leituras das preferências; falhas de leitura caem em preferências vazias
    val userTicketsFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[userTickets] }
    /**
     * As with every flow here, catch ends the upstream after a read failure. The flow then emits a
     * single null, mapped from the empty preferences, and completes instead of retrying, so a
     * collector that wants later updates must collect again.
     */
    val showWelcomeFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[showWelcome] }
    /**
     * Yields the stored Int, or null when unset, so each caller picks its own default. The key's
     * type decides whether a flow yields Int?, Boolean? or String?.
     */
    val firstOpenCameraFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[firstOpenCamera] }
    val showRespostaFooterFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[showRespostaFooter] }
    val showAjudaPromptFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[showAjudaPrompt] }
    val showBallonsConsultaFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[showBallonsConsulta] }
    val showBallonsRecortarFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[showBallonsRecortar] }
    val showBallonLimitFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[showBallonLimit] }
    val showPromptsFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[showPrompts] }
    val reviewShowedFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[reviewShowed] }
    val enterSendFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[enterSend] }
    val naoSalvarHistoricoFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[naoSalvarHistorico] }
    val showCardFormulaFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[showCardFormula] }
    val showCardHistoricoFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[showCardHistorico] }
    val configRespostaFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[configResposta] }
    val camTabFlow = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[camTab] }
    // Read by the view model's lazies of the same order (restoreAction to cameraState).
    val voice = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[voiceKey] }
    val language = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[languageKey] }
    val speechRate = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[speechRateKey] }
    val fontSize = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[fontSizeKey] }
    val history = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[historyKey] }
    val autoSpeak = application.userPreferencesStore.data
        .catch { emit(emptyPreferences()) }
        .map { preferences -> preferences[autoSpeakKey] }


    companion object {
        /**
         * The preferencesDataStore delegate builds the store on first access and returns that same
         * instance afterwards. Declaring it only here keeps one DataStore for this file name,
         * which DataStore requires.
         */
        private val Context.userPreferencesStore: DataStore<Preferences> by preferencesDataStore(
            name = "userPreferences"
        )
        /**
         * The string given to each key factory is the name stored on disk. Changing it leaves
         * earlier values under the old name, and the matching flow then reads null.
         */
        val userTickets = intPreferencesKey("user_tickets")
        val showWelcome = booleanPreferencesKey("show_welcome")
        val firstOpenCamera = intPreferencesKey("first_open_camera")
        val showRespostaFooter = booleanPreferencesKey("show_resposta_footer")
        val showAjudaPrompt = booleanPreferencesKey("show_ajuda_prompt")
        val showBallonsConsulta = booleanPreferencesKey("show_ballons_consulta")
        val showBallonsRecortar = booleanPreferencesKey("show_ballons_recortar")
        val showBallonLimit = booleanPreferencesKey("show_ballon_limit")
        val showPrompts = booleanPreferencesKey("show_prompts")
        val reviewShowed = booleanPreferencesKey("review_showed")
        val enterSend = booleanPreferencesKey("enter_send")
        val naoSalvarHistorico = booleanPreferencesKey("nao_salvar_historico")
        /**
         * showCardFormula and showCardHistorico are Int keys, not Boolean ones, so they can hold
         * values other than on or off, such as the 2 written by the reset methods.
         */
        val showCardFormula = intPreferencesKey("show_card_formula")
        val showCardHistorico = intPreferencesKey("show_card_historico")
        val configResposta = intPreferencesKey("config_resposta")
        val camTab = booleanPreferencesKey("cam_tab")
        val voiceKey = stringPreferencesKey("voice")
        val languageKey = stringPreferencesKey("language")
        val speechRateKey = booleanPreferencesKey("speech_rate")
        val fontSizeKey = booleanPreferencesKey("font_size")
        val historyKey = booleanPreferencesKey("history")
        val autoSpeakKey = booleanPreferencesKey("auto_speak")
    }

    /**
     * Like the other writers wrapped in try, an exception from edit is caught and dropped. The
     * caller gets no signal that nothing was saved, and the flow keeps emitting the previous
     * value.
     */
    suspend fun setShowCardFormula(value: Int) {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[showCardFormula] = value
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    /**
     * Writes the fixed value 2 rather than removing the key, so after this call
     * showCardFormulaFlow emits 2, not null.
     */
    suspend fun resetShowCardFormula() {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[showCardFormula] = 2
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    /**
     * Mirrors resetShowCardFormula for showCardHistorico: it stores 2, and setShowCardHistorico
     * can later overwrite that with any Int.
     */
    suspend fun resetShowCardHistorico() {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[showCardHistorico] = 2
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    suspend fun setFirstOpenCamera(value: Int) {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[firstOpenCamera] = value
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    /**
     * Overwrites the ticket count outright. load and resetPreferenceC instead read the current
     * count inside the transaction and adjust it.
     */
    suspend fun setUserTickets(value: Int) {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[userTickets] = value
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    // Adds a rewarded ad's tickets to those of a user who is not signed in; a missing count counts
    // as 0.
    suspend fun load(increment: Int) {
        // edit runs the read and the write as one transaction, so two concurrent calls do not lose
        // an increment. With 3 stored, load(5) and load(2) end at 10 in either order; with nothing
        // stored, load(5) writes 5. There is no try/catch, so a failed write throws to the caller.
        application.userPreferencesStore.edit { preferences ->
            preferences[userTickets] = (preferences[userTickets] ?: 0) + increment
        }
    }

    // Spends one ticket of a user who is not signed in; a missing count counts as 0.
    suspend fun resetPreferenceC() {
        // No lower bound is applied, so a missing count and a stored 0 both become -1. As with
        // load, a failure is not caught and reaches the caller.
        application.userPreferencesStore.edit { preferences ->
            preferences[userTickets] = (preferences[userTickets] ?: 0) - 1
        }
    }

    /**
     * camTabFlow yields null until this has run once, and then the last value written.
     */
    suspend fun setCamTab(value: Boolean) {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[camTab] = value
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    /**
     * Only ever writes false; setBooleanPreference writes either value.
     */
    suspend fun disableEnterSend() {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[enterSend] = false
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    suspend fun setNaoSalvarHistorico(value: Boolean) {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[naoSalvarHistorico] = value
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    /**
     * Stores the Int exactly as given, with no range check, and configRespostaFlow emits it
     * unchanged.
     */
    suspend fun setConfigResposta(value: Int) {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[configResposta] = value
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    /**
     * markReviewShowed and resetReviewShowed write true and false to the same key, so whichever
     * write finished last decides what reviewShowedFlow emits.
     */
    suspend fun markReviewShowed() {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[reviewShowed] = true
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    /**
     * The hide methods write false instead of removing the key, so their flows emit false from
     * then on. Only resetPreferenceB brings them back to null.
     */
    suspend fun hideBallonLimit() {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[showBallonLimit] = false
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    suspend fun setShowRespostaFooter(value: Boolean) {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[showRespostaFooter] = value
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    suspend fun setShowAjudaPrompt(value: Boolean) {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[showAjudaPrompt] = value
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    suspend fun hideBallonsConsulta() {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[showBallonsConsulta] = false
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    /**
     * No method here writes true to showWelcome, so showWelcomeFlow returns to null only through
     * resetPreferenceB.
     */
    suspend fun hideWelcome() {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[showWelcome] = false
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    suspend fun setShowPrompts(value: Boolean) {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[showPrompts] = value
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    suspend fun hideBallonsRecortar() {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[showBallonsRecortar] = false
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    suspend fun resetReviewShowed() {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[reviewShowed] = false
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    suspend fun setShowCardHistorico(value: Int) {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[showCardHistorico] = value
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    /**
     * Removes every key, so each flow emits null again, as on a first start.
     */
    suspend fun resetPreferenceB() {
        // The clear also removes the ticket count used by load and resetPreferenceC, so a later
        // load(3) starts from 0 and stores 3.
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences.clear()
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }

    /**
     * Despite its general name, it always writes the enterSend key, the same one disableEnterSend
     * sets. enterSendFlow therefore reflects whichever of the two finished last.
     */
    suspend fun setBooleanPreference(value: Boolean) {
        try {
            application.userPreferencesStore.edit { preferences ->
                preferences[enterSend] = value
            }
        } catch (e: Exception) {
            // erros de gravação são ignorados
        }
    }
}
