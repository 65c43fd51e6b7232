/*
 * Builds a SQLite database file by running a fixed series of .sql scripts found under
 * code_generator/src/sql in the working directory against db/NCGJ-DB.db beside that folder. main
 * sets the static path, opens one connection and one Statement, and then handles each script in
 * turn. For each script, readAssetsByName loads the text, the text is split on semicolons, and
 * each piece is executed with its semicolon put back. A script whose file is absent comes back as
 * null and is skipped, so the remaining scripts still run.
 */
package com.valtazo.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class ToDBFile {
    /**
     * Folder that readAssetsByName reads scripts from; main sets it before the first read, and it
     * ends in "/" because the file name is appended directly.
     */
    private static String path = null;

    /**
     * File name of the SQLite database, placed in the db folder under the same src directory as
     * the scripts.
     */
    private final static String db_name = "NCGJ-DB.db";

    public static void main(String[] args) {
        //获取项目根目录
        File directory = new File(System.getProperty("user.dir") + "/code_generator/src");

        // Trailing slash is needed since readAssetsByName joins folder and name with plain
        // concatenation.
        path = directory.getAbsolutePath() + "/sql/";

        try {
            // Loads the SQLite JDBC driver.
            Class.forName("org.sqlite.JDBC");
            // The database file goes in the db folder next to sql.
            String url = "jdbc:sqlite://" + directory.getAbsolutePath() + "/db/" + db_name;
            // The sqlite driver creates the database file on connect if it does not exist, so the
            // db folder itself must already exist.
            Connection connection = DriverManager.getConnection(url);
            // One Statement is reused for every script, so all statements run one after another on
            // this single connection.
            Statement stat = connection.createStatement();

            //sql插入语句
            String sql_dic_business_scope = readAssetsByName(path, "dic_business_scope.sql", "UTF-8");
            if (sql_dic_business_scope != null) {
                // The text was trimmed, and String.split drops trailing empty strings, so "A;\nB;"
                // gives ["A", "\nB"] and no empty statement is sent for the final semicolon.
                String[] runsqls = sql_dic_business_scope.split(";");
                for (String runsql : runsqls) {
                    // The semicolon removed by split is appended again; an SQLException here jumps
                    // to the catch, so no later statement or script runs.
                    stat.executeUpdate(runsql + ";");
                    System.out.print("sql:" + runsql);
                }
                System.out.print("ncgj表插入完成...\n");
            }

            String sql_dic_land_type = readAssetsByName(path, "dic_land_type.sql", "UTF-8");
            if (sql_dic_land_type != null) {
                String[] runsqls = sql_dic_land_type.split(";");
                for (String runsql : runsqls) {
                    stat.executeUpdate(runsql + ";");
                    System.out.print("sql:" + runsql);
                }
                System.out.print("ncgj表插入完成...\n");
            }
            String sql_dic_farming_content = readAssetsByName(path, "dic_farming_content.sql", "UTF-8");
            if (sql_dic_farming_content != null) {
                String[] runsqls = sql_dic_farming_content.split(";");
                for (String runsql : runsqls) {
                    stat.executeUpdate(runsql + ";");
                    System.out.print("sql:" + runsql);
                }
                System.out.print("dic_farming_content表插入完成...\n");
            }
            String sql_dic_growth_cycle = readAssetsByName(path, "dic_growth_cycle.sql", "UTF-8");
            if (sql_dic_growth_cycle != null) {
                String[] runsqls = sql_dic_growth_cycle.split(";");
                for (String runsql : runsqls) {
                    stat.executeUpdate(runsql + ";");
                    System.out.print("sql:" + runsql);
                }
                System.out.print("dic_growth_cycle表插入完成...\n");
            }
            String sql_dic_product_level = readAssetsByName(path, "dic_product_level.sql", "UTF-8");
            if (sql_dic_product_level != null) {
                String[] runsqls = sql_dic_product_level.split(";");
                for (String runsql : runsqls) {
                    stat.executeUpdate(runsql + ";");
                    System.out.print("sql:" + runsql);
                }
                System.out.print("dic_product_level表插入完成...\n");
            }
            String sql_dic_input = readAssetsByName(path, "dic_input.sql", "UTF-8");
            if (sql_dic_input != null) {
                String[] runsqls = sql_dic_input.split(";");
                for (String runsql : runsqls) {
                    stat.executeUpdate(runsql + ";");
                    System.out.print("sql:" + runsql);
                }
                System.out.print("dic_input...\n");
            }
            String sql_dic_unit = readAssetsByName(path, "dic_unit.sql", "UTF-8");
            if (sql_dic_unit != null) {
                String[] runsqls = sql_dic_unit.split(";");
                for (String runsql : runsqls) {
                    stat.executeUpdate(runsql + ";");
                    System.out.print("sql:" + runsql);
                }
                System.out.print("dic_unit表插入完成...\n");
            }

            String sql_dic_use_method = readAssetsByName(path, "dic_use_method.sql", "UTF-8");
            if (sql_dic_use_method != null) {
                String[] runsqls = sql_dic_use_method.split(";");
                for (String runsql : runsqls) {
                    stat.executeUpdate(runsql + ";");
                    System.out.print("sql:" + runsql);
                }
                System.out.print("dic_use_method表插入完成...\n");
            }

            String sql_dic_shelflife = readAssetsByName(path, "dic_shelflife.sql", "UTF-8");
            if (sql_dic_shelflife != null) {
                String[] runsqls = sql_dic_shelflife.split(";");
                for (String runsql : runsqls) {
                    stat.executeUpdate(runsql + ";");
                    System.out.print("sql:" + runsql);
                }
                System.out.print("dic_shelflife表插入完成...\n");
            }

            String sql_dic_store_type = readAssetsByName(path, "dic_store_type.sql", "UTF-8");
            if (sql_dic_store_type != null) {
                String[] runsqls = sql_dic_store_type.split(";");
                for (String runsql : runsqls) {
                    stat.executeUpdate(runsql + ";");
                    System.out.print("sql:" + runsql);
                }
                System.out.print("dic_store_type表插入完成...\n");
            }

            // Scripts run in this fixed order, from dic_business_scope through c_role to dic_crop,
            // so rows in a later script can rely on rows inserted by an earlier one.
            String sql_c_role = readAssetsByName(path, "c_role.sql", "UTF-8");
            if (sql_c_role != null) {
                String[] runsqls = sql_c_role.split(";");
                for (String runsql : runsqls) {
                    stat.executeUpdate(runsql + ";");
                    System.out.print("sql:" + runsql);
                }
                System.out.print("ncgj表插入完成...\n");
            }

            String sql_dic_crop = readAssetsByName(path, "dic_crop.sql", "UTF-8");
            if (sql_dic_crop != null) {
                String[] runsqls = sql_dic_crop.split(";");
                for (String runsql : runsqls) {
                    stat.executeUpdate(runsql + ";");
                    System.out.print("sql:" + runsql);
                }
                System.out.print("ncgj表插入完成...\n");
            }
            // Reached only when every script ran without an SQLException.
            connection.close();
            System.out.print("db文件生成完毕...");
        } catch (ClassNotFoundException | SQLException e) {
            // Driver-not-found and SQL failures are only printed, and main then returns normally.
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole file as one string, or null when the file is missing or reading fails; an
     * empty file gives "" rather than null.
     */
    public static String readAssetsByName(String folder, String fileName, String charsetName) {
        BufferedReader bufReader = null;
        String result = null;
        try {
            // folder must end with a separator, because the two parts are joined with no separator
            // between them.
            File file = new File(folder + fileName);
            // A missing file is reported only by the null result, with nothing printed.
            if (!file.exists()) {
                return result;
            }
            StringBuilder builder = new StringBuilder();
            String line;
            bufReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetName));
            while ((line = bufReader.readLine()) != null) {
                // readLine strips line endings, so each line is rejoined with '\n' no matter what
                // the file used.
                builder.append(line).append('\n');
            }
            // trim removes leading and trailing blank lines and spaces, which is what keeps the
            // caller's split from ending in a whitespace-only statement.
            result = builder.toString().trim();
        } catch (Exception e) {
            // Any read or charset error leaves result as null, so the caller treats the file as
            // absent.
            e.printStackTrace();
        } finally {
            // bufReader stays null when the file was missing or the reader could not be opened, so
            // there is nothing to close then.
            if (bufReader != null) {
                try {
                    bufReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }



}
