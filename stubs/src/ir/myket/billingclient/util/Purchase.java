// Stand-in for the Myket store billing client (ir.myket.billingclient, not served by the registry).
package ir.myket.billingclient.util;

public class Purchase {
    private final String itemType;
    private final String packageName;
    private final String sku;
    private final String token;

    /**
     * Takes the fields directly, where the library's class parses them from the purchase JSON.
     */
    public Purchase(String itemType, String packageName, String sku, String token) {
        this.itemType = itemType;
        this.packageName = packageName;
        this.sku = sku;
        this.token = token;
    }

    public String getItemType() {
        return itemType;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }
}
