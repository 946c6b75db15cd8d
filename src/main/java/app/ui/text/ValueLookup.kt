package app.ui.text

import Q0.Size

import app.function.NullaryFunction

import kotlin.jvm.internal.Lambda

internal class ValueLookup(val owner: PreferencesHolder) : Lambda<Any?>(0), NullaryFunction<Any?> {
    // Nothing is created until the size is known and not empty.
    override fun invoke(): Any? {
        // Each call reads the current size, so the shader follows later size changes.
        return if (owner.size.value == Size.Unspecified || owner.size.value.isEmpty()) null
        else owner.shaderBrush.createShader(owner.size.value)
    }
}
