package com.sylelix.erp.model;

/**
 * The menu picture of the day (empOrderMealAppController/getMealMenu).
 */
public class EmpOrderMealAppController_GetMealMenu extends BaseModel {

    private String mealPicUrl;

    public String getMealPicUrl() {
        return mealPicUrl;
    }
}
