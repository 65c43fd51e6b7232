/*
 * Builds a second schema for a parameter-code table, a region table, an industry table, a system
 * dictionary and interest rates, and generates its entities and DAOs into "code" sub-packages
 * under the same output directory as ExampleDaoGenerator. main creates the schema, applies the
 * same keep-section and active-entity defaults, passes it to five helpers and then calls
 * generateAll. Each helper adds its entity directly to the shared schema, so every helper call
 * must come before generation.
 */
package com.valtazo.main;

import com.valtazo.daogenerator.DaoGenerator;
import com.valtazo.daogenerator.Entity;
import com.valtazo.daogenerator.Schema;

public class ExampleDaoGenerator_code {

    /**
     * Generates the code schema into its own entity and DAO packages.
     */
    public static void main(String[] args) throws Exception {
        //版本 该值如果更改  app 安装时 会执行DaoMaster的内部类DevOpenHelper的onUpgrade() 方法
        int version = 1;
        // The package resolves to com.alvivel.farms.client.entity.code, next to the codebean
        // package from the other generator.
        Schema schema = new Schema(version, DBConstants.PACKAGE_ENTITY + "code");
        schema.enableKeepSectionsByDefault();
        schema.enableActiveEntitiesByDefault();
        // DAO classes go to com.alvivel.farms.client.dao.code.
        schema.setDefaultJavaPackageDao(DBConstants.PACKAGE_DAO + "code");

        // Each call adds one entity to the same schema object. The order only matters relative to
        // generateAll, which must come last.
        createCodeTab(schema);
        createNationAreaTab(schema);
        createIndustryTypeTab(schema);
        createSysDictItemTab(schema);

        createMoneyRateTab(schema);//利率
        // Output uses the same relative OUTDIR, so the working directory decides where the files
        // land.
        new DaoGenerator().generateAll(schema, DBConstants.OUTDIR);
    }

    /**
     * 参数码数据表
     *
     * @param schema
     */
    private static void createCodeTab(Schema schema) {

        // Every column except orderNumber is a string, so numeric-looking codes keep any leading
        // zeros.
        Entity entity = schema.addEntity("Code");
        entity.addStringProperty("codeKey");
        entity.addStringProperty("codeType");
        entity.addStringProperty("codeValue");
        entity.addStringProperty("codeName");
        entity.addStringProperty("meaningsInstruction");
        entity.addStringProperty("exetendedScope");
        entity.addStringProperty("extendedMarkScope");
        // orderNumber is an int, so entries can be sorted numerically rather than as text.
        entity.addIntProperty("orderNumber");
        entity.addStringProperty("usableStatusInd");
        entity.addStringProperty("codeAppSceneCode");
    }


    /**
     * 全国省市区表
     *
     * @param schema
     */
    private static void createNationAreaTab(Schema schema) {

        // Per the column comments, regionLevel 1, 2 and 3 are province, city and district, and
        // each row points up through parentNationAreaCd, with '-1' as the default at the root.
        Entity entity = schema.addEntity("NationArea");
        entity.addStringProperty("codeNum");//参数顺序
        entity.addStringProperty("nationAreaCd");//国家地区代码
        entity.addStringProperty("nationAreaName");//国家地区名称
        entity.addStringProperty("regionLevel");//地区等级：1省、2地市、3区县
        entity.addStringProperty("parentNationAreaCd");//父级节点，默认是’-1‘
        entity.addStringProperty("orderNum");//累加序列，父节点+子节点顺序
        entity.addStringProperty("usableStatusInd");//可用状态标识：1可用、0失效
        entity.addStringProperty("remark");//备注
        entity.addStringProperty("codeKey");//标识码
    }

    /**
     * 国民经济表
     *
     * @param schema
     */
    private static void createIndustryTypeTab(Schema schema) {

        Entity entity = schema.addEntity("IndustryType");
        entity.addStringProperty("industryTypeCd");
        entity.addStringProperty("industryTypeName");
        entity.addStringProperty("parentIndustryTypeCd");
        // industryLevel is a byte property, so levels must fit in -128 to 127.
        entity.addByteProperty("industryLevel");
        entity.addStringProperty("codeKey");
        entity.addStringProperty("industryClassify");
    }

    /**
     * 数据字典表
     *
     * @param schema
     */
    private static void createSysDictItemTab(Schema schema) {

        Entity entity = schema.addEntity("SysDictItem");
        entity.addLongProperty("pid");

        entity.addStringProperty("code").addNote("编号标示（系统唯一）");
        entity.addStringProperty("name").addNote("名称");
        entity.addStringProperty("value").addNote("值");
        // state is a string flag; its note gives 0 as invalid and the default, and 1 as valid.
        entity.addStringProperty("state").addNote("默认0 0：无效，1：有效");
        entity.addStringProperty("type").addNote("类别标示");
        entity.addIntProperty("sortNum");
        // rangeOfUse packs several codes into one comma-separated string, so readers must split it
        // to test whether a code is in range.
        entity.addStringProperty("rangeOfUse").addNote("使用范围：0032,23,232逗号隔开");
        entity.addStringProperty("remark").addNote("备注");
        entity.addStringProperty("rank");

    }

    /**
     * 保险公司
     *
     * @param schema
     */
    private static void createInsuranceCompanyTab(Schema schema) {

        // The four fee rates are doubles, and parentId lets one institution row refer to a parent
        // institution's id.
        Entity entity = schema.addEntity("InsuranceCompany");
        entity.addLongProperty("id").addNote("保险机构Id");


        entity.addStringProperty("customerNum").addNote("机构编号");
        entity.addStringProperty("customerName").addNote("机构名称");
        entity.addStringProperty("certificateType").addNote("证件类型");
        entity.addStringProperty("certificateNum").addNote("组织机构代码");
        entity.addStringProperty("businessLicenseNum").addNote("营业执照号码");
        entity.addStringProperty("orgScale").addNote("机构规模");
        entity.addDoubleProperty("pledgeRate").addNote("抵押费率");
        entity.addDoubleProperty("impawnRate").addNote("质押费率");
        entity.addDoubleProperty("assureRate").addNote("保证费率");
        entity.addDoubleProperty("creditRate").addNote("信用费率");
        entity.addLongProperty("parentId").addNote("父级Id");
        entity.addDateProperty("sysCreateDate").addNote("创建时间");
        entity.addDateProperty("sysUpdateDate").addNote("更新时间");
        entity.addDateProperty("status").addNote("状态");

    }

    /**
     * 利率
     *
     * @param schema
     */
    private static void createMoneyRateTab(Schema schema) {

        Entity entity = schema.addEntity("MoneyRate");
        // interestRate is stored as a string, so any arithmetic on a rate needs parsing first.
        entity.addIntProperty("moneyRateId").addNote("利率ID");
        entity.addStringProperty("timeLimit").addNote("期限类型");
        entity.addStringProperty("interestRate").addNote("利率");
        entity.addStringProperty("valid").addNote("利率是否有效标示，1有效，0失效");
        // updateDate uses a timestamp property, while start_date and end_date below use date
        // properties.
        entity.addTimestampProperty("updateDate").addNote("利率更新日期");
        entity.addStringProperty("lastmoduser").addNote("最后操作人");
        entity.addDateProperty("end_date").addNote("结束日期");
        entity.addDateProperty("start_date").addNote("开始日期");

    }
    /**
     * 产品配置
     * @param schema
     */
    private static void createProductConfigTab(Schema schema) {

        Entity entity = schema.addEntity("ProductConfig");
        // ProductConfig is the only entity in this file with a generated autoincrement id from
        // addIdProperty.
        entity.addIdProperty().primaryKey().autoincrement();

        entity.addLongProperty("productCd").addNote("产品code值");
        entity.addStringProperty("productDesc").addNote("产品描述用的是这个");
        entity.addStringProperty("wfCode").addNote("流程类型代码,区分是微贷还是易贷");

        // Application amounts are double min/max pairs, while the application terms that follow
        // are int min/max pairs.
        entity.addDoubleProperty("minApplyAmt").addNote("最小申请金额");
        entity.addDoubleProperty("maxApplyAmt").addNote("最大申请金额");
        entity.addIntProperty("minimalTerm").addNote("最小申请期限");
        entity.addIntProperty("maximalTerm").addNote("最大申请期限");
        entity.addDoubleProperty("orgId").addNote("机构号");
        entity.addDoubleProperty("pcId").addNote("唯一主键");
        entity.addIntProperty("rateMultiple").addNote("利率倍数");

        entity.addStringProperty("customerType").addNote("客户类型");

        entity.addStringProperty("loanTermMode").addNote("贷款期限方式");
        // Loan terms are int bounds, read together with loanTermMode; specialLoanTerm is kept as a
        // string.
        entity.addIntProperty("minLoanTerm").addNote("最小贷款期限");
        entity.addIntProperty("maxLoanTerm").addNote("最大贷款期限");
        entity.addStringProperty("specialLoanTerm").addNote("特殊贷款期限");

        // Annual, overdue, misuse and prepayment rates are all int min/max pairs; the notes
        // describe the last three as uplift or penalty ratios.
        entity.addIntProperty("minRate").addNote("最小年利率");
        entity.addIntProperty("maxRate").addNote("最大年利率");
        entity.addIntProperty("minOverdueRate").addNote("最小逾期利率上浮比");

        entity.addIntProperty("maxOverdueRate").addNote("最大逾期利率上浮比");
        entity.addIntProperty("minPerculNegoRate").addNote("最小挪用利率上浮比");
        entity.addIntProperty("maxPerculNegoRate").addNote("最大挪用利率上浮比");
        entity.addIntProperty("minPreRepaymentRate").addNote("最小提前还款违约比");
        entity.addIntProperty("maxPreRepaymentRate").addNote("最大提前还款违约比");

        entity.addStringProperty("repayingMode").addNote("还款方式");
        // repayPeriodNum is read together with replyPeriodUnit, which names the unit the number
        // counts in.
        entity.addIntProperty("repayPeriodNum").addNote("还款周期");
        entity.addStringProperty("replyPeriodUnit").addNote("还款周期单位");


        entity.addStringProperty("guaranteeMode").addNote("担保方式");

        // isBatch and isStart are string flags rather than booleans, and batchLimit holds the
        // batch amount as an int.
        entity.addStringProperty("isBatch").addNote("是否批量");
        entity.addIntProperty("batchLimit").addNote("批量额度");

        entity.addStringProperty("isStart").addNote("是否启用");

        entity.addStringProperty("remarks").addNote("备注");

        entity.addStringProperty("customerProperty").addNote("客户性质");
    }


}
