package app.database;

/**
 * Holds the current [DatabaseProvider], or null when none is set.
 */
public final class ProviderHolder {
    /**
     * Public and mutable, and null until a provider is assigned, so readers must check for null.
     */
    public DatabaseProvider provider = null;
}
