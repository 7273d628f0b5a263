// Stand-in: the user-research SDK's dependency graph (outside code, not served): fills each empty
// field of an SDK screen or receiver with the engine object of that type.
package com.zalviria.sdk.coordinator;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class Injector {
    private final Object[] objects;

    public Injector(Object... objects) {
        this.objects = objects;
    }

    public void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null && type.getName().startsWith("com.zalviria.sdk"); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getType().isPrimitive()) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    if (field.get(target) != null) {
                        continue;
                    }
                    for (Object object : objects) {
                        if (field.getType().isInstance(object)) {
                            field.set(target, object);
                            break;
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    public void register(Object target) {
        inject(target);
    }
}
