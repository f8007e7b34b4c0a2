/*
 * Holds the text for ProBottomDialog, Serializable so it fits fragment arguments.
 */
package com.elvalia.dialogslib.pro

import java.io.Serializable

data class ProDialogConfig(
    val appName: String,
    val proItemList: List<String>,
    val primaryButtonText: String,
    val secondaryButtonText: String,
) : Serializable
