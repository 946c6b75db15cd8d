/*
 * Three independent WeakHashMaps whose entries can vanish once their keys are otherwise
 * unreachable.
 */
package text;

import java.util.WeakHashMap;

public final class WeakRegistry {
    public final WeakHashMap first = new WeakHashMap();
    public final WeakHashMap second = new WeakHashMap();
    public final WeakHashMap third = new WeakHashMap();
}
