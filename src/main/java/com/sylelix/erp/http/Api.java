/*
 * Holds the backend's HTTP endpoint URLs as public static strings, each built by adding a
 * controller path to one shared base URL. The base joins a host, read once from the erp.host
 * system property when the class initializes, with an optional project prefix and a fixed
 * "service/" segment. Each string is computed by concatenation at initialization and no field is
 * final, so assigning IP or PROJECTNAME later changes nothing until refresh() runs. refresh()
 * rebuilds the base first and then every endpoint from it, with the same relative paths as the
 * declarations. Callers read the fields directly, so a URL copied before a refresh keeps the old
 * host.
 */
package com.sylelix.erp.http;

/**
 * Has no instance state: every member is static, so the whole process shares one set of URLs, and
 * any reader sees whatever the initializers or the last refresh() wrote. A new endpoint needs both
 * a declaration here and a matching reassignment in refresh(). Without the second, it keeps the
 * host it was built with at class initialization after later refreshes.
 */
public class Api {
	
  //生产地址
    public static String IP = System.getProperty("erp.host", "backend.example");
    public static String PROJECTNAME = "";
    public static String BASEURLERP = "http://" + IP + "/" + PROJECTNAME + "service/";
    
    public static String APPMANAGERLEVAEL = BASEURLERP +"appManagerController/listAppManager";
    //登录
    public static String login = BASEURLERP + "employeeLoginAppController/login";
    /**修改密码*/
    public static String updatePassword = BASEURLERP + "employeeLoginAppController/updatePassword";
    /**退出APP**/
    public static String doEmpLogout= BASEURLERP + "employeeLoginAppController/doEmpLogout";
    /**修改设备Id**/
    public static String bindingDevice  =BASEURLERP + "employeeLoginAppController/bindingDevice";
    
    /**查询地址**/
    public static String getCityInfoList =BASEURLERP + "globalApi/getCityInfoList";
    /**根据父代码及级别查询地址*/
    public static String getCityInfoListByParentCodeAndLevel =BASEURLERP + "globalApi/getCityInfoListByParentCodeAndLevel";
    /**根据地区code查询所有学校信息*/
    public static String schoolData  =BASEURLERP + "globalApi/getSchoolData";
    /**获取所有省级教育-学校数据**/
    public static String getEduAndSchoolData=BASEURLERP + "globalApi/getEduAndSchoolData";
    /**查询参数列表*/
    public static String getParameterList =BASEURLERP + "globalApi/getParameterList";
    /**获取某身份员工list*/
    public static String getEmpIdentityList =BASEURLERP + "globalApi/getEmpIdentityList";
    /**获取员工信息*/
    public static String getEmpInfoList  =BASEURLERP + "globalApi/getEmpInfoList";
    /**新增报告*/
    public static String schoolPatrolReportApp_add = BASEURLERP + "schoolPatrolReportApp/add";
    /**新增子报告*/
    public static String patrolSubReportApp_add=BASEURLERP + "patrolSubReportApp/add";
    /**获取报告*/
    public static String schoolPatrolReportApp_get =BASEURLERP + "schoolPatrolReportApp/get";
    /**编辑子报告*/
    public static String schoolPatrolReportApp_updateSubReport=BASEURLERP + "schoolPatrolReportApp/updateSubReport";

    /**获取报告统计信息列表*/
    public static String statisticsTypeApp_list= BASEURLERP + "schoolPatrolReportApp/statisticsTypeList";
    /**保存*/
    public static String schoolPatrolReportApp_save=BASEURLERP +"schoolPatrolReportApp/save";
    /**获取记录统计信息列表*/
    public static String schoolPatrolReportApp_countList=BASEURLERP+"schoolPatrolReportApp/countList";
    /**筛选条件列表*/
    public static String schoolPatrolReportApp_statusList=BASEURLERP+"schoolPatrolReportApp/statusList";
    /**修改记录*/
    public static String schoolPatrolReportApp_updateRecord=BASEURLERP+"schoolPatrolReportApp/updateRecord";
    /**删除茶水间/未检查/其他*/
    public static String schoolPatrolReportApp_deleteByCheckPosition=BASEURLERP+"schoolPatrolReportApp/deleteByCheckPosition";
    /**删除教室检查*/
    public static String schoolPatrolReportApp_deleteByCheckPosition_XJ=BASEURLERP+"schoolPatrolReportApp/deleteByCheckPosition_XJ";
    /**提报列表*/
    public static String schoolPatrolReportApp_list=BASEURLERP+"schoolPatrolReportApp/list";
    /**细节列表*/
    public static String schoolPatrolReportApp_subList=BASEURLERP+"schoolPatrolReportApp/subList";
    /**获取子报告详情*/
    public static String schoolPatrolReportApp_getPatrolSubReport=BASEURLERP+"schoolPatrolReportApp/getPatrolSubReport";
    /**提交报告*/
    public static String schoolPatrolReportApp_submitReport=BASEURLERP+"schoolPatrolReportApp/submitReport";
    /**提报子报告*/
    public static String schoolPatrolReportApp_reportSubReport=BASEURLERP+"schoolPatrolReportApp/reportSubReport";
    /**获取记录*/
    public static String schoolPatrolReportApp_getRecord=BASEURLERP+"schoolPatrolReportApp/getRecord";
    /**查看学校年度巡检报告*/
    public static String schoolPatrolReportApp_getSubReportDetail=BASEURLERP+"schoolPatrolReportApp/getSubReportDetail";
    /**查看学校期中巡检报告*/
    public static String schoolPatrolReportApp_getIndexSubReportDetail=BASEURLERP+"schoolPatrolReportApp/getIndexSubReportDetail";
    /**修改巡检报告的明细*/
    public static String schoolPatrolReportApp_updateSubReportDetail=BASEURLERP+"schoolPatrolReportApp/updateSubReportDetail";
    /**
     * These four patrol-report fields carry only their path, schoolPatrolReportApp/cancelNotItem
     * here. refresh() rebuilds each with the same path but in a different order, which is harmless
     * because each depends only on BASEURLERP.
     */
    public static String schoolPatrolReportApp_cancelNotItem=BASEURLERP+"schoolPatrolReportApp/cancelNotItem";
    /**
     * Resolves to BASEURLERP + "schoolPatrolReportApp/addSpecialNote"; the matching read endpoint
     * is schoolPatrolReportApp_getSpecialNote, declared a few lines below.
     */
    public static String schoolPatrolReportApp_addSpecialNote=BASEURLERP+"schoolPatrolReportApp/addSpecialNote";
    /**
     * Pairs with the next field: the two paths differ only by the XJ segment in the method name,
     * so swapping the fields sends remark updates to a different server path.
     */
    public static String schoolPatrolReportApp_updateNotItemRemark=BASEURLERP+"schoolPatrolReportApp/updateNotItemRemark";
    /**
     * The XJ remark update, kept apart from the plain one just above; both are regenerated in
     * refresh() next to each other.
     */
    public static String schoolPatrolReportApp_updateXJNotItemRemark=BASEURLERP+"schoolPatrolReportApp/updateXJNotItemRemark";
    /**获取特殊备注*/
    public static String schoolPatrolReportApp_getSpecialNote=BASEURLERP+"schoolPatrolReportApp/getSpecialNote";
    /**********************报告操作***********************/

    /**********************工单操作***********************/
    /**新增工单*/
    public static String serviceTicketApp_add = BASEURLERP + "serviceTicketApp/add";
    /**工单列表*/
    public static String serviceTicketApp_list = BASEURLERP + "serviceTicketApp/list";
    /**所有工单列表*/
    public static String serviceTicketApp_allList=BASEURLERP+"serviceTicketApp/allList";
    /**修改工单**/
    public static String serviceTicketApp_update=BASEURLERP+"serviceTicketApp/update";
    /**获取项目经理list**/
    public static String aftermarketTicketApp_getProjectsList = BASEURLERP + "aftermarketTicketApp/getProjectsList";
    /**获取售后list**/
    public static String aftermarketTicketApp_submitterList = BASEURLERP + "aftermarketTicketApp/submitterList";
    /**新增售后工单**/
    public static String aftermarketTicketApp_add = BASEURLERP + "aftermarketTicketApp/add";
    /**修改售后工单**/
    public static String aftermarketTicketApp_update = BASEURLERP + "aftermarketTicketApp/update";
    /**获取售后工单列表**/
    public static String aftermarketTicketApp_allList= BASEURLERP + "aftermarketTicketApp/allList";
    /**获取员工list**/
    public static String aftermarketTicketApp_servicerList = BASEURLERP + "aftermarketTicketApp/servicerList";
    /**获取单条售后工单**/
    public static String aftermarketTicketApp_get= BASEURLERP + "aftermarketTicketApp/get";
    /**撤销工单（提交人）*/
    public static String aftermarketTicketApp_revoke= BASEURLERP + "aftermarketTicketApp/revoke";
    /**接单（处理人）*/
    public static String aftermarketTicketApp_orderTaking= BASEURLERP + "aftermarketTicketApp/orderTaking";
    /**处理完成（处理人）*/
    public static String aftermarketTicketApp_processed= BASEURLERP + "aftermarketTicketApp/processed";
    /**分配（处理人）**/
    public static String aftermarketTicketApp_appoin= BASEURLERP + "aftermarketTicketApp/appoin";
    /**根据身份获取售后红点**/
    public static String aftermarketTicketApp_getRedDotNumber= BASEURLERP + "aftermarketTicketApp/getRedDotNumber";
    /**********************工单操作***********************/
    /**********************************销售客户接口*************************************/
    /**生成客户信息**/
    public static String saleCustomerApp_add = BASEURLERP + "saleCustomerApp/add";
    /**客户信息列表**/
    public static String saleCustomerApp_list = BASEURLERP + "saleCustomerApp/list";
    /**查询所有客户**/
    public static String saleCustomerApp_viewAllCustomer = BASEURLERP + "saleCustomerApp/viewAllCustomer";
    /**更改客户信息**/
    public static String saleCustomerApp_update = BASEURLERP + "saleCustomerApp/update";
    /**查询客户信息列表**/
    public static String saleCustomerApp_searchList = BASEURLERP + "saleCustomerApp/searchList";
    /**生成客户账单信息**/
    public static String saleCustomerBillBaseInfoApp_addSaleCustomerBillBaseInfo = BASEURLERP + "saleCustomerBillBaseInfoApp/addSaleCustomerBillBaseInfo";
    /**客户账单信息列表**/
    public static String saleCustomerBillBaseInfoApp_listSaleCustomerBillBaseInfo = BASEURLERP + "saleCustomerBillBaseInfoApp/listSaleCustomerBillBaseInfo";
    /**更改客户账单信息**/
    public static String saleCustomerBillBaseInfoApp_updateSaleCustomerBillBaseInfo = BASEURLERP + "saleCustomerBillBaseInfoApp/updateSaleCustomerBillBaseInfo";
    /**根据单位名称查询客户信息**/
    public static String saleCustomerApp_searchByUnitNameList = BASEURLERP + "saleCustomerApp/searchByUnitNameList";
    /**生成销售项目-项目参与人员**/
    public static String saleProjectInfoApp_addSaleProjectPlayer = BASEURLERP + "saleProjectInfoApp/addSaleProjectPlayer";
    /**销售项目-项目参与人员列表**/
    public static String saleProjectInfoApp_listSaleProjectPlayer = BASEURLERP + "saleProjectInfoApp/listSaleProjectPlayer";
    /**查询销售项目-项目参与人员**/
    public static String saleProjectInfoApp_listSearchSaleProjectPlayer = BASEURLERP + "saleProjectInfoApp/listSearchSaleProjectPlayer";
    /**删除销售项目-项目参与人员**/
    public static String saleProjectInfoApp_deleteSaleProjectPlayer = BASEURLERP + "saleProjectInfoApp/deleteSaleProjectPlayer";
    /**更改销售项目-项目参与人员**/
    public static String saleProjectInfoApp_updateSaleProjectPlayer = BASEURLERP + "saleProjectInfoApp/updateSaleProjectPlayer";
    /**生成销售项目**/
    public static String saleProjectInfoApp_addSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/addSaleProjectInfo";
    /**销售项目列表**/
    public static String saleProjectInfoApp_listSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/listSaleProjectInfo";
    /**查询所有销售项目**/
    public static String saleProjectInfoApp_viewAllSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/viewAllSaleProjectInfo";
    /**删除销售项目**/
    public static String saleProjectInfoApp_deleteSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/deleteSaleProjectInfo";
    /**修改销售项目**/
    public static String saleProjectInfoApp_updateSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/updateSaleProjectInfo";
    /**获取销售项目信息**/
    public static String saleProjectInfoApp_getSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/getSaleProjectInfo";
    /**查询销售项目**/
    public static String saleProjectInfoApp_listSearchSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/listSearchSaleProjectInfo";
    /**我的销售项目列表**/
    public static String saleProjectInfoApp_listMySaleProjectInfo = BASEURLERP + "saleProjectInfoApp/listMySaleProjectInfo";
    /**新增项目账单信息**/
    public static String saleProjectInfoApp_addSaleProjectBillRecord = BASEURLERP + "saleProjectInfoApp/addSaleProjectBillRecord";
    /**项目账单信息列表**/
    public static String saleProjectInfoApp_listSaleProjectBillRecord = BASEURLERP + "saleProjectInfoApp/listSaleProjectBillRecord";
    /**删除项目账单信息**/
    public static String saleProjectInfoApp_deleteSaleProjectBillRecord = BASEURLERP + "saleProjectInfoApp/deleteSaleProjectBillRecord";
    /**更改项目账单信息**/
    public static String saleProjectInfoApp_updateSaleProjectBillRecord = BASEURLERP + "saleProjectInfoApp/updateSaleProjectBillRecord";
    /**新增项目回款信息**/
    public static String saleProjectInfoApp_addSaleProjectPaymentRecord = BASEURLERP + "saleProjectInfoApp/addSaleProjectPaymentRecord";
    /**项目回款信息列表**/
    public static String saleProjectInfoApp_listSaleProjectPaymentRecord = BASEURLERP + "saleProjectInfoApp/listSaleProjectPaymentRecord";
    /**删除项目回款信息**/
    public static String saleProjectInfoApp_deleteSaleProjectPaymentRecord = BASEURLERP + "saleProjectInfoApp/deleteSaleProjectPaymentRecord";
    /**更改项目回款信息**/
    public static String saleProjectInfoApp_updateSaleProjectPaymentRecord = BASEURLERP + "saleProjectInfoApp/updateSaleProjectPaymentRecord";
    /**查询所有客户账单信息**/
    public static String saleCustomerBillBaseInfoApp_viewAllSaleCustomerBillBaseInfo = BASEURLERP + "saleCustomerBillBaseInfoApp/viewAllSaleCustomerBillBaseInfo";
    /**更新所有客户**/
    public static String saleCustomerApp_updateAllCustomer = BASEURLERP + "saleCustomerApp/updateAllCustomer";
    /**更新所有销售项目**/
    public static String saleProjectInfoApp_updateAllSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/updateAllSaleProjectInfo";
    /**更新所有客户账单信息**/
    public static String saleCustomerBillBaseInfoApp_updateAllSaleCustomerBillBaseInfo = BASEURLERP + "saleCustomerBillBaseInfoApp/updateAllSaleCustomerBillBaseInfo";
    /**查询销售项目可用类型信息**/
    public static String saleProjectInfoApp_listSaleProjectType = BASEURLERP + "saleProjectInfoApp/listSaleProjectType";
    /***********************************销售客户接口**************************************/
    /********************************签到/加班/出差****************************************/
    /**签到接口**/
    public static String signRecordApp_add = BASEURLERP + "signRecordApp/add";
    /**获取签到记录**/
    public static String signRecordApp_get = BASEURLERP + "signRecordApp/get";
    /**编辑签到**/
    public static String  signRecordApp_update= BASEURLERP + "signRecordApp/update";
    /**查询签到**/
    public static String  signRecordApp_list= BASEURLERP + "signRecordApp/list";
    /**查询所有签到**/
    public static String  signRecordApp_showAllList = BASEURLERP + "signRecordApp/showAllList";
    /**获得加班列表**/
    public static String overtimeRecordApp_getOvertimeList= BASEURLERP +"overtimeRecordApp/getOvertimeList";
    /**获取处理人列表**/
    public static String  overtimeRecordApp_getLeader=BASEURLERP + "overtimeRecordApp/getLeader";
    /**提交加班**/
       public static String  overtimeRecordApp_add=BASEURLERP + "overtimeRecordApp/add";
    /**加班列表**/
    public static String  overtimeRecordApp_list=BASEURLERP + "overtimeRecordApp/list";
    /**加班详情**/
    public static String  overtimeRecordApp_get=BASEURLERP + "overtimeRecordApp/get";
     /**撤回加班**/
    public static String  overtimeRecordApp_revoke=BASEURLERP + "overtimeRecordApp/revoke";
    /**提交出差**/
    public static String businessTripReportApp_add = BASEURLERP + "businessTripReportApp/add";
    /**出差列表**/
    public static String businessTripReportApp_list = BASEURLERP + "businessTripReportApp/list";
    /**出差详情**/
     public static String businessTripReportApp_get  = BASEURLERP + "businessTripReportApp/get";
     /**撤回出差**/
     public static String  businessTripReportApp_revoke=BASEURLERP +"businessTripReportApp/revoke";
     /**新增补卡记录按钮**/
     public static String  signRecordApp_addFillCard=BASEURLERP +"signRecordApp/addFillCard";
    /**查询我的补卡记录**/
     public static String  signRecordApp_listFillCard=BASEURLERP +"signRecordApp/listFillCard";
    /**撤销补卡**/
     public static String signRecordApp_revokeFillCard= BASEURLERP +"signRecordApp/revokeFillCard";
    /**获取单条补卡记录**/
    public static String  signRecordApp_getFillCard=BASEURLERP +"signRecordApp/getFillCard";
     /**待处理加班列表**/
     public static String  overtimeRecordApp_reviewList=BASEURLERP +"overtimeRecordApp/reviewList";
    /**同意加班**/
    public static String  overtimeRecordApp_solved=BASEURLERP +"overtimeRecordApp/solved";
     /**拒绝**/ 
    public static String overtimeRecordApp_refuse=BASEURLERP +"overtimeRecordApp/refuse";
    /**查看加班**/
    public static String  overtimeRecordApp_oneSolved=BASEURLERP +"overtimeRecordApp/oneSolved";
    /**查看加班（全部）**/
    public static String  overtimeRecordApp_showAll=BASEURLERP +"overtimeRecordApp/showAll";
     /**查询某人加班单**/
     public static String  overtimeRecordApp_solvedAll=BASEURLERP +"overtimeRecordApp/solvedAll";
     /**待处理出差**/
    public static String  businessTripReportApp_reviewList=BASEURLERP +"businessTripReportApp/reviewList";
    /**同意出差**/
     public static String  businessTripReportApp_solved=BASEURLERP +"businessTripReportApp/solved";
    /**拒绝出差**/
    public static String  businessTripReportApp_refuse=BASEURLERP +"businessTripReportApp/refuse";
    /**查看出差 (全部)**/
    public static String businessTripReportApp_showAll=BASEURLERP +"businessTripReportApp/showAll";
     /**查看出差 (某个)**/
     public static String businessTripReportApp_solvedAll=BASEURLERP +"businessTripReportApp/solvedAll";
      /**待处理补卡列表**/
     public static String signRecordApp_listAuditFillCard=BASEURLERP +"signRecordApp/listAuditFillCard";
       /**同意补卡**/
      public static String signRecordApp_solvedFillCard=BASEURLERP +"signRecordApp/solvedFillCard";
     /**拒绝处理**/
     public static String  signRecordApp_refuseFillCard=BASEURLERP +"signRecordApp/refuseFillCard";
     /**查看补卡详情**/
     public static String signRecordApp_showAllFillCard=BASEURLERP +"signRecordApp/showAllFillCard";

     /**查看我的补卡记录**/
     public static String signRecordApp_solvedAllFillCard=BASEURLERP +"signRecordApp/solvedAllFillCard";



    /********************************签到/加班/出差****************************************/
    /********************************派单****************************************/
    /**根据项目学校名称模糊查询项目中的学校信息**/
    public static String serviceTicketApp_getServiceTicketProjects = BASEURLERP + "serviceTicketApp/getServiceTicketProjects";
    /**根据项目id班级信息查询班级学校信息和学校服务状态**/
    public static String serviceTicketApp_getSchoolServiceStatus = BASEURLERP + "serviceTicketApp/getSchoolServiceStatus";
    /********************************派单****************************************/
    /********************************员工订餐****************************************/
    /**新增菜单**/
    public static String  empOrderMealAppController_addMealMenu=BASEURLERP +"empOrderMealAppController/addMealMenu";
    /**获取订餐菜单**/
     public static String  empOrderMealAppController_getMealMenu=BASEURLERP +"empOrderMealAppController/getMealMenu";
    /**获取员工订餐记录**/
      public static String  empOrderMealAppController_getEmpOrderMeal=BASEURLERP +"empOrderMealAppController/getEmpOrderMeal";
     /**获得指定日期员工订餐信息**/
     public static String empOrderMealAppController_getOrderMealTimeList=BASEURLERP +"empOrderMealAppController/getOrderMealTimeList";
     /**添加员工订单**/
     public static String  empOrderMealAppController_addEmpOrderMeal=BASEURLERP +"empOrderMealAppController/addEmpOrderMeal";
    /**删除员工订单**/
      public static String  empOrderMealAppController_delEmpOrderMeal=BASEURLERP +"empOrderMealAppController/delEmpOrderMeal";
     /**获取所有员工列表统计**/
       public static String empOrderMealAppController_getEmpOrderMealStatistics=BASEURLERP +"empOrderMealAppController/getEmpOrderMealStatistics";
       /**获取所有员工列表统计(带特定时间)**/
      public static String  empOrderMealAppController_getEmpOrderMealStatisticsByDateTime=BASEURLERP +"empOrderMealAppController/getEmpOrderMealStatisticsByDateTime";


    /********************************员工订餐****************************************/
    /**
     * 修改IP或PROJECTNAME后重新生成所有接口地址
     */
    public static void refresh() {
        BASEURLERP="http://" + IP + "/" + PROJECTNAME + "service/";
        // Each assignment from here to the end mirrors one declaration above with the identical
        // relative path, group by group. When matching the two lists, compare the paths rather
        // than trusting the field names.
        APPMANAGERLEVAEL=BASEURLERP + "appManagerController/listAppManager";
        // The login and account endpoints live under employeeLoginAppController, like the
        // declarations they mirror.
        login=BASEURLERP + "employeeLoginAppController/login";
        updatePassword=BASEURLERP + "employeeLoginAppController/updatePassword";
        doEmpLogout=BASEURLERP + "employeeLoginAppController/doEmpLogout";
        bindingDevice = BASEURLERP + "employeeLoginAppController/bindingDevice";
        // The globalApi lookup endpoints. Only their base changes on refresh; the paths stay as
        // declared.
        getCityInfoList=BASEURLERP + "globalApi/getCityInfoList";
        getCityInfoListByParentCodeAndLevel=BASEURLERP + "globalApi/getCityInfoListByParentCodeAndLevel";
        // The field is named schoolData but its path is globalApi/getSchoolData, so search for the
        // path when locating its declaration.
        schoolData=BASEURLERP + "globalApi/getSchoolData";
        getEduAndSchoolData=BASEURLERP + "globalApi/getEduAndSchoolData";
        getParameterList=BASEURLERP + "globalApi/getParameterList";
        getEmpIdentityList=BASEURLERP + "globalApi/getEmpIdentityList";
        getEmpInfoList=BASEURLERP + "globalApi/getEmpInfoList";
        // Start of the patrol-report group, which mostly uses schoolPatrolReportApp. The next line
        // is the exception and targets patrolSubReportApp instead.
        schoolPatrolReportApp_add=BASEURLERP + "schoolPatrolReportApp/add";
        patrolSubReportApp_add=BASEURLERP + "patrolSubReportApp/add";
        schoolPatrolReportApp_get=BASEURLERP + "schoolPatrolReportApp/get";
        schoolPatrolReportApp_updateSubReport=BASEURLERP + "schoolPatrolReportApp/updateSubReport";
        // Despite the field name, the path is schoolPatrolReportApp/statisticsTypeList, not a
        // separate statisticsTypeApp controller, matching the declaration.
        statisticsTypeApp_list= BASEURLERP + "schoolPatrolReportApp/statisticsTypeList";
        schoolPatrolReportApp_save=BASEURLERP +"schoolPatrolReportApp/save";
        schoolPatrolReportApp_countList=BASEURLERP+"schoolPatrolReportApp/countList";
        schoolPatrolReportApp_statusList=BASEURLERP+"schoolPatrolReportApp/statusList";
        schoolPatrolReportApp_updateRecord=BASEURLERP+"schoolPatrolReportApp/updateRecord";
        schoolPatrolReportApp_deleteByCheckPosition=BASEURLERP+"schoolPatrolReportApp/deleteByCheckPosition";
        // The _XJ suffix is part of the path itself, not only the field name, so both must keep
        // it.
        schoolPatrolReportApp_deleteByCheckPosition_XJ=BASEURLERP+"schoolPatrolReportApp/deleteByCheckPosition_XJ";
        schoolPatrolReportApp_list=BASEURLERP+"schoolPatrolReportApp/list";
        schoolPatrolReportApp_subList=BASEURLERP+"schoolPatrolReportApp/subList";
        schoolPatrolReportApp_getPatrolSubReport=BASEURLERP+"schoolPatrolReportApp/getPatrolSubReport";
        schoolPatrolReportApp_submitReport=BASEURLERP+"schoolPatrolReportApp/submitReport";
        schoolPatrolReportApp_reportSubReport=BASEURLERP+"schoolPatrolReportApp/reportSubReport";
        schoolPatrolReportApp_getRecord=BASEURLERP+"schoolPatrolReportApp/getRecord";
        schoolPatrolReportApp_getSubReportDetail=BASEURLERP+"schoolPatrolReportApp/getSubReportDetail";
        schoolPatrolReportApp_getIndexSubReportDetail=BASEURLERP+"schoolPatrolReportApp/getIndexSubReportDetail";
        schoolPatrolReportApp_updateSubReportDetail=BASEURLERP+"schoolPatrolReportApp/updateSubReportDetail";
        schoolPatrolReportApp_cancelNotItem=BASEURLERP+"schoolPatrolReportApp/cancelNotItem";
        schoolPatrolReportApp_addSpecialNote=BASEURLERP+"schoolPatrolReportApp/addSpecialNote";
        // Reassigned here, ahead of the two remark endpoints, unlike the declaration order. Order
        // inside refresh() matters only for BASEURLERP, which is already rebuilt above.
        schoolPatrolReportApp_getSpecialNote=BASEURLERP+"schoolPatrolReportApp/getSpecialNote";
        schoolPatrolReportApp_updateNotItemRemark=BASEURLERP+"schoolPatrolReportApp/updateNotItemRemark";
        schoolPatrolReportApp_updateXJNotItemRemark=BASEURLERP+"schoolPatrolReportApp/updateXJNotItemRemark";

        // Service-ticket endpoints. The two dispatch lookups on the same serviceTicketApp
        // controller are rebuilt separately near the end, mirroring where they are declared.
        serviceTicketApp_add = BASEURLERP + "serviceTicketApp/add";
        serviceTicketApp_list = BASEURLERP + "serviceTicketApp/list";
        serviceTicketApp_allList=BASEURLERP+"serviceTicketApp/allList";
        serviceTicketApp_update=BASEURLERP+"serviceTicketApp/update";
        //售后工单
        aftermarketTicketApp_getProjectsList = BASEURLERP + "aftermarketTicketApp/getProjectsList";
        // The after-sales ticket flow: the submitter revokes, the handler takes, assigns and
        // completes. Each step has its own path under aftermarketTicketApp.
        aftermarketTicketApp_submitterList = BASEURLERP + "aftermarketTicketApp/submitterList";
        aftermarketTicketApp_add = BASEURLERP + "aftermarketTicketApp/add";
        aftermarketTicketApp_update = BASEURLERP + "aftermarketTicketApp/update";
        aftermarketTicketApp_allList= BASEURLERP + "aftermarketTicketApp/allList";
        aftermarketTicketApp_servicerList = BASEURLERP + "aftermarketTicketApp/servicerList";
        // Single-ticket fetch. The paths get and allList here must match the declarations exactly,
        // since both names also exist under serviceTicketApp with different controllers.
        aftermarketTicketApp_get= BASEURLERP + "aftermarketTicketApp/get";
        aftermarketTicketApp_revoke= BASEURLERP + "aftermarketTicketApp/revoke";
        aftermarketTicketApp_orderTaking= BASEURLERP + "aftermarketTicketApp/orderTaking";
        aftermarketTicketApp_processed= BASEURLERP + "aftermarketTicketApp/processed";
        // The path segment appoin is used exactly as declared. Changing the spelling on one side
        // only would change the URL after a refresh.
        aftermarketTicketApp_appoin= BASEURLERP + "aftermarketTicketApp/appoin";
        aftermarketTicketApp_getRedDotNumber= BASEURLERP + "aftermarketTicketApp/getRedDotNumber";
       //销售项目
        saleCustomerApp_add = BASEURLERP + "saleCustomerApp/add";
        // The sales group interleaves three controllers, saleCustomerApp,
        // saleCustomerBillBaseInfoApp and saleProjectInfoApp, in the same order as their
        // declarations. Keeping that order makes a side-by-side check of the two lists easy.
        saleCustomerApp_list = BASEURLERP + "saleCustomerApp/list";
        saleCustomerApp_viewAllCustomer = BASEURLERP + "saleCustomerApp/viewAllCustomer";
        saleCustomerApp_update = BASEURLERP + "saleCustomerApp/update";
        saleCustomerApp_searchList = BASEURLERP + "saleCustomerApp/searchList";
        saleCustomerBillBaseInfoApp_addSaleCustomerBillBaseInfo = BASEURLERP + "saleCustomerBillBaseInfoApp/addSaleCustomerBillBaseInfo";
        saleCustomerBillBaseInfoApp_listSaleCustomerBillBaseInfo = BASEURLERP + "saleCustomerBillBaseInfoApp/listSaleCustomerBillBaseInfo";
        saleCustomerBillBaseInfoApp_updateSaleCustomerBillBaseInfo = BASEURLERP + "saleCustomerBillBaseInfoApp/updateSaleCustomerBillBaseInfo";
        saleCustomerApp_searchByUnitNameList = BASEURLERP + "saleCustomerApp/searchByUnitNameList";
        // Project participant endpoints. Add, list, search, delete and update are all under
        // saleProjectInfoApp, with the player name carried in the method segment.
        saleProjectInfoApp_addSaleProjectPlayer = BASEURLERP + "saleProjectInfoApp/addSaleProjectPlayer";
        saleProjectInfoApp_listSaleProjectPlayer = BASEURLERP + "saleProjectInfoApp/listSaleProjectPlayer";
        saleProjectInfoApp_listSearchSaleProjectPlayer = BASEURLERP + "saleProjectInfoApp/listSearchSaleProjectPlayer";
        saleProjectInfoApp_deleteSaleProjectPlayer = BASEURLERP + "saleProjectInfoApp/deleteSaleProjectPlayer";
        saleProjectInfoApp_updateSaleProjectPlayer = BASEURLERP + "saleProjectInfoApp/updateSaleProjectPlayer";
        saleProjectInfoApp_addSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/addSaleProjectInfo";
        saleProjectInfoApp_listSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/listSaleProjectInfo";
        saleProjectInfoApp_viewAllSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/viewAllSaleProjectInfo";
        saleProjectInfoApp_deleteSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/deleteSaleProjectInfo";
        saleProjectInfoApp_updateSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/updateSaleProjectInfo";
        saleProjectInfoApp_getSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/getSaleProjectInfo";
        saleProjectInfoApp_listSearchSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/listSearchSaleProjectInfo";
        saleProjectInfoApp_listMySaleProjectInfo = BASEURLERP + "saleProjectInfoApp/listMySaleProjectInfo";
        // Bill records and, after them, payment records each get their own add, list, delete and
        // update paths. Each path embeds the record type, so swapping one for the other changes
        // which data is touched.
        saleProjectInfoApp_addSaleProjectBillRecord = BASEURLERP + "saleProjectInfoApp/addSaleProjectBillRecord";
        saleProjectInfoApp_listSaleProjectBillRecord = BASEURLERP + "saleProjectInfoApp/listSaleProjectBillRecord";
        saleProjectInfoApp_deleteSaleProjectBillRecord = BASEURLERP + "saleProjectInfoApp/deleteSaleProjectBillRecord";
        saleProjectInfoApp_updateSaleProjectBillRecord = BASEURLERP + "saleProjectInfoApp/updateSaleProjectBillRecord";
        saleProjectInfoApp_addSaleProjectPaymentRecord = BASEURLERP + "saleProjectInfoApp/addSaleProjectPaymentRecord";
        saleProjectInfoApp_listSaleProjectPaymentRecord = BASEURLERP + "saleProjectInfoApp/listSaleProjectPaymentRecord";
        saleProjectInfoApp_deleteSaleProjectPaymentRecord = BASEURLERP + "saleProjectInfoApp/deleteSaleProjectPaymentRecord";
        saleProjectInfoApp_updateSaleProjectPaymentRecord = BASEURLERP + "saleProjectInfoApp/updateSaleProjectPaymentRecord";
        // The bulk view and update-all endpoints for customers, projects and customer bill info
        // are declared together near the end of the sales block, and are rebuilt here in that same
        // order.
        saleCustomerBillBaseInfoApp_viewAllSaleCustomerBillBaseInfo = BASEURLERP + "saleCustomerBillBaseInfoApp/viewAllSaleCustomerBillBaseInfo";
        saleCustomerApp_updateAllCustomer = BASEURLERP + "saleCustomerApp/updateAllCustomer";
        saleProjectInfoApp_updateAllSaleProjectInfo = BASEURLERP + "saleProjectInfoApp/updateAllSaleProjectInfo";
        saleCustomerBillBaseInfoApp_updateAllSaleCustomerBillBaseInfo = BASEURLERP + "saleCustomerBillBaseInfoApp/updateAllSaleCustomerBillBaseInfo";
        saleProjectInfoApp_listSaleProjectType = BASEURLERP + "saleProjectInfoApp/listSaleProjectType";
          //签到/加班/出差
         signRecordApp_add = BASEURLERP + "signRecordApp/add";
         // Sign-in, overtime and business-trip endpoints. Missed-punch ("fill card") requests live
         // under signRecordApp, not a controller of their own.
         signRecordApp_get = BASEURLERP + "signRecordApp/get";
         signRecordApp_update= BASEURLERP + "signRecordApp/update";
         signRecordApp_list= BASEURLERP + "signRecordApp/list";
         signRecordApp_showAllList = BASEURLERP + "signRecordApp/showAllList";
         overtimeRecordApp_getOvertimeList= BASEURLERP +"overtimeRecordApp/getOvertimeList";
         overtimeRecordApp_getLeader=BASEURLERP + "overtimeRecordApp/getLeader";
         overtimeRecordApp_add=BASEURLERP + "overtimeRecordApp/add";
         overtimeRecordApp_list=BASEURLERP + "overtimeRecordApp/list";
         overtimeRecordApp_get=BASEURLERP + "overtimeRecordApp/get";
         overtimeRecordApp_revoke=BASEURLERP + "overtimeRecordApp/revoke";
         businessTripReportApp_add = BASEURLERP + "businessTripReportApp/add";
         businessTripReportApp_list = BASEURLERP + "businessTripReportApp/list";
         businessTripReportApp_get  = BASEURLERP + "businessTripReportApp/get";
         businessTripReportApp_revoke=BASEURLERP +"businessTripReportApp/revoke";
         // The employee-side fill-card actions: add, list, revoke and get.
         signRecordApp_addFillCard=BASEURLERP +"signRecordApp/addFillCard";
         signRecordApp_listFillCard=BASEURLERP +"signRecordApp/listFillCard";
         signRecordApp_revokeFillCard= BASEURLERP +"signRecordApp/revokeFillCard";
         signRecordApp_getFillCard=BASEURLERP +"signRecordApp/getFillCard";
         // The reviewer side begins here: pending lists, approve (solved), refuse and view-all for
         // overtime, then the same set for trips.
         overtimeRecordApp_reviewList=BASEURLERP +"overtimeRecordApp/reviewList";
         overtimeRecordApp_solved=BASEURLERP +"overtimeRecordApp/solved";
         overtimeRecordApp_refuse=BASEURLERP +"overtimeRecordApp/refuse";
         overtimeRecordApp_oneSolved=BASEURLERP +"overtimeRecordApp/oneSolved";
         overtimeRecordApp_showAll=BASEURLERP +"overtimeRecordApp/showAll";
         overtimeRecordApp_solvedAll=BASEURLERP +"overtimeRecordApp/solvedAll";
         businessTripReportApp_reviewList=BASEURLERP +"businessTripReportApp/reviewList";
          businessTripReportApp_solved=BASEURLERP +"businessTripReportApp/solved";
          businessTripReportApp_refuse=BASEURLERP +"businessTripReportApp/refuse";
          businessTripReportApp_showAll=BASEURLERP +"businessTripReportApp/showAll";
          businessTripReportApp_solvedAll=BASEURLERP +"businessTripReportApp/solvedAll";
          // The reviewer side for fill-card requests. These reuse signRecordApp with the FillCard
          // suffix in each method name.
          signRecordApp_listAuditFillCard=BASEURLERP +"signRecordApp/listAuditFillCard";
          signRecordApp_solvedFillCard=BASEURLERP +"signRecordApp/solvedFillCard";
          signRecordApp_refuseFillCard=BASEURLERP +"signRecordApp/refuseFillCard";
           signRecordApp_showAllFillCard=BASEURLERP +"signRecordApp/showAllFillCard";
           signRecordApp_solvedAllFillCard=BASEURLERP +"signRecordApp/solvedAllFillCard";
         //派单
        serviceTicketApp_getServiceTicketProjects = BASEURLERP + "serviceTicketApp/getServiceTicketProjects";
        // Dispatch lookups on serviceTicketApp. They stay in their own block, in step with where
        // they are declared.
        serviceTicketApp_getSchoolServiceStatus = BASEURLERP + "serviceTicketApp/getSchoolServiceStatus";
          //食堂
        empOrderMealAppController_addMealMenu=BASEURLERP +"empOrderMealAppController/addMealMenu";
        // Staff meal-ordering endpoints under empOrderMealAppController, covering menus, personal
        // orders and statistics.
        empOrderMealAppController_getMealMenu=BASEURLERP +"empOrderMealAppController/getMealMenu";
        empOrderMealAppController_getEmpOrderMeal=BASEURLERP +"empOrderMealAppController/getEmpOrderMeal";
        empOrderMealAppController_getOrderMealTimeList=BASEURLERP +"empOrderMealAppController/getOrderMealTimeList";
        empOrderMealAppController_addEmpOrderMeal=BASEURLERP +"empOrderMealAppController/addEmpOrderMeal";
        empOrderMealAppController_delEmpOrderMeal=BASEURLERP +"empOrderMealAppController/delEmpOrderMeal";
        empOrderMealAppController_getEmpOrderMealStatistics=BASEURLERP +"empOrderMealAppController/getEmpOrderMealStatistics";
        // Last rebuilt endpoint. The method returns nothing and reports no changes, so anything
        // that copied a URL string before the call must read the field again to pick up the new
        // host.
        empOrderMealAppController_getEmpOrderMealStatisticsByDateTime=BASEURLERP +"empOrderMealAppController/getEmpOrderMealStatisticsByDateTime";
    }
}
