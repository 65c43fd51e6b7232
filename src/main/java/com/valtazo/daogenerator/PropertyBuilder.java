package com.valtazo.daogenerator;

/**
 * Sets the options of the property that an Entity add...Property call added.
 */
public class PropertyBuilder {
    final org.greenrobot.greendao.generator.Property.PropertyBuilder builder;
    /**
     * The Java expression the entity's field starts with, or null for none.
     */
    String defValue;

    PropertyBuilder(org.greenrobot.greendao.generator.Property.PropertyBuilder builder) {
        this.builder = builder;
    }

    /**
     * The note becomes the javadoc of the entity's field.
     */
    public PropertyBuilder addNote(String note) {
        builder.javaDocField(note);
        return this;
    }

    public PropertyBuilder primaryKey() {
        builder.primaryKey();
        return this;
    }

    public PropertyBuilder autoincrement() {
        builder.autoincrement();
        return this;
    }

    public PropertyBuilder notNull() {
        builder.notNull();
        return this;
    }

    /**
     * The value a new entity's field starts with, as a Java literal ("-1L", "null"); "" stands for
     * the empty string.
     */
    public PropertyBuilder defValue(String value) {
        defValue = value.isEmpty() ? "\"\"" : value;
        return this;
    }
}
