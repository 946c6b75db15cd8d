/*
 * Implementation of the y0.Q_2 interface whose single method, a, does nothing.
 */
package app.historico.ui;

import y0.Q_2;

public final class NoOpCallback implements Q_2 {
    @Override
    public final void a() {
    }
}
