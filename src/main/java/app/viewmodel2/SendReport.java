/*
 * Writes one report document with a generated id to the Firestore "reports" collection. The
 * coroutine body captures the view model plus a numeric code and three strings, builds a map from
 * them with two timestamps, calls set on a new document, and attaches success and failure
 * listeners bound to the view model. Like the history loader, it returns right after the write is
 * started rather than waiting for the outcome.
 */
package app.viewmodel2;

import com.google.firebase.Firebase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirestoreKt;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import app.subscription.HomeScreenCallback;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SendReport extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel $viewModel;
    public final int $code;
    public final String $cause;
    public final String $question;
    public final String $answer;

    public SendReport(MainViewModel mainViewModel, int code, String cause, String question, String answer, Continuation completion) {
        super(2, completion);
        this.$viewModel = mainViewModel;
        this.$code = code;
        this.$cause = cause;
        this.$question = question;
        this.$answer = answer;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SendReport(this.$viewModel, this.$code, this.$cause, this.$question, this.$answer, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendReport) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // The view model flag is set before the write is attempted, and nothing in this method
            // clears it again.
            MainViewModel.setPremiumVisible(this.$viewModel, true);
            FirebaseFirestore firestore = FirestoreKt.getFirestore(Firebase.INSTANCE);
            // One clock read feeds both date fields, so the readable "date" and the numeric
            // "date_long" describe the same instant.
            long currentTimeMillis = System.currentTimeMillis();
            // Style 3 for both date and time is DateFormat.SHORT, formatted in the device's
            // default locale. date_long keeps the raw milliseconds, which compare numerically
            // without depending on locale.
            HashMap hashMapOf = MapsKt.hashMapOf(new Pair[]{new Pair("date", DateFormat.getDateTimeInstance(3, 3, Locale.getDefault()).format(new Date(currentTimeMillis))), new Pair("date_long", new Long(currentTimeMillis)), new Pair("code", new Integer(this.$code)), new Pair("cause", this.$cause), new Pair("question", this.$question), new Pair("answer", this.$answer)});
            // document() with no argument makes a new id, so each call adds a separate report
            // instead of overwriting an earlier one.
            firestore.collection("reports").document().set(hashMapOf).addOnSuccessListener(new SuccessDispatcher(new HomeScreenCallback(11, this.$viewModel), 9)).addOnFailureListener(new ErrorHandler(4, this.$viewModel));
        } catch (Exception ignored) {
        }
        // A synchronous failure in the block above is dropped without notice; the method returns
        // unit either way.
        return Unit.INSTANCE;
    }
}
