/*
 * A list-like descriptor over one element descriptor whose type name is
 * kotlin.collections.ArrayList.
 */
package app.serial;

import app.serial.descriptor.ElementDescriptor;

public final class ArrayListKind extends ListLikeDescriptor {

    public ArrayListKind(ElementDescriptor elementDescriptor) {
        super(elementDescriptor);
    }

    @Override
    public final String getTypeName() {
        return "kotlin.collections.ArrayList";
    }
}
