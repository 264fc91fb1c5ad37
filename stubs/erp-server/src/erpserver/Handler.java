// ERP backend replacement: one endpoint, POST /service/<controller>/<action>.
package erpserver;

public interface Handler {

    /**
     * The reply to one call; req carries the form params and the caller's employee row (null only
     * on endpoints registered as open).
     */
    Reply handle(Request req, Store store) throws Exception;
}
