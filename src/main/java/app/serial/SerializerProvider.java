/*
 * A serializer that also exposes its child and type-parameter serializers.
 */
package app.serial;

import app.serial.core.Serializer;

public interface SerializerProvider extends Serializer {
    Serializer[] childSerializers();

    Serializer[] typeParametersSerializers();
}
