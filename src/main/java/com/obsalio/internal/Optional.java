package com.obsalio.internal;

/**
 * A value that may be absent. A field holding an Optional tells "set to null" (absent) apart from
 * "never set" (the field itself null).
 */
public final class Optional<T> {
    private static final Optional<?> ABSENT = new Optional<>(null);
    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> Optional<T> fromNullable(T value) {
        return value == null ? (Optional<T>) ABSENT : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * The value; throws when absent.
     */
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Optional.get() cannot be called on an absent value");
        }
        return value;
    }
}
