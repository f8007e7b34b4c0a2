/*
 * A static slot for one shared LiveSharedPreferences, which nothing here assigns.
 */
package app.prefs;

public final class LiveSharedPreferencesHolder {

    public static LiveSharedPreferences instance;

}
