/*
 * Appends each received Float to whichever list the shared reference holds when called.
 */
package app.download.rx

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class FloatListAdder<T>(val listRef: Ref.ObjectRef<MutableList<Float>>) : Consumer<Float> {

    override fun accept(it: Float) {
        listRef.element.add(it)
    }
}
