/*
 * Builds a versioned model schema of dictionary tables plus a login-role table, then hands it to
 * DaoGenerator to write entity and DAO sources under DBConstants.OUTDIR. main creates one Schema,
 * sets schema-wide defaults for keep sections and active entities, and passes that same object to
 * twelve table helpers in turn. Each helper adds one entity with a long primary key and a few
 * string columns, each carrying a note. The schema is shared mutable state, so every helper must
 * finish adding its entity before generateAll reads the schema.
 */
package com.valtazo.main;

import com.valtazo.daogenerator.DaoGenerator;
import com.valtazo.daogenerator.Entity;
import com.valtazo.daogenerator.Schema;

public class ExampleDaoGenerator {

    public static void main(String[] args) throws Exception {
        //版本 该值如果更改  app 安装时 会执行DaoMaster的内部类DevOpenHelper的onUpgrade() 方法
        int version = 1;
        // The entity package resolves to com.alvivel.farms.client.entity.codebean, which is
        // PACKAGE_ENTITY followed by the sub-package name.
        Schema schema = new Schema(version, DBConstants.PACKAGE_ENTITY + "codebean");
        // Keep sections and active entities are switched on once as schema-wide defaults rather
        // than on each entity.
        schema.enableKeepSectionsByDefault();
        schema.enableActiveEntitiesByDefault();
        // DAO classes go to com.alvivel.farms.client.dao.codebean, a package separate from the
        // entities.
        schema.setDefaultJavaPackageDao(DBConstants.PACKAGE_DAO + "codebean");

        // All twelve entities have to be added here before generateAll runs, because generation
        // only sees what the schema holds at that moment.
        createRoleLoginTab(schema);
        createBusinessScopeTab(schema);
        createCropTab(schema);
        createFarmingContentTab(schema);
        createGrowhtCycleTab(schema);
        createInputTab(schema);
        createLandTypeTab(schema);
        createProductLevelTab(schema);
        createShelfLifeTab(schema);
        createStoreTypeTab(schema);
        createUnitTab(schema);
        createUseMethodTab(schema);

        // OUTDIR starts with "..", so it resolves against the working directory; running the
        // generator from another directory writes into a different tree.
        new DaoGenerator().generateAll(schema, DBConstants.OUTDIR);
    }

    /**
     * DicUnit pairs a unit type with its dictionary value and is keyed by unit_id rather than a
     * generated id column.
     */
    private static void createUnitTab(Schema schema) {
        Entity entity = schema.addEntity("DicUnit");
        entity.addLongProperty("unit_id").primaryKey().addNote("主键id");

        entity.addStringProperty("unit_type").addNote("单位类型");
        entity.addStringProperty("unit_value").addNote("字典value");


    }
    /**
     * The smallest dictionary shape is a long key plus one value string. DicLandType,
     * DicProductLevel, DicShelfLife, DicStoreType and DicGrowthCycle below follow the same
     * pattern.
     */
    private static void createUseMethodTab(Schema schema) {
        Entity entity = schema.addEntity("DicUseMethod");
        entity.addLongProperty("method_id").primaryKey().addNote("主键id");

        entity.addStringProperty("method_value").addNote("字典value");

    }

    private static void createLandTypeTab(Schema schema) {
        Entity entity = schema.addEntity("DicLandType");
        entity.addLongProperty("land_type_id").primaryKey().addNote("主键id");

        entity.addStringProperty("land_type_name").addNote("字典value");

    }
    private static void createProductLevelTab(Schema schema) {
        Entity entity = schema.addEntity("DicProductLevel");
        entity.addLongProperty("product_level_id").primaryKey().addNote("主键id");

        entity.addStringProperty("product_level_value").addNote("产品等级字典value");

    }
    private static void createShelfLifeTab(Schema schema) {
        Entity entity = schema.addEntity("DicShelfLife");
        entity.addLongProperty("shelflife_id").primaryKey().addNote("主键id");

        entity.addStringProperty("shelflife_value").addNote("字典value");

    }
    private static void createStoreTypeTab(Schema schema) {
        Entity entity = schema.addEntity("DicStoreType");
        entity.addLongProperty("store_id").primaryKey().addNote("主键id");

        entity.addStringProperty("store_value").addNote("字典value");

    }

    /**
     * 做为字典存在
     *
     * @param schema
     */
    private static void createInputTab(Schema schema) {
        Entity entity = schema.addEntity("DicInput");
        entity.addLongProperty("input_id").primaryKey().addNote("主键id");

        entity.addStringProperty("input_code").addNote("投入品编码");
        // Its note says the sort key holds the pinyin of the name, so lists can be searched and
        // ordered by it instead of by the Chinese value.
        entity.addStringProperty("input_sortkey").addNote("字典key，名称拼音，便于搜索和排序");
        entity.addStringProperty("input_value").addNote("字典value");//字典value 肥料/农药名称
        // Its note defines the scheme: 0 marks an input category such as pesticide, and 1 marks an
        // input type such as a chemical preparation. The flag is stored as a string, not a number.
        entity.addStringProperty("input_type").addNote("字典类型，0：投入品品类（如：农药），1：投入品类型(如：化学制剂)");
        // Its note says parent_code holds the parent's code and is null for first-level rows, so
        // the rows form a category tree.
        entity.addStringProperty("parent_code").addNote("上级编码，一级分类为null");
    }

    private static void createGrowhtCycleTab(Schema schema) {
        Entity entity = schema.addEntity("DicGrowthCycle");
        entity.addLongProperty("growth_cycle_id").primaryKey().addNote("主键id");

        entity.addStringProperty("growth_cycle_value").addNote("字典value");

    }

    private static void createFarmingContentTab(Schema schema) {
        Entity entity = schema.addEntity("DicFarmingContent");
        entity.addLongProperty("farming_content_id").primaryKey().addNote("主键id");

        // Lists of farming content can be ordered by this key instead of by the display value.
        entity.addStringProperty("farming_content_sortkey").addNote("排序关键字");
        entity.addStringProperty("farming_content_value").addNote("字典value");

    }

    /**
     * 作物表
     * 做为字典存在
     *
     * @param schema
     */
    private static void createCropTab(Schema schema) {
        Entity entity = schema.addEntity("DicCrop");
        entity.addLongProperty("crop_id").primaryKey().addNote("主键id");

        entity.addStringProperty("crop_code").addNote("作物编码");
        entity.addStringProperty("crop_sortkey").addNote("排序关键字");
        entity.addStringProperty("crop_value").addNote("字典value");
        // This uses the same parent_code rule as DicInput: it holds the parent's code and is null
        // at the top level.
        entity.addStringProperty("parent_code").addNote("上级编码，一级分类为null");

    }

    /**
     * 业务范围表
     * 做为字典存在
     *
     * @param schema
     */
    private static void createBusinessScopeTab(Schema schema) {
        Entity entity = schema.addEntity("DicBusinessScope");
        entity.addLongProperty("scope_id").primaryKey().addNote("主键id");

        entity.addStringProperty("scope_code").addNote("范围编码");
        entity.addStringProperty("scope_value").addNote("字典value");
        // Business scopes nest the same way, with parent_code null for first-level scopes.
        entity.addStringProperty("parent_code").addNote("上级编码，一级分类为null");

    }

    /**
     * 登陆人员角色表
     *
     * @param schema
     */
    private static void createRoleLoginTab(Schema schema) {
        // Role is the only entity here without the Dic prefix. It describes login roles by code,
        // name and description.
        Entity entity = schema.addEntity("Role");
        entity.addLongProperty("role_id").primaryKey().addNote("主键id");

        entity.addStringProperty("role_code").addNote("角色编码");
        entity.addStringProperty("role_name").addNote("角色名称");
        entity.addStringProperty("role_desc").addNote("角色描述");
    }

}
