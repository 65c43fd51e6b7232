/*
 * Runs greenDAO's generator into outDir, then edits the written entity sources as text so that
 * each property with a defValue gets it as a field initializer. When a BigDecimal property was
 * added, it also writes the converter class that Entity.addBigDecimalProperty named.
 */
package com.valtazo.daogenerator;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.greenrobot.greendao.generator.Property;

/**
 * Writes a schema's entity and DAO sources (with DaoMaster and DaoSession) through greenDAO's
 * generator, then gives fields their default values.
 */
public class DaoGenerator {

    /**
     * outDir must exist; the sources go into their package folders below it.
     */
    public void generateAll(Schema schema, String outDir) throws Exception {
        new org.greenrobot.greendao.generator.DaoGenerator().generateAll(schema.schema, outDir);
        // greenDAO writes with the platform charset, so the files are read back with it.
        Charset charset = Charset.defaultCharset();
        for (Entity entity : schema.entities) {
            File file = new File(outDir, entity.entity.getJavaPackage().replace('.', '/') + "/" + entity.entity.getClassName() + ".java");
            String source = new String(Files.readAllBytes(file.toPath()), charset);
            for (PropertyBuilder builder : entity.properties) {
                if (builder.defValue != null) {
                    Property property = builder.builder.getProperty();
                    // Matches the field declaration greenDAO wrote; e.g. an int property count
                    // with defValue 0 turns private int count; into private int count = 0;.
                    // defValue is pasted in as Java source, so strings need their quotes, and if
                    // the text is not found the file stays as it was.
                    String field = "private " + property.getJavaTypeInEntity() + " " + property.getPropertyName();
                    source = source.replace(field + ";", field + " = " + builder.defValue + ";");
                }
            }
            Files.write(file.toPath(), source.getBytes(charset));
        }
        if (schema.bigDecimalConverter != null) {
            // The name is split at its last dot into package and class; e.g.
            // a.b.BigDecimalConverter gives package a.b, and the file goes to
            // a/b/BigDecimalConverter.java under outDir.
            int dot = schema.bigDecimalConverter.lastIndexOf('.');
            // toPlainString keeps the stored text free of exponents; e.g. 1E+3 is stored as 1000.
            String source = "package " + schema.bigDecimalConverter.substring(0, dot) + ";\n\n"
                    + "import java.math.BigDecimal;\n\n"
                    + "import org.greenrobot.greendao.converter.PropertyConverter;\n\n"
                    + "/**\n * Stores a BigDecimal property as its exact text.\n */\n"
                    + "public class BigDecimalConverter implements PropertyConverter<BigDecimal, String> {\n"
                    + "    @Override\n"
                    + "    public BigDecimal convertToEntityProperty(String databaseValue) {\n"
                    + "        return new BigDecimal(databaseValue);\n"
                    + "    }\n\n"
                    + "    @Override\n"
                    + "    public String convertToDatabaseValue(BigDecimal entityProperty) {\n"
                    + "        return entityProperty.toPlainString();\n"
                    + "    }\n"
                    + "}\n";
            Files.write(new File(outDir, schema.bigDecimalConverter.replace('.', '/') + ".java").toPath(), source.getBytes(charset));
        }
    }
}
