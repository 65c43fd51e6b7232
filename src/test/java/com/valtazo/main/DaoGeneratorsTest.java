/*
 * Runs each generator's main in a child JVM, then reads back the Java sources it wrote and checks
 * them. The checks cover file counts, field declarations, Chinese field comments, column mappings
 * and default values. generate makes the output tree and a sibling work folder under one temporary
 * root and returns the package folder that every test reads from.
 */
package com.valtazo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J77-J79: each generator's main, run in a JVM of its own whose working directory has a
 * ../FarmSteward/app/src/main/java beside it, as DBConstants.OUTDIR expects.
 */
public class DaoGeneratorsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File generate(Class<?> generator) throws Exception {
        File out = tmp.newFolder("FarmSteward", "app", "src", "main", "java");
        File work = tmp.newFolder("work");
        // Starts the java binary and classpath of the running JVM, so the generator class and its
        // libraries load as they do in the test. The child runs in the work folder, and inheritIO
        // sends its output to the test console.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), generator.getName())
                .directory(work).inheritIO().start();
        // waitFor blocks until the child ends. An exception thrown out of the generator's main
        // gives a non-zero exit code and fails the test here.
        assertEquals(0, process.waitFor());
        // The generated sources sit under the package path com/alvivel/farms/client inside the
        // output tree.
        return new File(out, "com/alvivel/farms/client");
    }

    private static String read(File file) throws Exception {
        // Decodes as UTF-8 so that the Chinese comments in the generated sources match the test's
        // literals whatever the platform's default charset is.
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void exampleDaoGeneratorWritesTheDictionaryEntitiesAndDaos() throws Exception {
        File out = generate(ExampleDaoGenerator.class);
        // Exactly twelve files must be in entity/codebean, so adding or dropping an entity in the
        // generator breaks this count.
        assertEquals(12, new File(out, "entity/codebean").list().length);
        String crop = read(new File(out, "entity/codebean/DicCrop.java"));
        assertTrue(crop.contains("private String crop_value;"));
        assertTrue(crop.contains("上级编码，一级分类为null"));
        String dao = read(new File(out, "dao/codebean/DicCropDao.java"));
        // In the DAO text, crop_value carries false where crop_id carries true, and the key getter
        // must return crop_id.
        assertTrue(dao.contains("\"crop_value\", false, \"CROP_VALUE\""));
        assertTrue(dao.contains("\"crop_id\", true, \"CROP_ID\""));
        assertTrue(dao.contains("return entity.getCrop_id();"));
    }

    @Test
    public void exampleDaoGeneratorCodeWritesTheFiveCalledEntities() throws Exception {
        File out = generate(ExampleDaoGenerator_code.class);
        // Exactly five entity files must be generated under entity/code.
        assertEquals(5, new File(out, "entity/code").list().length);
        String item = read(new File(out, "entity/code/SysDictItem.java"));
        assertTrue(item.contains("private String rangeOfUse;"));
        assertTrue(item.contains("使用范围：0032,23,232逗号隔开"));
        assertTrue(new File(out, "dao/code/SysDictItemDao.java").isFile());
    }

    @Test
    public void generatorLoanCustomerWritesDefaultsAndExactAmounts() throws Exception {
        File out = generate(Generator_loan_customer.class);
        String cust = read(new File(out, "entity/cust/CustList.java"));
        assertTrue(cust.contains("参与人ID"));
        // Defaults must be written into the field declarations: -1L for the Long id and an empty
        // string for the name.
        assertTrue(cust.contains("private Long partyId = -1L;"));
        assertTrue(cust.contains("private String customerName = \"\";"));
        String pawn = read(new File(out, "entity/cust/ClassPawn.java"));
        // applyAmt is declared as a BigDecimal, and the next checks also require
        // BigDecimalConverter.java to be generated beside the entities.
        assertTrue(pawn.contains("private BigDecimal applyAmt;"));
        assertTrue(pawn.contains("private String tel;"));
        assertTrue(new File(out, "entity/cust/BigDecimalConverter.java").isFile());
        assertTrue(new File(out, "dao/cust/DailyCheckDao.java").isFile());
    }
}
