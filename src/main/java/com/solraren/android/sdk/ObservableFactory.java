/*
 * Creates observable values. wrap returns a holder that notifies its callbacks only when the value
 * actually changes. obtain hands out a per-thread PooledValue, reset to state 0 and count 1, that
 * carries the given value.
 */
package com.solraren.android.sdk;

import android.os.Looper;

import java.util.Objects;

public final class ObservableFactory {
    public static <T> ObservableValue<T> wrap(T initialValue) {
        return new ObservableValue<>(initialValue);
    }

    public static <T> PooledValue obtain(T constantValue) {
        // Only allowed on a thread that has a Looper.
        Objects.requireNonNull(Looper.myLooper());
        // The cached instance is taken out of the thread-local slot and the slot is set to null. A
        // second obtain on the same thread, before the instance is put back, therefore builds a
        // new object instead of sharing one.
        ThreadLocal pool = PooledValue.pool;
        PooledValue pooled = (PooledValue) pool.get();
        if (pooled == null) {
            pooled = new PooledValue();
        } else {
            pool.set(null);
        }
        pooled.setState(0);
        pooled.count = 1;
        pooled.value = constantValue;
        return pooled;
    }

    public static final class ObservableValue<T> extends ObservableBase implements CaptureCallback<T> {
        public T value;

        @SuppressWarnings("unchecked")
        public ObservableValue(T initialValue) {
            // The initial value goes through Checks.notNull before it is stored.
            this.value = (T) Checks.notNull(initialValue);
        }

        @Override
        public final void accept(T newValue) {
            synchronized (this) {
                // Compared with newValue.equals, so a null newValue throws NullPointerException; a
                // value equal to the current one returns without notifying anyone.
                if (!newValue.equals(this.value)) {
                    this.value = newValue;
                } else {
                    return;
                }
            }
            // Called outside the synchronized block, so callbacks do not run while this object's
            // lock is held.
            notifyCallbacks();
        }

        @Override
        public final synchronized T get() {
            return this.value;
        }
    }
}
