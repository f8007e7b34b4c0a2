/*
 * Captures the VimeoVideoConfig type so Gson can deserialize JSON into it.
 */
package com.elvalia.videodownloaderlib.network.downloader

import com.google.gson.reflect.TypeToken

import com.elvalia.videodownloaderlib.data.vimeo.VimeoVideoConfig

internal class VimeoConfigTypeToken : TypeToken<VimeoVideoConfig>()
