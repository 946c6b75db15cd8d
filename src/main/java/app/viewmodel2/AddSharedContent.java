package app.viewmodel2;

import app.content.SharedContent;
import app.sharing.SharedContentItem;
import app.subscription.ProfileSection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that puts what another app shared into the question: its type goes to the main
 * state and the question's origin becomes SHARE; a text fills the question field, and an image
 * becomes the captured image, as one picked from the gallery does. It never suspends.
 */
public final class AddSharedContent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;
    public final SharedContentItem item;

    public AddSharedContent(MainViewModel viewModel, SharedContentItem item, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AddSharedContent(this.viewModel, this.item, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AddSharedContent) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.viewModel.setSharedContentType(this.item.getType());
        this.viewModel.showStoreDialog(ProfileSection.SHARE);
        if (this.item.getType() == SharedContent.IMAGE) {
            this.viewModel.scanImage(this.item.getBitmap());
        } else {
            this.viewModel.setInputText(this.item.getText());
        }
        return Unit.INSTANCE;
    }
}
