package com.elvalia.dialogslib.continueediting

/**
 * The edit actions the continue-editing dialog can offer; its argument lists them by name.
 */
enum class EditAction {
    COLLAGE, SQUARE_IMAGE, MOLD, PROC_EFFECT, DRAGGABLE_OVERLAY_PIP, EDITOR_OVERLAY, BLUR, CANVAS_BACKGROUND,
    STICKER, MIRROR, BRIGHTNESS, TEXT, CROP, SKETCH, MAGIC, FACE, DOUBLE_EXPOSURE
}
