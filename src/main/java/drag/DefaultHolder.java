/*
 * Stateless class with no members beyond a public constructor and a shared INSTANCE.
 */
package drag;

final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();

    public DefaultHolder() {
    }
}
