/*
 * Appends each size to the shared list that TwitterSizeAction reads on completion; a null item
 * throws.
 */
package app.download.rx

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class TwitterSizeCollector<T>(
    private val listRef: Ref.ObjectRef<MutableList<Float>>
) : Consumer<Float?> {
    override fun accept(item: Float?) {
        listRef.element.add(item!!)
    }
}
