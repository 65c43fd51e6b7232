package com.valtazo.daogenerator;

import java.util.ArrayList;
import java.util.List;

/**
 * One entity class and its table. Each add...Property adds a column named after the property
 * (greenDAO's naming, e.g. codeKey becomes CODE_KEY).
 */
public class Entity {
    private final Schema schema;
    final org.greenrobot.greendao.generator.Entity entity;
    final List<PropertyBuilder> properties = new ArrayList<>();

    Entity(Schema schema, org.greenrobot.greendao.generator.Entity entity) {
        this.schema = schema;
        this.entity = entity;
    }

    public PropertyBuilder addStringProperty(String propertyName) {
        return add(entity.addStringProperty(propertyName));
    }

    public PropertyBuilder addLongProperty(String propertyName) {
        return add(entity.addLongProperty(propertyName));
    }

    public PropertyBuilder addIntProperty(String propertyName) {
        return add(entity.addIntProperty(propertyName));
    }

    public PropertyBuilder addByteProperty(String propertyName) {
        return add(entity.addByteProperty(propertyName));
    }

    public PropertyBuilder addBooleanProperty(String propertyName) {
        return add(entity.addBooleanProperty(propertyName));
    }

    public PropertyBuilder addDoubleProperty(String propertyName) {
        return add(entity.addDoubleProperty(propertyName));
    }

    public PropertyBuilder addDateProperty(String propertyName) {
        return add(entity.addDateProperty(propertyName));
    }

    /**
     * A java.util.Date, which greenDAO stores to the millisecond.
     */
    public PropertyBuilder addTimestampProperty(String propertyName) {
        return add(entity.addDateProperty(propertyName));
    }

    /**
     * A java.math.BigDecimal, stored exactly as its text through the schema's BigDecimalConverter.
     */
    public PropertyBuilder addBigDecimalProperty(String propertyName) {
        schema.bigDecimalConverter = schema.schema.getDefaultJavaPackage() + ".BigDecimalConverter";
        return add(entity.addStringProperty(propertyName).customType("java.math.BigDecimal", schema.bigDecimalConverter));
    }

    /**
     * The Long property id in column _id, the primary key.
     */
    public PropertyBuilder addIdProperty() {
        return add(entity.addIdProperty());
    }

    public void implementsSerializable() {
        entity.implementsSerializable();
    }

    public void implementsInterface(String interfaceName) {
        entity.implementsInterface(interfaceName);
    }

    private PropertyBuilder add(org.greenrobot.greendao.generator.Property.PropertyBuilder builder) {
        PropertyBuilder property = new PropertyBuilder(builder);
        properties.add(property);
        return property;
    }
}
