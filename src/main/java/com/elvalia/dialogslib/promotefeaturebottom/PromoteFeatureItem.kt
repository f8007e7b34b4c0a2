package com.elvalia.dialogslib.promotefeaturebottom

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can be passed in the fragment's arguments; each field feeds
 * PromoteFeatureBottomViewState unchanged.
 */
@Parcelize
data class PromoteFeatureItem(
    val promotionDrawableRes: Int,
    val buttonBackgroundDrawableRes: Int,
    val titleTextRes: Int,
    val buttonTextRes: Int,
    val buttonTextColor: Int
) : Parcelable
