/*
 * Reads and writes single values in the private "shds_data" SharedPreferences file, choosing the
 * typed setter or getter from the runtime class of the value or default. Writes go through
 * EditorCommitter, which calls apply through reflection when the method exists and otherwise falls
 * back to commit.
 */
package com.talbenor.deal.session;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 数据保存的偏好
 */

public class PreferenceHelper {
    /**
     * 偏好中使用的键
     */
    public static String LOGIN_KEY = "isLogin";
    public static String REPAIR_KEY = "isRepair";
    public static String ACCOUNT_KEY = "AccountNumber";

    /**
     * String, Integer, Boolean, Float and Long values keep their own type; any other object is
     * stored as its toString() text, and a null object throws NullPointerException at that call.
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(
                "shds_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        EditorCommitter.commit(editor);
    }

    /**
     * 取出数据
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(
                "shds_data", Context.MODE_PRIVATE);

        // The default's class picks the getter, so callers must pass a default of the stored type,
        // for example "" for LOGIN_KEY; a default of any other type, or null, makes this return
        // null.
        if (defaultObject instanceof String) {

            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {

            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {

            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {

            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {

            return sp.getLong(key, (Long) defaultObject);
        }

        return null;
    }

    private static class EditorCommitter {
        /**
         * Looked up once, when the nested class is first used, and reused for every later write.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }

            return null;
        }

        public static void commit(SharedPreferences.Editor editor) {
            // apply writes asynchronously; if the reflective call throws, the loop falls through
            // to a synchronous commit instead.
            if (applyMethod != null) {
                try {
                    applyMethod.invoke(editor);
                    return;
                } catch (InvocationTargetException unused) {
                    // fall through
                } catch (IllegalAccessException unused) {
                    // fall through
                } catch (IllegalArgumentException ex) {
                    // fall through
                }
            }
            editor.commit();
        }
    }
}
