package app.ui.history;

/**
 * Callback whose only method does nothing.
 */
public final class NoOpCallback implements y0.Q_2 {
    @Override
    public final void a() {
    }
}
