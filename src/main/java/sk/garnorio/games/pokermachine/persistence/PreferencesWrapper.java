/*
 * Wraps one libGDX Preferences file so that every value, whatever its type, is stored as a string
 * produced by EncryptUtils, with the entry's key passed alongside. Getters read the string back
 * and hand it to the matching EncryptUtils decoder with the same key. When the entry is absent
 * they return the caller's default instead. Writes are only persisted once flush is called.
 */
package sk.garnorio.games.pokermachine.persistence;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import sk.garnorio.games.pokermachine.Log;
import sk.garnorio.games.pokermachine.utils.EncryptUtils;

public class PreferencesWrapper {

	/**
	 * Sentinel returned by getString for a missing key; a stored value equal to it would also be
	 * read as missing.
	 */
	private static final String DEF_STRING_VALUE = "defaultValueForStringInThePrefFile_000000";

	/**
	 * Static, so it is created when the class first loads and needs Gdx.app set by then; all
	 * instances share it.
	 */
	private static Preferences pref = Gdx.app.getPreferences("hew9w44z2_rff");

	public PreferencesWrapper() {

	}

	public void clear() {

		PreferencesWrapper.pref.clear();
	}

	public void flush() {

		PreferencesWrapper.pref.flush();
	}

	public void putBoolean(final String key, final boolean b) {

		PreferencesWrapper.pref.putString(key, EncryptUtils.encryptBoolean(b, key));
	}

	public void putLong(final String key, final long l) {

		PreferencesWrapper.pref.putString(key, EncryptUtils.encryptLong(l, key));
	}

	public void putInteger(final String key, final int i) {

		PreferencesWrapper.pref.putString(key, EncryptUtils.encryptInteger(i, key));
	}

	/**
	 * The parameter serves as both default and result: it is replaced only when a stored string
	 * exists, and a missing entry just logs a warning.
	 */
	public boolean getBoolean(final String key, boolean i) {

		final String s = PreferencesWrapper.pref.getString(key, DEF_STRING_VALUE);
		if (DEF_STRING_VALUE.equals(s)) {
			Log.warn("Value for key " + key + " is empty, return " + i);
		} else {
			i = EncryptUtils.decryptBoolean(s, key);
		}
		return i;
	}

	public long getLong(final String key, long l) {

		final String s = PreferencesWrapper.pref.getString(key, DEF_STRING_VALUE);
		if (DEF_STRING_VALUE.equals(s)) {
			Log.warn("Value for key " + key + " is empty, return " + l);
		} else {
			// Decoded with the same key that putLong passed to EncryptUtils when writing.
			l = EncryptUtils.decryptLong(s, key);
		}
		return l;
	}

	public int getInteger(final String key, int i) {

		final String s = PreferencesWrapper.pref.getString(key, DEF_STRING_VALUE);
		if (DEF_STRING_VALUE.equals(s)) {
			Log.warn("Value for key " + key + " is empty, return " + i);
		} else {
			i = EncryptUtils.decryptInteger(s, key);
		}
		return i;
	}
}
