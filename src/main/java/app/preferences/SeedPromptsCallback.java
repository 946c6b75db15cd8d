package app.preferences;

import br.com.velnodor.ajudaai.AjudaAiApplication;

public final class SeedPromptsCallback extends P2.s_2 {
    public final AjudaAiApplication app;

    public SeedPromptsCallback(AjudaAiApplication app) {
        this.app = app;
    }

    // launches a coroutine that inserts the default prompts
    @Override
    public final void a(U2.b_2 database) {
        // Does not wait for the inserts; the effect gets this database, and this callback for app.
        l7.G_2.z(l7.G_2.c(l7.O_2.b), null, null, new SeedPromptsEffect(database, this, null), 3);
    }
}
