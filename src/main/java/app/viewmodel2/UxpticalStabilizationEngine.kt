package app.viewmodel2

import app.gpt.FreeGptStream
import app.gpt.PremiumGptStream
import app.gpt.questionContent
import app.token.TokenRetriever
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

/**
 * Asks the answer server: the answer-style instruction and the question with its images go to the
 * free server, or to the premium one with the temperature for a premium user. Each streamed piece is typed into
 * the answer state, and the first one spends a ticket of a user who is not premium. It runs as the view model's load job, which
 * the loading dots' cancel stops.
 */
internal suspend fun UxpticalStabilizationEngine(viewModel: MainViewModel, instruction: String, question: String) {
    viewModel.loadJob = coroutineContext.job
    viewModel.historicoState.update { it.copy(showLoadingResposta = true) }
    val spendTicket = Ref.BooleanRef().apply { element = !viewModel.mainState.value.isPremium }
    val answer = FlowCollector<String> { viewModel.queryTextHandler(it, spendTicket) }
    val state = viewModel.mainState.value
    try {
        withContext(Dispatchers.IO) {
            val content = questionContent(question, state.imageCropped)
            if (state.isPremium) {
                PremiumGptStream(TokenRetriever(0), instruction, content, state.temperature).collectTo(answer)
            } else {
                FreeGptStream(TokenRetriever(0), instruction, content).collectTo(answer)
            }
        }
        QueryCompleteLogger(viewModel).execute()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.consultaErrorHandler(e)
    } finally {
        viewModel.historicoState.update { it.copy(showLoadingResposta = false) }
    }
}
