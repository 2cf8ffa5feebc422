/*
 * Adds 10 dp of space below every RecyclerView item, plus 10 dp above the item at position 0.
 */
package app

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        outRect.bottom = dpToPx(10)
        if (position == 0) {
            outRect.top = dpToPx(10)
        }
    }
}
