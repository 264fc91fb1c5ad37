// ERP backend replacement: employeeLoginAppController (login, updatePassword, doEmpLogout,
// bindingDevice). Employees come from the seed table "employees"; the login reply's DOMAIN_URL,
// gpsX and gpsY come from the seed table "settings". Whether a bound device may log in is decided by
// the app, which compares the returned deviceUniqueIdentifier with its own.
package erpserver;

import java.util.List;
import java.util.Map;
import java.util.UUID;

public class EmployeeLoginFamily implements Family {
    private static final String[] LOGIN_USER = {"empId", "empIdentityId", "empName", "empNo", "mobile", "attendType",
            "signLocateName", "signLocateX", "signLocateY"};

    @Override
    public void register(ErpServer server) {
        server.handleOpen("employeeLoginAppController/login", this::login);
        server.handle("employeeLoginAppController/updatePassword", this::updatePassword);
        server.handle("employeeLoginAppController/doEmpLogout", this::logout);
        server.handle("employeeLoginAppController/bindingDevice", this::bindingDevice);
    }

    private Reply login(Request req, Store store) {
        Map<String, Object> employee = store.find("employees", "userName", req.param("userName"));
        if (employee == null || !Store.text(employee.get("password")).equals(req.param("password"))) {
            return Reply.refuse(500, "用户名或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        store.openSession(token, employee);
        Map<String, Object> settings = settings(store);
        String domain = Store.text(settings.get("DOMAIN_URL"));
        return Reply.ok("登录成功")
                .with("token", token)
                .with("deviceUniqueIdentifier", Store.text(employee.get("deviceUniqueIdentifier")))
                .with("DOMAIN_URL", domain.isEmpty() && req.host != null ? "http://" + req.host : domain)
                .with("PHOTO_URL", Store.text(employee.get("photoUrl")))
                .with("gpsFlag", Store.text(employee.get("gpsFlag")))
                .with("gpsX", Store.text(settings.get("gpsX")))
                .with("gpsY", Store.text(settings.get("gpsY")))
                .with("permissions", employee.get("permissions"))
                .with("LOGIN_USER", Rules.pick(employee, LOGIN_USER))
                .header("Set-Cookie", "JSESSIONID=" + token + "; Path=/; HttpOnly");
    }

    /**
     * Params oldPassword and newPassword, for the caller.
     */
    private Reply updatePassword(Request req, Store store) {
        if (!Store.text(req.employee.get("password")).equals(req.param("oldPassword"))) {
            return Reply.refuse(500, "原密码错误");
        }
        if (!req.has("newPassword")) {
            return Reply.refuse(500, "新密码不能为空");
        }
        req.employee.put("password", req.param("newPassword"));
        return Reply.ok("密码修改成功").with("data", 1);
    }

    private Reply logout(Request req, Store store) {
        store.closeSession(req.token);
        return Reply.ok("退出成功");
    }

    /**
     * Params empId (the app sends the empIdentityId under this name) and deviceUniqueIdentifier.
     */
    private Reply bindingDevice(Request req, Store store) {
        Map<String, Object> employee = store.find("employees", "empIdentityId", req.param("empId"));
        if (employee == null) {
            employee = store.find("employees", "empId", req.param("empId"));
        }
        if (employee == null) {
            return Reply.refuse(500, "员工不存在");
        }
        employee.put("deviceUniqueIdentifier", Store.text(req.param("deviceUniqueIdentifier")));
        return Reply.ok("绑定成功").with("data", 1);
    }

    private static Map<String, Object> settings(Store store) {
        List<Map<String, Object>> rows = store.table("settings");
        return rows.isEmpty() ? java.util.Collections.<String, Object>emptyMap() : rows.get(0);
    }
}
