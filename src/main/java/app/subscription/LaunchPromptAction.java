/*
 * Task that launches PromptSaveJob2 on the captured scope. It hands the job the prompt, the view
 * model, the color scheme and the three callbacks exactly as received.
 */
package app.subscription;

import app.core.Unit;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import app.function.NullaryFunction;
import app.function.UnaryFunction;
import app.model.Prompt;
import app.theme.ColorScheme;
import app.viewmodel2.MainViewModel;

public final class LaunchPromptAction implements NullaryFunction {
    public final CoroutineScope scope;
    public final UnaryFunction onStart;
    public final Prompt result;
    public final UnaryFunction onFinish;
    public final MainViewModel viewModel;
    public final ColorScheme ticketRef;
    public final UnaryFunction onDone;

    public LaunchPromptAction(CoroutineScope coroutineScope, UnaryFunction unaryFunction, Prompt prompt, UnaryFunction unaryFunction2, MainViewModel mainViewModel, ColorScheme colorScheme, UnaryFunction unaryFunction3) {
        this.scope = coroutineScope;
        this.onStart = unaryFunction;
        this.result = prompt;
        this.onFinish = unaryFunction2;
        this.viewModel = mainViewModel;
        this.ticketRef = colorScheme;
        this.onDone = unaryFunction3;
    }

    @Override
    public final Object invoke() {
        // A fresh job is built on every invoke, so repeated calls start separate coroutines. The
        // null continuation is filled in by the launcher.
        PromptSaveJob2 promptSaveJob2 = new PromptSaveJob2(this.onStart, this.result, this.onFinish, this.viewModel, this.ticketRef, this.onDone, null);
        CoroutineBuilders.launch(this.scope, null, null, promptSaveJob2, 3);
        // Returns Unit right away, without waiting for the launched job to finish.
        return Unit.INSTANCE;
    }
}
