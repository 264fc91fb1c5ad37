/*
 * Carries the parsed reply of the school service status request: a list of check items, each with
 * a name, a status code and an open flag. An item's status and open flag can be changed in place
 * through their setters.
 */
package com.sylelix.erp.view.module.servicev2.vo;

import com.sylelix.erp.model.BaseModel;
import com.sylelix.erp.utils.JsonUtil;

import java.util.List;

/**
 * 根据项目id和学校id查询学校服务状态(serviceTicketApp/getSchoolServiceStatus)的返回：每个服务检查项及其状态。
 */
public class GetSchoolServiceStatusModel extends BaseModel {

    /**
     * Stays null when the reply has no data field, and ServiceState1Fragment then adds no rows.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return JsonUtil.objectToJson(this);
    }

    public static class DataBean {

        private String itemName;
        /**
         * "0" 未完成, "1" 已完成; anything else has no status yet.
         */
        private String status;
        /**
         * Only kept on the phone: whether the row's radio buttons are shown.
         */
        private boolean open;

        public String getItemName() {
            return itemName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }
    }
}
