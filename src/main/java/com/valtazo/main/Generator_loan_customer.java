/*
 * Describes the local database schema, at version 17, for customer, collateral, post-loan,
 * pawn-style, collection, daily-check and file-state records, then hands it to DaoGenerator to
 * write entity and DAO classes into DBConstants.OUTDIR. main builds one Schema and passes it to
 * each create method. Each create method registers one entity on that shared schema by adding
 * columns in sequence through chained builder calls. Generation runs only after every entity has
 * been registered, so any table added after the generateAll call would not appear in the output.
 */
package com.valtazo.main;

import com.valtazo.daogenerator.DaoGenerator;
import com.valtazo.daogenerator.Entity;
import com.valtazo.daogenerator.Schema;

/**
 * 使用 DaoGenerator 生成客户、贷后、清收等表对应的实体类和 Dao 类。
 * <p/>
 * 执行 main 方法即可生成，generateAll 的第二个参数为生成代码存放的目录，
 * 如果自己电脑的工程路径不一样，可以修改一下。
 */
public class Generator_loan_customer {
    /**
     * 说明：
     * addEntity 新建一张表（一个实体类），
     * addXxxProperty 新建一个字段，
     * notNull 表示不可为空，
     * addNote 为字段添加注释，
     * defValue 为字段设置默认值。
     * <p/>
     * 修改表结构后需要同步提高数据库 version。
     */
    public static void main(String args[]) throws Exception {
        // This number goes into the generated schema along with the table definitions. A change to
        // any create method below (a new column, a renamed field, a changed type) counts as a
        // structure change that needs a higher value here.
        int db_version = 17;
        // Entity classes go to DBConstants.PACKAGE_ENTITY with "cust" appended by plain string
        // concatenation, with no separator added. The constant must therefore already end where
        // the subpackage name begins.
        Schema schema = new Schema(db_version, DBConstants.PACKAGE_ENTITY + "cust");
        // DAO classes get their own package, built the same way with the same "cust" suffix, so
        // entities and their DAOs stay in parallel packages.
        schema.setDefaultJavaPackageDao(DBConstants.PACKAGE_DAO + "cust");
        // 生成的实体保留自定义代码段，并启用活动实体
        schema.enableKeepSectionsByDefault();
        // Both flags are schema-wide defaults set on the same object that every create method
        // later receives, so they are not repeated per entity.
        schema.enableActiveEntitiesByDefault();
        //创建表单
        createCustTab(schema);
        // Each create call adds one independent entity; none of them declares a relation to
        // another. Their order only decides the order in which entities are registered on the
        // schema.
        createCollateralTab(schema);//创建抵质押物表单
        createLoanLaterTab(schema);// 创建贷后列表
        createClassPawnTab(schema);// 创建类典当
        createCollectionRegisterTab(schema);// 创建清收登记列表
        createCollectionRecordTab(schema);// 创建清收记录
        createDailyCheckTab(schema);//日常检查
        // This is the last registration before generateAll runs. A new table method has to be
        // called here, before generation, or its classes are not produced.
        createFileUpdateStateCheckTab(schema);
        //generate entities
        new DaoGenerator().generateAll(schema, DBConstants.OUTDIR);
    }

    /**
     * 登录更新的文件校验状态表 状态(0:本地 1:服务器)
     */
    private static void createFileUpdateStateCheckTab(Schema schema) {
        // The local variable is named contact in every create method, whatever table it builds; it
        // always holds the entity just added to the schema.
        Entity contact = schema.addEntity("FileUpdateStateCheck");
        contact.implementsSerializable();
        // A Long id column as an autoincrementing primary key gives each row a database-assigned
        // key independent of the business fields such as projectNo.
        contact.addIdProperty().primaryKey().autoincrement();
        // Defaults are passed as strings written like Java literals: "-1L" for this long, "null"
        // for the Date columns below. A partyId that is never set therefore reads as -1 rather
        // than 0.
        contact.addLongProperty("partyId").addNote("参与人ID").defValue("-1L");
        contact.addStringProperty("projectNo").addNote("业务编号");
        // Unlike the string-coded state columns in CustList, this status is an int, so callers
        // compare 0 and 1 as numbers.
        contact.addIntProperty("status").addNote("状态(0:本地 1:服务器)");
        contact.addStringProperty("path").addNote("文件路径").defValue("");
        // Both timestamps default to "null", so a freshly built record has no update or creation
        // time until code sets one.
        contact.addDateProperty("sysUpdateDate").addNote("最后更新数据时间").defValue("null");// 最后一次更新信息
        contact.addDateProperty("createDate").addNote("创建时间").defValue("null");
    }

    /**
     * CustList is the only entity in this generator built without implementsSerializable; its one
     * declared interface is SearchSuggestion.
     */
    private static void createCustTab(Schema schema) {
        Entity contact = schema.addEntity("CustList");
        // The interface is named by a bare string, so the generated class depends on a type called
        // SearchSuggestion being resolvable from the entity package.
        contact.implementsInterface("SearchSuggestion");// 实现接口 搜索建议
        contact.addIdProperty().primaryKey().autoincrement();
        contact.addLongProperty("partyId").addNote("参与人ID").defValue("-1L");
        // status is stored as a string code ("1" or "2"), not a number, so comparisons are string
        // comparisons.
        contact.addStringProperty("status").addNote("状态(1:未生效 2:已生效)")
                .defValue("");// 状态(1:未生效 2:已生效)
        contact.addStringProperty("markType").addNote("客户标识(1:借款人 2:担保人 3:借款人/担保人)").defValue("");// 客户标识(1:借款人
        // 2:担保人
        // 3:借款人/担保人)
        contact.addDateProperty("sysUpdateDate").addNote("最后更新数据时间").defValue("null");// 最后一次更新信息
        contact.addDateProperty("createDate").addNote("创建时间").defValue("null");
        contact.addStringProperty("customerNum").addNote("客户编号").defValue("");// 客户编号
        // customerName, certificateTypeCd and certificateNum are the identity columns marked
        // notNull. Each also gets a default, so a row can be built before these values are known.
        contact.addStringProperty("customerName").addNote("客户姓名").notNull().defValue("");// 客户姓名
        contact.addStringProperty("certificateTypeCd").addNote("证件类型").notNull().defValue("");// 证件类型
        contact.addStringProperty("certificateNum").addNote("证件号码").notNull().defValue("");// 证件号码
        contact.addStringProperty("mobileTel").addNote("电话号码(手机1)").defValue("");// 电话号码(手机1)
        contact.addStringProperty("employmentType").addNote("雇佣类型 1受薪2农户3经营4学生 ").defValue("");// 雇佣状态
        contact.addStringProperty("familyAddress").addNote("家庭地址").defValue("");// 家庭地址
        contact.addStringProperty("netWork").addNote("网点信息").defValue("");// 网点信息


        // The note spans two string literals joined with +, and the "<br>" in it is carried into
        // the note text as written. originState is notNull and separates records created offline
        // from records already on the server.
        contact.addStringProperty("originState").addNote("客户来源(1:本地未提交数据 2:服务器已有数据)<br>" +
                "[本地未提交的数据]:后台没有初始化该客户,未生成客户参与人ID,所属来源为离线时创建的客户").notNull().defValue(""); // 客户来源(1:本地未提交数据 2:服务器已有数据)
        // saveState and searchHistory are also notNull two-value string codes. Together with
        // originState, they track how a customer row relates to local detail data and local
        // search.
        contact.addStringProperty("saveState").addNote("对应客户详情的存储状态(1:不存在 2:已存在)").notNull().defValue(""); // 缓存状态(1:不存在 2:已存在)
        contact.addStringProperty("searchHistory").addNote("本地搜索历史(1:未搜索 2:已搜索)").notNull().defValue("");// 搜索历史(1:未搜索 2:已搜索)
        // searchDate pairs with searchHistory and defaults to "null" until a search is recorded.
        contact.addDateProperty("searchDate").addNote("搜索的时间").defValue("null");// 搜索的时间

        // extStr1 and extStr2 are spare string columns with empty notes, present so data can be
        // added without a new column.
        contact.addStringProperty("extStr1").addNote("").defValue("");
        contact.addStringProperty("extStr2").addNote("").defValue("");
    }

    /**
     * 新建 抵质押物表单
     */
    private static void createCollateralTab(Schema schema) {

        // CollateralVO declares no notNull and no defaults on any column, so every field apart
        // from the id may be null in stored rows.
        Entity contact = schema.addEntity("CollateralVO");
        contact.implementsSerializable();
        contact.addIdProperty().primaryKey().autoincrement();
        contact.addLongProperty("guarantyId").addNote("抵押物ID");
        contact.addStringProperty("guarantyNum").addNote("抵质押物编号");
        contact.addStringProperty("guarantorName").addNote("抵质押人名称");
        contact.addStringProperty("guarantyName").addNote("抵质押物名称");
        contact.addStringProperty("guarantyTypeCd").addNote("抵质押物类型");
        // Valuation amounts here are doubles, while ClassPawn, CollectionRecord and DailyCheck
        // store money as BigDecimal. Values copied between these entities need a type conversion.
        contact.addDoubleProperty("evalValue").addNote("评估价值");
        contact.addDoubleProperty("setGuarantyAmt").addNote("已设定担保额");

        contact.addStringProperty("guarantyStatusCd").addNote("状态代码");

        contact.addStringProperty("rightCertTypeCd").addNote("权利证明类型代码");
        contact.addStringProperty("rightCertificationNum").addNote("权利证明编号");
        contact.addDateProperty("sysUpdateDate").addNote("更新时间");
        // isNative is a string flag, not a boolean, so its stored values are whatever codes the
        // callers write.
        contact.addStringProperty("isNative").addNote("是否是本地数据");
    }

    /**
     * 新建 贷后列表表单
     */
    private static void createLoanLaterTab(Schema schema) {
        // LoanLaterList keeps amounts such as loanAmt and loanBalance as strings, so sums or
        // comparisons need parsing first. Dates such as taskStartDate and payLoanDate are real
        // Date columns.
        Entity contact = schema.addEntity("LoanLaterList");
        // implements
        contact.implementsSerializable();
        // primaryKey
        contact.addIdProperty().primaryKey().autoincrement();

        /** 业务主键ID **/
        contact.addLongProperty("checkId").addNote("业务主键ID");
        /** 合同ID **/
        contact.addLongProperty("contractId").addNote("合同ID");
        /** 客户Id **/
        contact.addLongProperty("customerId").addNote("客户ID");// customerId
        /** 合同编号 **/
        contact.addStringProperty("contractNum").addNote("合同编号");//contractNum
        /** 检查类型 **/
        contact.addStringProperty("checkType").addNote("检查类型");//checkType
        /** 检查状态 **/
        contact.addStringProperty("checkState").addNote("检查状态");//checkState
        /** 客户编号 **/
        contact.addStringProperty("customerNum").addNote("客户编号");//customerNum
        /** 证件类型 **/
        contact.addStringProperty("certificateTypeCd").addNote("证件类型");//certificateTypeCd
        /** 证件号码 **/
        contact.addStringProperty("certificateNum").addNote("证件号码");//certificateNum
        /** 客户名称 **/
        contact.addStringProperty("customerName").addNote("客户名称");//customerName
        /** 客户经理 **/
        contact.addStringProperty("customerMng").addNote("客户经理");//customerMng
        /** 贷款产品 **/
        contact.addStringProperty("loanProduct").addNote("贷款产品");//loanProduct
        /** 借款人类型 **/
        contact.addStringProperty("borrowerTypeCode").addNote("借款人类型");//borrowerTypeCode
        /** 合同状态 **/
        contact.addStringProperty("contractState").addNote("合同状态");//contractState
        /** 贷款金额 **/
        contact.addStringProperty("loanAmt").addNote("贷款金额");//loanAmt
        /** 任务开始时间 **/
        contact.addDateProperty("taskStartDate").addNote("任务开始时间");//taskStartDate
        /** 任务创建时间 **/
        contact.addDateProperty("taskCreateDate").addNote("任务创建时间");//taskCreateDate
        /** 放款日期 **/
        contact.addDateProperty("payLoanDate").addNote("放款日期");//payLoanDate
        /** 担保方式name **/
        contact.addStringProperty("guaranteeModeStr").addNote("担保方式name");
        /** 担保方式value **/
        contact.addStringProperty("guaranteeMode").addNote("担保方式value");
        /** 贷款余额 **/
        contact.addStringProperty("loanBalance").addNote("贷款余额");
        /** 贷款到期日 **/
        contact.addDateProperty("loanDateEnd").addNote("贷款到期日");
        /** 贷款期限 **/
        contact.addStringProperty("loanTermStr").addNote("贷款期限+单位");
        /** 贷款约定用途 **/
        contact.addStringProperty("loanAgreeuse").addNote("贷款约定用途");


        /** 是否集团客户 **/
        contact.addIntProperty("isGroupCustomer").addNote("是否集团客户");//isGroupCustomer
        /** 集团客户名称 **/
        contact.addStringProperty("groupCustomerName").addNote("集团客户名称");//groupCustomerName
        //项目编号(文档资料)
        contact.addStringProperty("projectNo").addNote("项目编号(文档资料)");

    }

    /**
     * 新建 类典当表单
     */
    private static void createClassPawnTab(Schema schema) {
        // ClassPawn mixes column types on purpose of meaning: amounts and the rate are BigDecimal,
        // the term is an int plus a separate unit string, and two flags are booleans.
        Entity contact = schema.addEntity("ClassPawn");
        // implements
        contact.implementsSerializable();
        // 业务ID
        contact.addIdProperty().primaryKey().autoincrement();

        /** 业务id **/
        contact.addLongProperty("projectId").addNote("业务id");

        contact.addStringProperty("projectNo").addNote("业务编号");
        contact.addLongProperty("partyId").addNote("参与人ID");

        contact.addStringProperty("customerNum").addNote("客户编号");
        contact.addStringProperty("customerName").addNote("客户名称");
        contact.addStringProperty("cerNum").addNote("身份证号");
        contact.addStringProperty("applyOrg").addNote("申报人所在机构");
        // applyAmt, maxLoanAmt, marketingMaxLoanAmt and maxRate use BigDecimal, which keeps exact
        // decimal values rather than the binary approximation of a double.
        contact.addBigDecimalProperty("applyAmt").addNote("申请额度");
        contact.addDateProperty("applyDate").addNote("申请日期");
        contact.addDateProperty("sysCreateTime").addNote("创建时间");
        contact.addDateProperty("sysUpdateDate").addNote("更新时间");
        contact.addDateProperty("appointmentResearchTime").addNote("预约尽调时间");
        contact.addStringProperty("remark").addNote("中介联系人备注");
        contact.addStringProperty("assistance").addNote("协办人员");
        contact.addStringProperty("assistanceName").addNote("协办人员姓名");
        contact.addStringProperty("wxThirdPersonId").addNote("代理人id");
        contact.addStringProperty("businessPeopleName").addNote("代理人业务人员");
        contact.addStringProperty("thirdOrgId").addNote("代理人机构id");
        contact.addStringProperty("thirdOrgName").addNote("代理人机构名称");
        contact.addStringProperty("tel").addNote("代理人电话");
        contact.addStringProperty("projectStatus").addNote("接单状态code");
        contact.addStringProperty("projectStatusName").addNote("接单状态名称");
        contact.addStringProperty("morTgageType").addNote("类典当的抵押类型");
        contact.addStringProperty("morTgageTypeName").addNote("类典当的抵押类型名称");
        contact.addStringProperty("huiFaReportUrl").addNote("汇法网报告URL");
        // The term is split across two columns: a value of 12 with a unit string in applyTermUnit.
        // Both are needed to read the term correctly.
        contact.addIntProperty("applyTerm").addNote("申请期限");
        contact.addStringProperty("applyTermUnit").addNote("申请期限单位");
        contact.addBigDecimalProperty("maxLoanAmt").addNote("客户最高可用额度");
        contact.addBigDecimalProperty("marketingMaxLoanAmt").addNote("营销最高额度");
        // These are the only boolean columns in this generator; elsewhere yes/no values are stored
        // as string or int codes.
        contact.addBooleanProperty("isRollbackData").addNote("是否回退数据");
        contact.addBooleanProperty("allowAdjustAmt").addNote("是否允许调整金额");
        // productConfigStr and collateralDiligenceVoStr are plain string columns. Any structure
        // they carry has to be encoded before saving and decoded after loading, outside the
        // generated entity.
        contact.addStringProperty("productConfigStr").addNote("产品配置表");
        contact.addStringProperty("collateralDiligenceVoStr").addNote("房产信息表");
        contact.addBigDecimalProperty("maxRate").addNote("最大产品利率");

    }

    /**
     * 新建清收登记
     */
    private static void createCollectionRegisterTab(Schema schema) {
        // CollectionRegisterList holds most money values as strings, as the "Big->Str" notes say.
        // Counts such as contractTerm and overdueDays are ints, and the transfer, issue and
        // penalty dates are Date columns.
        Entity contact = schema.addEntity("CollectionRegisterList");
        // implements
        contact.implementsSerializable();
        // 业务ID
        contact.addIdProperty().primaryKey().autoincrement();

        /** 清收移交id **/
        contact.addLongProperty("arNplTransferInfoId").addNote("清收移交id");//arNplTransferInfoId

        /** 合同id **/
        contact.addLongProperty("contractId").addNote("合同id");//contractId

        /** 保全岗id **/
        contact.addLongProperty("preservationPersonId").addNote("保全岗id");//preservationPersonId

        /** 业务经理id **/
        contact.addLongProperty("bizMgrId").addNote("业务经理id");//bizMgrId

        /** 客户id **/
        contact.addLongProperty("partyId").addNote("客户id");//partyId

        /** 合同编号 **/
        contact.addStringProperty("contractNum").addNote("合同编号");//contractNum
        /** 证件号码 **/
        contact.addStringProperty("certificateNum").addNote("证件号码");//certificateNum
        /** 证件类型 **/
        contact.addStringProperty("certificateTypeCd").addNote("证件类型");//certificateTypeCd

        /** 客户编号 **/
        contact.addStringProperty("customerNum").addNote("客户编号");//customerNum
        /** 客户名称 **/
        contact.addStringProperty("customerName").addNote("客户名称");//customerName

        /** 产品类型 **/
        contact.addStringProperty("loanProduct").addNote("产品类型");//loanProduct
        /** 担保方式name **/
        contact.addStringProperty("guaranteeModeStr").addNote("担保方式name");//guaranteeModeStr

        /** 风险类别id **/
        contact.addStringProperty("riskTypeCd").addNote("风险类别id");//riskTypeCd
        /** 风险类别name **/
        contact.addStringProperty("riskTypeStr").addNote("风险类别name");//riskTypeStr

        /** 业务经理name **/
        contact.addStringProperty("bizMgrName").addNote("业务经理name");//bizMgrName
        /** 保全岗name **/
        contact.addStringProperty("preservationPersonName").addNote("保全岗name");//preservationPersonName

        /** 所属机构name **/
        contact.addStringProperty("orgName").addNote("所属机构name");//orgName

        /** 是否重大项目0：否1：是 **/
        contact.addStringProperty("importantProject").addNote("是否重大项目0：否1：是");//importantProject

        /** 还款方式 **/
        contact.addStringProperty("repayingMode").addNote("还款方式");//repayingMode
        /** 担保人姓名及电话，多条记录格式为 姓名:电话,姓名:电话... **/
        contact.addStringProperty("assurerNamePhone").addNote("担保人姓名及电话 <br>示例  张三:13112345678,李四:1311234567,...<姓名:电话,姓名:电话...多条记录> ");//assurerNamePhone
        /** 对方号码 /当前借款人号码 **/
        contact.addStringProperty("fromPhone").addNote("对方号码 /当前借款人号码");//fromPhone
        /** Big->Str /合同金额 **/
        contact.addStringProperty("contractAmt").addNote("Big->Str /合同金额 ");//contractAmt
        /** Big->Str /合同余额 **/
        contact.addStringProperty("contractBalance").addNote("Big->Str /合同余额 ");//contractBalance
        /** Big->Str /贷款利率% (*100) **/
        contact.addStringProperty("loanRate").addNote("Big->Str /贷款利率% (*100)");//loanRate
        /** Big->Str /拖欠本金（合同内） **/
        contact.addStringProperty("arrearsPrincipal").addNote("Big->Str /拖欠本金（合同内）");//arrearsPrincipal
        /** Big->Str /拖欠利息（合同期内） **/
        contact.addStringProperty("arrearsInst").addNote("Big->Str /拖欠利息（合同期内）");//arrearsInst
        /** Big->Str /拖欠本金的罚息（合同期内） **/
        contact.addStringProperty("arrearsPrincipalPenaltyInst").addNote("Big->Str /拖欠本金的罚息（合同期内）");//arrearsPrincipalPenaltyInst
        /** Big->Str /拖欠利息的罚息（合同期内） **/
        contact.addStringProperty("arrearsInstPenaltyInst").addNote("Big->Str /拖欠利息的罚息（合同期内）");//arrearsInstPenaltyInst
        /** Big->Str /到期后产生的罚息 **/
        contact.addStringProperty("expiredPenaltyInst").addNote("Big->Str /到期后产生的罚息");//expiredPenaltyInst
        /** Big->Str /到期后产生的利息 **/
        contact.addStringProperty("expiredInst").addNote("Big->Str /到期后产生的利息");//expiredInst
        /** Big->Str /拖欠罚息合计 **/
        contact.addStringProperty("sumArrearsPenaltyInst").addNote("Big->Str /拖欠罚息合计");//sumArrearsPenaltyInst
        /** Big->Str /拖欠利息合计 **/
        contact.addStringProperty("sumArrearsInst").addNote("Big->Str /拖欠利息合计");//sumArrearsInst
        /** 合同期限 **/
        contact.addIntProperty("contractTerm").addNote("合同期限");//contractTerm
        /** 逾期天数 **/
        contact.addIntProperty("overdueDays").addNote("逾期天数");//overdueDays
        /** 移交日期 /yyyy-MM-dd  HH:mm:ss **/
        contact.addDateProperty("updateTime").addNote("移交日期 /yyyy-MM-dd  HH:mm:ss ");//updateTime
        /** 贷款发放日 /yyyy-MM-dd **/
        contact.addDateProperty("payLoanDate").addNote("贷款发放日 /yyyy-MM-dd");//payLoanDate
        /** 罚息计算日期 /yyyy-MM-dd **/
        contact.addDateProperty("penaltyInstDate").addNote("罚息计算日期 /yyyy-MM-dd");//penaltyInstDate
        /** 扩展日期字段 **/
        contact.addDateProperty("extDate1").addNote("");//extDate1
        /** 扩展日期字段 **/
        contact.addDateProperty("extDate2").addNote("");//extDate2
        /** 扩展字段 **/
        contact.addStringProperty("extStr1").addNote("");//extStr1
        /** 扩展字段 **/
        contact.addStringProperty("extStr2").addNote("");//extStr2
        /** 扩展字段 **/
        contact.addStringProperty("extStr3").addNote("");//extStr3
        /** 扩展字段 **/
        contact.addStringProperty("extStr4").addNote("");//extStr4
        /** 扩展字段 **/
        contact.addStringProperty("extStr5").addNote("");//extStr5


    }

    /**
     * 新建 清收记录表单
     */
    private static void createCollectionRecordTab(Schema schema) {
        // CollectionRecord declares two interfaces, Serializable and Cloneable, each through its
        // own call on the entity.
        Entity contact = schema.addEntity("CollectionRecord");
        // implements
        contact.implementsSerializable();
        // Cloneable adds no method. It only lets the protected Object.clone copy the fields
        // without throwing CloneNotSupportedException.
        contact.implementsInterface("Cloneable");
        // 业务ID
        contact.addIdProperty().primaryKey().autoincrement();

        /**清收申请ID**/
        contact.addLongProperty("arnplTransferInfoId").addNote("清收申请ID");//arnplTransferInfoId
        /**客户id**/
        contact.addLongProperty("partyId").addNote("客户id");//partyId
        /**合同ID**/
        contact.addLongProperty("contractId").addNote("合同ID");//contractId
        /**合同编号**/
        contact.addStringProperty("contractNum").addNote("合同编号");//contractNum
        /**催收信息ID**/
        contact.addLongProperty("collectionInfoId").addNote("催收信息ID");//collectionInfoId
        /**催收方式表ID**/
        contact.addStringProperty("collectionTypeId").addNote("催收方式表ID");//collectionTypeId
        /**催收方式**/
        contact.addStringProperty("collectionType").addNote("催收方式");//collectionType
        /**催收人/发函人**/
        contact.addStringProperty("collector").addNote("催收人/发函人");//collector
        /**催收时间/面谈时间/发函时间**/
        contact.addDateProperty("collectionDate").addNote("催收时间/面谈时间/发函时间");//collectionDate
        /**此次催收结果**/
        contact.addStringProperty("collectionResult").addNote("此次催收结果");//collectionResult
        /**实际投资行业**/
        contact.addStringProperty("loanPurposeFeature").addNote("实际投资行业");//loanPurposeFeature
        /**承诺还款日期**/
        contact.addDateProperty("commitRepaymentDate").addNote("承诺还款日期");//commitRepaymentDate
        /**承诺还款金额**/
        contact.addBigDecimalProperty("commitRepaymentAmt").addNote("承诺还款金额");//commitRepaymentAmt
        /**上期承诺是否兑现**/
        contact.addStringProperty("lastCommitmentToDeliver").addNote("上期承诺是否兑现");//lastCommitmentToDeliver
        /**借款人分类**/
        contact.addStringProperty("borrowerType").addNote("借款人分类");//borrowerType
        /**借款人近况**/
        contact.addStringProperty("borrowerRecentStatus").addNote("借款人近况");//borrowerRecentStatus
        /**发现资产、行踪、联系方式等线索**/
        contact.addStringProperty("clue").addNote("发现资产、行踪、联系方式等线索");//clue
        /**下一步措施**/
        contact.addStringProperty("nextStep").addNote("下一步措施");//nextStep
        /**备注**/
        contact.addStringProperty("remark").addNote("备注");//remark
        /**面谈地点**/
        contact.addStringProperty("placeOfInterview").addNote("面谈地点");//placeOfInterview
        /**访谈内容**/
        contact.addStringProperty("interviewContent").addNote("访谈内容");//interviewContent
        /**发函方式**/
        contact.addStringProperty("sendType").addNote("发函方式");//sendType
        /**邮件单号**/
        contact.addStringProperty("mailOrder").addNote("邮件单号");//mailOrder
        /**邮箱地址**/
        contact.addStringProperty("mailAddress").addNote("邮箱地址");//mailAddress
        /**是否送达**/
        contact.addStringProperty("deliveryStatus").addNote("是否送达");//deliveryStatus
        /**收函地址**/
        contact.addStringProperty("receiveAddress").addNote("收函地址");//receiveAddress
        /**去电号码**/
        contact.addStringProperty("fromPhone").addNote("去电号码");
        /**对方号码**/
        contact.addStringProperty("toPhone").addNote("对方号码");
        /**催收内容**/
        contact.addStringProperty("collectionMemo").addNote("催收内容");//collectionMemo
        /**催收对象：json串**/
        contact.addStringProperty("collectionObject").addNote("催收对象：json串");//collectionObject
        /**是否重大项目**/
        contact.addStringProperty("importantProject").addNote("是否重大项目");//importantProject
        /**实现还款金额**/
        contact.addBigDecimalProperty("repaymentAmount").addNote("实现还款金额");//repaymentAmount

        /**
         * 1:草稿，2：提交，3：已阅，0：本地
         */
        contact.addStringProperty("status").addNote("1:草稿，2：提交，3：已阅，0：本地");//status
        /**系统创建日期**/
        contact.addDateProperty("sysCreateTime").addNote("系统创建日期");//sysCreateTime
        /**系统更新日期**/
        contact.addDateProperty("sysUpdateTime").addNote("系统更新日期");//sysUpdateTime

    }

    /**
     * 创建文档资料表
     */
    @SuppressWarnings("unused")
    private static void createDocumentTab(Schema schema) {
        // Document keys its customer link as a String customerId, while the other entities here
        // use Long ids for customers.
        Entity entity = schema.addEntity("Document");
        entity.implementsSerializable();
        entity.addIdProperty().primaryKey().autoincrement();
        entity.addStringProperty("customerId").addNote("客户唯一标识");// 客户id, 表关联关系

        entity.addStringProperty("fileType").addNote("文件类型，对应的code值");
        entity.addStringProperty("thumbUrl").addNote("缩略图地址");
        entity.addStringProperty("fileUrl").addNote("原图地址");
        entity.addStringProperty("type").addNote("文件的属性：customer客户管理、project业务... 用于删除");
        // source separates local files from network files with a two-value string code. type
        // groups files by module so they can be removed per module.
        entity.addStringProperty("source").addNote("本地0/网络1 标识");
        entity.addDateProperty("createDate").addNote("录入时间");// 创建时间
        entity.addDateProperty("updateDate").addNote("修改时间");// 修改时间
    }

    /**
     * 日常检查表单
     */
    private static void createDailyCheckTab(Schema schema) {
        // DailyCheck is the only entity here without addIdProperty. Its primary key is taskId, a
        // String, so rows are keyed by the task identifier rather than a generated number.
        Entity contact = schema.addEntity("DailyCheck");
        // implements
        contact.implementsSerializable();
        // Because taskId is the primary key, it must be unique. A second row with the same taskId
        // collides with the first instead of creating a new record.
        contact.addStringProperty("taskId").primaryKey().addNote("任务id");
        contact.addStringProperty("certificateNum").addNote("证件号码");
        contact.addStringProperty("certificateTypeCd").addNote("证件类型");
        // partyId is a String here, while CustList, ClassPawn and the collection tables store it
        // as Long. Values crossing between them need conversion.
        contact.addStringProperty("partyId").addNote("客户id");
        contact.addStringProperty("projectNo").addNote("业务编号");
        contact.addStringProperty("customerNum").addNote("客户编号");
        contact.addStringProperty("customerName").addNote("客户名称");
        contact.addStringProperty("customermngName").addNote("客户经理名称");
        contact.addStringProperty("contractNum").addNote("合同编号");
        contact.addLongProperty("contractId").addNote("合同Id");
        // totalAmtLoan and balanceAmtLoan use BigDecimal, while LoanLaterList keeps its loan
        // amount and balance as strings.
        contact.addBigDecimalProperty("totalAmtLoan").addNote("贷款合计金额");
        contact.addBigDecimalProperty("balanceAmtLoan").addNote("贷款合计余额");
        contact.addStringProperty("isOverdate").addNote("是否逾期");
        contact.addStringProperty("riskTypeCode").addNote("风险分类");
        contact.addStringProperty("period").addNote("期次");
        // taskState is free text whose note lists four states, including closed and
        // overdue-unchecked. closeReason is only meaningful alongside the closed state.
        contact.addStringProperty("taskState").addNote("任务状态未完成、未复合、关闭、超期未检");
        contact.addStringProperty("closeReason").addNote("关闭原因");
        contact.addStringProperty("taskType").addNote("任务类型逾期或是日常");
        contact.addStringProperty("isSpottest").addNote("是否抽查");
        contact.addDateProperty("submitTime").addNote("提交时间");
        contact.addDateProperty("taskStartDate").addNote("任务开始时间");
        contact.addDateProperty("taskCreateDate").addNote("任务创建时间");
        contact.addStringProperty("checker").addNote("检查人");
        contact.addStringProperty("orgName").addNote("机构名称");
        contact.addStringProperty("borrower").addNote("借款人名称");
        // isGroupCustomer is a String here but an int in LoanLaterList, so the same flag needs a
        // conversion when moved between the two tables.
        contact.addStringProperty("isGroupCustomer").addNote("是否是集团客户");
        contact.addStringProperty("groupCustomerName").addNote("集团客户名称");
    }

}
