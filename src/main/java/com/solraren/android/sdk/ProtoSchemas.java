package com.solraren.android.sdk;

public final class ProtoSchemas {

    /** Schema for full runtime. May be {@code null} on lite runtime. */
    public static final NewInstanceSchema fullSchema;
    public static final NewInstanceSchemaLite liteSchema;

    static {
        NewInstanceSchema loadedSchema = null;
        // Loaded by name, so any failure, including a missing class, leaves fullSchema null.
        try {
            Class<?> SchemaFull =
                    Class.forName("com.solraren.protobuf.NewInstanceSchemaFull");
            loadedSchema = (NewInstanceSchema) SchemaFull.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Do nothing.
        }

        fullSchema = loadedSchema;
        // liteSchema is always set, unlike fullSchema.
        liteSchema = new NewInstanceSchemaLite();
    }
}
