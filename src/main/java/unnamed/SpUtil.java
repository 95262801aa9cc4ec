package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvevo.kywl.BaseApplicaton;

/**
 * The app's settings store: one SharedPreferences file of the application context, opened by
 * init(Context) from BaseApplicaton.onCreate (or, before that, from BaseApplicaton.getInstance()).
 * Values written through put(String,Object) keep their own type; a typed read of a key that was
 * stored under another type converts the stored value instead of throwing.
 */
public class SpUtil {
    public static final String FILE_NAME = "config";

    private static final String KEY_LOGIN = "isLogin";
    private static final String KEY_VIP = "vip";
    private static final String KEY_MEMBER_LOCK = "memberLockEnabled";
    private static final String KEY_INVITED = "invited";

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        if (sp == null) {
            init(BaseApplicaton.getInstance());
        }
        return sp;
    }

    // ---- typed reads ----

    public static String getString(String key, String defValue) {
        try {
            return prefs().getString(key, defValue);
        } catch (ClassCastException e) {
            Object v = prefs().getAll().get(key);
            return v == null ? defValue : String.valueOf(v);
        }
    }

    public static int getInt(String key, int defValue) {
        try {
            return prefs().getInt(key, defValue);
        } catch (ClassCastException e) {
            Object v = prefs().getAll().get(key);
            if (v instanceof Number) {
                return ((Number) v).intValue();
            }
            try {
                return Integer.parseInt(String.valueOf(v).trim());
            } catch (NumberFormatException nfe) {
                return defValue;
            }
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs().getBoolean(key, defValue);
        } catch (ClassCastException e) {
            Object v = prefs().getAll().get(key);
            return v == null ? defValue : Boolean.parseBoolean(String.valueOf(v));
        }
    }

    public static long getLong(String key, long defValue) {
        try {
            return prefs().getLong(key, defValue);
        } catch (ClassCastException e) {
            Object v = prefs().getAll().get(key);
            if (v instanceof Number) {
                return ((Number) v).longValue();
            }
            try {
                return Long.parseLong(String.valueOf(v).trim());
            } catch (NumberFormatException nfe) {
                return defValue;
            }
        }
    }

    public static float getFloat(String key, float defValue) {
        try {
            return prefs().getFloat(key, defValue);
        } catch (ClassCastException e) {
            Object v = prefs().getAll().get(key);
            if (v instanceof Number) {
                return ((Number) v).floatValue();
            }
            try {
                return Float.parseFloat(String.valueOf(v).trim());
            } catch (NumberFormatException nfe) {
                return defValue;
            }
        }
    }

    // ---- typed writes (commit, so a read right after sees the value) ----

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).commit();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
    }

    // ---- generic forms ----

    /**
     * Stores the value under its own type (String, Integer, Boolean, Long, Float); anything else
     * is stored as its String form, and null as a null String.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.putString(key, null);
        } else {
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    /**
     * Reads the key with the type of the default value, e.g. {@code get("sex", 1)} is an int read
     * and {@code get("userToken", "")} a String read. A null default reads a String.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defValue) {
        Object result;
        if (defValue instanceof Integer) {
            result = getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            result = getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Long) {
            result = getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            result = getFloat(key, (Float) defValue);
        } else {
            result = getString(key, defValue == null ? null : defValue.toString());
        }
        return (T) result;
    }

    // ---- session: one login flag under two names ----

    public static boolean isLoggedIn() {
        return getBoolean(KEY_LOGIN, false);
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static void setLoggedIn(boolean loggedIn) {
        putBoolean(KEY_LOGIN, loggedIn);
    }

    public static void setLogin(boolean loggedIn) {
        setLoggedIn(loggedIn);
    }

    /** The same login flag; logout switches it off. */
    public static void setAutoLogin(boolean autoLogin) {
        setLoggedIn(autoLogin);
    }

    // ---- VIP and other account flags ----

    public static void setVip(boolean vip) {
        putBoolean(KEY_VIP, vip);
    }

    public static boolean isVip() {
        return getBoolean(KEY_VIP, false);
    }

    public static boolean getVip() {
        return isVip();
    }

    public static boolean getVipState() {
        return isVip();
    }

    /** Whether article lists show their member-lock icons; on unless switched off. */
    public static boolean isMemberLockEnabled() {
        return getBoolean(KEY_MEMBER_LOCK, true);
    }

    public static boolean isInvited() {
        return getBoolean(KEY_INVITED, false);
    }
}
