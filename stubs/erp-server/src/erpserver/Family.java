// ERP backend replacement: a family of endpoints (usually one app controller). Every non-abstract
// class in package erpserver that implements Family and has a no-argument constructor is found and
// registered when the server starts, so a new family is just a new file.
package erpserver;

public interface Family {

    void register(ErpServer server);
}
