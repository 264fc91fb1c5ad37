/*
 * Holds the login reply as Gson parses it: a token, a device identifier, two URL prefixes, GPS
 * settings, the permission list and the signed-in employee. DOMAIN_URL matches the SpUtils key
 * that BaseActivity reads back to build picture paths. GPS values and sign-in coordinates all
 * arrive as strings, so callers parse them before doing any arithmetic.
 */
package com.sylelix.erp.model;

import java.util.List;

/**
 * Reply of employeeLoginAppController/login.
 */
public class LoginModel extends BaseModel {

    private String token;
    private String deviceUniqueIdentifier;
    /**
     * These field names match the reply keys exactly, including the upper case, because Gson maps
     * keys to fields by name.
     */
    private String DOMAIN_URL;
    private String PHOTO_URL;
    private String gpsFlag;
    private String gpsX;
    private String gpsY;
    /**
     * Null when the reply has no permissions key; setPermissions lets a caller replace the list
     * after parsing.
     */
    private List<String> permissions;
    /**
     * A nested object holding the employee's identity, contact details, attendance type and
     * sign-in place.
     */
    private LOGINUSERBean LOGIN_USER;

    public String getToken() {
        return token;
    }

    public String getDeviceUniqueIdentifier() {
        return deviceUniqueIdentifier;
    }

    public String getDOMAIN_URL() {
        return DOMAIN_URL;
    }

    public String getPHOTO_URL() {
        return PHOTO_URL;
    }

    public String getGpsFlag() {
        return gpsFlag;
    }

    public String getGpsX() {
        return gpsX;
    }

    public String getGpsY() {
        return gpsY;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    public LOGINUSERBean getLOGIN_USER() {
        return LOGIN_USER;
    }

    public static class LOGINUSERBean {

        private String empId;
        private String empIdentityId;
        private String empName;
        private String empNo;
        private String mobile;
        private String attendType;
        private String signLocateName;
        private String signLocateX;
        private String signLocateY;

        public String getEmpId() {
            return empId;
        }

        public String getEmpIdentityId() {
            return empIdentityId;
        }

        public String getEmpName() {
            return empName;
        }

        public String getEmpNo() {
            return empNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAttendType() {
            return attendType;
        }

        public String getSignLocateName() {
            return signLocateName;
        }

        public String getSignLocateX() {
            return signLocateX;
        }

        public String getSignLocateY() {
            return signLocateY;
        }
    }
}
