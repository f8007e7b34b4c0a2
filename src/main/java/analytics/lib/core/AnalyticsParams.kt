package analytics.lib.core

/**
 * The parameters of an analytics event, by name.
 */
class AnalyticsParams(val paramMap: HashMap<String, String> = HashMap()) {

    /**
     * The form the Java callers use: bit 1 of mask takes the default, an empty map.
     */
    constructor(paramMap: HashMap<String, String>?, mask: Int) :
        this(if (mask and 1 != 0 || paramMap == null) HashMap() else paramMap)
}
