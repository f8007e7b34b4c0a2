package app.download.rx

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class FloatListAdder<T>(val listRef: Ref.ObjectRef<Any?>) : Consumer<Float> {

    override fun accept(it: Float) {
        // Unchecked cast: listRef.element must hold a mutable list, or accept throws.
        @Suppress("UNCHECKED_CAST")
        (listRef.element as MutableList<Float>).add(it)
    }
}
