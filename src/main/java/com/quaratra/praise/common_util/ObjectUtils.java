/*
 * Decides whether a value counts as filled: text, collections and maps by being non-empty, and any
 * other object by having at least one non-static field declared in its own class that is not null.
 */
package com.quaratra.praise.common_util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

public class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * 非null，且不是空字符串/空集合/空Map，对象至少有一个字段有值
     */
    public static boolean isNotNullObject(Object obj) throws IllegalAccessException {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() > 0;
        }
        if (obj instanceof Collection) {
            return !((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return !((Map<?, ?>) obj).isEmpty();
        }
        // Only fields declared by the object's exact class are read, not inherited ones; primitive
        // fields box to non-null values, so any instance primitive field makes the result true.
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            // Lets private fields be read; if a read is still refused, IllegalAccessException goes
            // to the caller.
            field.setAccessible(true);
            if (field.get(obj) != null) {
                return true;
            }
        }
        return false;
    }
}
