/*
 * Navigation event carrying the ProfileSection it came from. Two events are equal only when they
 * hold the same origin reference.
 */
package app.main;

import app.subscription.ProfileSection;

/**
 * Representa o evento para exibir a visão de consulta.
 */
public final class ShowConsultarView extends NavigationEvent {
    public final ProfileSection origin;

    public ShowConsultarView(ProfileSection profileSection) {
        this.origin = profileSection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowConsultarView)) {
            return false;
        }
        return this.origin == ((ShowConsultarView) obj).origin;
    }

    @Override
    public final int hashCode() {
        // origin must not be null: hashCode calls a method on it and would throw a
        // NullPointerException.
        return this.origin.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowConsultarView(origemConsulta=" + this.origin + ")";
    }
}
