/*
 * Builds the SQLite file NCGJ-DB.db by running ToDBFile.main, then reads it back over JDBC. run
 * points user.dir at the temporary root only for the in-process call, and query opens the database
 * by its absolute path. The inputs are the repository's SQL files, a statement split over two
 * lines, and a UTF-8 file read in a child JVM whose default charset is GBK.
 */
package com.valtazo.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * J80: ToDBFile.main with user.dir pointed at a temporary folder holding code_generator/src/sql
 * and an empty code_generator/src/db, in this JVM or in one of its own.
 */
public class ToDBFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private List<String> run(String query) throws Exception {
        // Makes only the db folder, so each test must create code_generator/src/sql and fill it
        // before calling run.
        tmp.newFolder("code_generator", "src", "db");
        String userDir = System.getProperty("user.dir");
        // The finally block puts the old user.dir back even when main throws, so later tests in
        // this JVM still see the real working directory.
        System.setProperty("user.dir", tmp.getRoot().getPath());
        try {
            ToDBFile.main(new String[0]);
        } finally {
            System.setProperty("user.dir", userDir);
        }
        return query(query);
    }

    private List<String> query(String query) throws Exception {
        List<String> values = new ArrayList<>();
        // Opens the database through the sqlite JDBC URL. The path is built from the temporary
        // root, so it does not depend on user.dir.
        try (Connection connection = DriverManager.getConnection("jdbc:sqlite:" + tmp.getRoot() + "/code_generator/src/db/NCGJ-DB.db");
             ResultSet rs = connection.createStatement().executeQuery(query)) {
            while (rs.next()) {
                // Only the first column of each row is collected, read as a string.
                values.add(rs.getString(1));
            }
        }
        return values;
    }

    @Test
    public void buildsTheDictionariesFromTheShippedSqlFiles() throws Exception {
        File sql = tmp.newFolder("code_generator", "src", "sql");
        // Copies every SQL file from the repository's code_generator/src/sql into the temporary
        // tree before run changes user.dir.
        for (File file : new File("code_generator/src/sql").listFiles()) {
            Files.copy(file.toPath(), new File(sql, file.getName()).toPath());
        }
        // The query takes the rows whose parent_code is '1'; the test expects more than three of
        // them and 白菜 among them.
        List<String> vegetables = run("SELECT crop_value FROM dic_crop WHERE parent_code = '1'");
        assertTrue(vegetables.size() > 3);
        assertTrue(vegetables.contains("白菜"));
    }

    @Test
    public void loadsAStatementWrittenOverTwoLines() throws Exception {
        File sql = tmp.newFolder("code_generator", "src", "sql");
        Files.write(new File(sql, "dic_unit.sql").toPath(), ("CREATE TABLE dic_unit (unit_id INTEGER, unit_type TEXT, unit_value TEXT);\n"
                + "INSERT INTO dic_unit\nVALUES (3, '重量', '吨');\n").getBytes(StandardCharsets.UTF_8));
        assertEquals("[吨]", run("SELECT unit_value FROM dic_unit WHERE unit_id = 3").toString());
    }

    @Test
    public void keepsChineseTextWhereTheDefaultCharsetIsGbk() throws Exception {
        File sql = tmp.newFolder("code_generator", "src", "sql");
        // This test never calls run, so it must make the db folder itself.
        tmp.newFolder("code_generator", "src", "db");
        Files.write(new File(sql, "dic_unit.sql").toPath(), ("CREATE TABLE dic_unit (unit_id INTEGER, unit_type TEXT, unit_value TEXT);\n"
                + "INSERT INTO dic_unit VALUES (3, '重量', '吨');\n").getBytes(StandardCharsets.UTF_8));
        // -Dfile.encoding=GBK makes GBK the child JVM's default charset, so a UTF-8 file read with
        // the default charset would garble 吨. The child works in the temporary root instead of
        // using a changed user.dir.
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dfile.encoding=GBK", "-cp",
                System.getProperty("java.class.path"), ToDBFile.class.getName())
                .directory(tmp.getRoot()).inheritIO().start();
        assertEquals(0, process.waitFor());
        // query reads the database file that the child JVM wrote, found by its absolute path under
        // the temporary root.
        assertEquals("[吨]", query("SELECT unit_value FROM dic_unit WHERE unit_id = 3").toString());
    }
}
