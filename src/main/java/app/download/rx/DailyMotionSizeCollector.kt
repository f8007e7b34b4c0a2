/*
 * Appends each size to the shared list that DailyMotionSizeAction reads on completion; a null item
 * throws.
 */
package app.download.rx

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class DailyMotionSizeCollector<T>(
    private val listRef: Ref.ObjectRef<MutableList<Float>>
) : Consumer<Float?> {
    override fun accept(item: Float?) {
        listRef.element.add(item!!)
    }
}
